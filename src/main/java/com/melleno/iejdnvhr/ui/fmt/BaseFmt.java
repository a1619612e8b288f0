/*
 * Gives fragments the loading, toast, error and list-setup helpers of their host screen by
 * forwarding each call to the activity they are attached to. The activity is captured once in
 * onCreate. Each helper casts it to BaseActivity, so a host of another type throws
 * ClassCastException on the first call. Any call made before onCreate fails because the field is
 * still null.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melleno.iejdnvhr.ui.aty.BaseActivity;
import com.melleno.iejdnvhr.ui.view.BaseView;

/**
 * 基类fragment
 */
public class BaseFmt extends Fragment implements BaseView{
    protected Context mContext;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here rather than read from getActivity on each call, so every helper uses the
        // activity captured at creation.
        mContext=getActivity();
    }


    @Override
    public void showLoading() {
        ((BaseActivity)mContext).showLoading();
    }

    @Override
    public void hideLoading() {

        ((BaseActivity)mContext).hideLoading();
    }

    @Override
    public void showToast(String msg) {
        ((BaseActivity)mContext).showToast(msg);
    }

    @Override
    public void showErr() {
        ((BaseActivity)mContext).showErr();
    }
    /**
     * The RecyclerView, SwipeRefreshLayout, divider and price helpers below do no work of their
     * own; the result depends only on the activity's versions.
     */
    public void initVerticalRecyclerView(RecyclerView recyclerView){
        ((BaseActivity)mContext).initVerticalRecyclerView(recyclerView);
    }
    public void initHorizontalRecyclerView(RecyclerView recyclerView){
        ((BaseActivity)mContext).initHorizontalRecyclerView(recyclerView);
    }
    public void initGridRecyclerView(RecyclerView recyclerView,int numColumns){
        ((BaseActivity)mContext).initGridRecyclerView(recyclerView, numColumns);
    }
    public void initSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout){
        ((BaseActivity)mContext).initSwipeRefreshLayout(swipeRefreshLayout);
    }
    public void set1pxDivider(RecyclerView recyclerView){
        ((BaseActivity)mContext).set1pxDivider(recyclerView);
    }
    public void set1pxDividerNoBottom(RecyclerView recyclerView){
        ((BaseActivity)mContext).set1pxDividerNoBottom(recyclerView);
    }
    public void setPriceTvColor(TextView priceTv,String startString, String endString) {
        ((BaseActivity)mContext).setPriceTvColor(priceTv,startString,endString);
    }

}
