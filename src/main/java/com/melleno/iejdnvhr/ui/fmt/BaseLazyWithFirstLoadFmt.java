package com.melleno.iejdnvhr.ui.fmt;

/**
 * Like BaseLazyFmt, but initData runs automatically only once per fragment instance: the first
 * time the view exists and the fragment is visible. Later returns to visible do not call it again,
 * so loads that start polls cannot stack.
 */
public abstract class BaseLazyWithFirstLoadFmt extends BaseLazyFmt {

    /**
     * This is set to false once and never set back.
     */
    private boolean isFirstLoad = true;//是否还未加载过

    /**
     * BaseLazyFmt calls this once the view is built and on each show; a fragment that is already
     * visible (the current pager page, or one added without a hint) loads as soon as its view is
     * built.
     */
    @Override
    protected void lazyLoad() {
        if (isFirstLoad && isPrepared() && getUserVisibleHint() && !isHidden()) {
            // The flag is cleared before initData, so a lazyLoad call made from inside initData
            // does not load again.
            isFirstLoad = false;
            initData();
        }
    }
}
