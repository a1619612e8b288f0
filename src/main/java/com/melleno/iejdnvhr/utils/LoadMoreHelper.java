/*
 * Applies one page of loaded list data to a BaseQuickAdapter and returns the page number to
 * request next. The first page replaces the adapter's data and later pages are appended. A page
 * shorter than pageSize ends loading, while a full page advances the number. A failure changes
 * load-more state only for pages after the first.
 */
package com.melleno.iejdnvhr.utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;

import java.util.List;

public class LoadMoreHelper {

    /**
     * 处理BaseQuickAdapter加载成功的数据
     * @param pageSize 每页显示条数
     * @param currentPage 当前页码
     * @param adapter 适配器
     * @param data 加载到的数据
     * @return 下一页页码
     */
    public static <L,A extends BaseQuickAdapter<L, BaseViewHolder>> int handleSuccessData(int pageSize, int currentPage, A adapter, List<L> data) {
        // Example with pageSize 10: if page 1 returns 10 items the method returns 2, and if it
        // returns 7 it returns 1 and ends loading. The true argument hides the end footer on a
        // short first page.
        if (currentPage == 1) {
            if (data.size() == 0) {
                adapter.setNewData(data);
                adapter.setEmptyView(R.layout.layout_empty_view);
            } else {
                adapter.setNewData(data);
                if (data.size() < pageSize) {
                    adapter.loadMoreEnd(true);
                } else {
                    currentPage++;
                    adapter.loadMoreComplete();
                    adapter.setEnableLoadMore(true);
                }
            }
        } else {
            if (data.size() == 0) {
                adapter.loadMoreEnd(false);
            } else {
                adapter.addData(data);
                if (data.size() < pageSize) {
                    adapter.loadMoreEnd(false);
                } else {
                    currentPage++;
                    adapter.loadMoreComplete();
                }
            }
        }
        return currentPage;
    }

    /**
     * 处理BaseQuickAdapter加载失败的数据
     * @param currentPage 当前页码
     * @param adapter 适配器
     */
    public static <A extends BaseQuickAdapter> void handleFailedData(int currentPage, A adapter) {
        // A failed first page leaves the adapter untouched, so any empty view or refresh state is
        // left to the caller.
        if (currentPage > 1) adapter.loadMoreFail();
    }
}
