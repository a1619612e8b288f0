package com.melleno.iejdnvhr.ui.fmt;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Like BaseLazyFmt, but initData runs automatically only once per fragment instance: the first
 * time the view exists and the fragment is visible. Later returns to visible do not call it again,
 * so loads that start polls cannot stack.
 */
public abstract class BaseLazyWithFirstLoadFmt extends BaseFmt {

    private boolean isPrepared;//view是否已初始化
    private boolean isFirstLoad = true;//是否还未加载过

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);//view初始化

    protected abstract void initData();//加载数据

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initViews(inflater, container, savedInstanceState);
        isPrepared = true;
        // A fragment that is already visible (the current pager page, or one added without a
        // hint) loads as soon as its view is built.
        firstLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager pages report visibility here.
        firstLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show/hide transactions report visibility here.
        firstLoad();
    }

    private void firstLoad() {
        if (isFirstLoad && isPrepared && getUserVisibleHint() && !isHidden()) {
            isFirstLoad = false;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }
}
