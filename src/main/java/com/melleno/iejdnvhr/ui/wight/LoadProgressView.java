/*
 * Gives BaseQuickAdapter's load-more footer its layout, plus the ids of the loading, failed and
 * end views that are looked up inside view_load_more.
 */
package com.melleno.iejdnvhr.ui.wight;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.melleno.iejdnvhr.R;

/**
 * 列表加载更多的底部视图：加载中、加载失败、没有更多
 */
public class LoadProgressView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
