package com.melleno.iejdnvhr.ui.fmt;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Loads data only once the view exists and the fragment is visible. initData runs again on every
 * return to visible while the view is alive.
 */
public abstract class BaseLazyFmt extends BaseFmt {

    private boolean isPrepared;//是否已经准备好待加载数据（view初始化完毕）
    private boolean isFragmentVisible;//fragment是否可见

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);//view初始化

    protected abstract void initData();//加载数据

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initViews(inflater, container, savedInstanceState);
        // Both set before lazyLoad so an already-visible fragment loads as soon as its view is
        // built: the current pager page, or one added by a plain transaction, which gets no hint
        // or hidden-change call (its hint defaults to true).
        isFragmentVisible = getUserVisibleHint() && !isHidden();
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager visibility arrives here. Show/hide transactions arrive through onHiddenChanged
        // below.
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        } else {
            onInvisible();
        }

    }

    protected void onVisible() {
        isFragmentVisible = true;
        lazyLoad();
    }

    protected void onInvisible() {
        isFragmentVisible = false;
    }


    protected void lazyLoad() {
        if (isPrepared() && isFragmentVisible()) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so no load runs without a view. The next onCreateView sets it again and reloads.
        isPrepared = false;
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

}
