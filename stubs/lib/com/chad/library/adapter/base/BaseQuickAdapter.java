/*
 * Stand-in written for this project, replacing BaseQuickAdapter of the BaseRecyclerViewAdapterHelper 2.x
 * library (com.chad.library.adapter.base), which is not available from the registries here.
 *
 * Rows, in order: header (one row holding every header view), data rows, footer (one row holding every
 * footer view), load-more row. When the data list is empty and an empty view is set, the rows are the
 * header (kept, it may hold a form) and the empty view; the footer and load-more rows are left out.
 * Click positions and getItem use data indexes (header excluded); expand/collapse and getViewByPosition take
 * adapter positions, as in 2.x.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Maps adapter positions onto a shared data list wrapped by fixed rows: getItemCount and
 * getItemViewType derive each row's kind from the header, footer, empty and load-more counts, and
 * onCreateViewHolder builds container views for the fixed kinds. onBindViewHolder fills those
 * containers, passes data rows to the subclass's convert, and, once the last row is bound, moves
 * the load-more view to loading and asks the listener for a page.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;

    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();
    private View mEmptyView;
    private int mEmptyLayoutResId;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    private LoadMoreView mLoadMoreView = new DefaultLoadMoreView();
    private boolean mLoadMoreEnable = false;
    private boolean mNextLoadEnable = true;
    private boolean mLoading = false;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    /** The live backing list. */
    public List<T> getData() {
        return mData;
    }

    /** Keeps the given list itself (null becomes a new empty list) and resets the load-more state. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mNextLoadEnable = true;
        mLoading = false;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    // ---- header / footer / empty ----

    public int addHeaderView(View header) {
        mHeaders.add(header);
        notifyDataSetChanged();
        return mHeaders.size() - 1;
    }

    /** Sets the (first) footer view, replacing a previous one. */
    public int setFooterView(View footer) {
        if (mFooters.isEmpty()) {
            mFooters.add(footer);
        } else {
            mFooters.set(0, footer);
        }
        notifyDataSetChanged();
        return 0;
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        mEmptyLayoutResId = 0;
        notifyDataSetChanged();
    }

    /** The layout is inflated when the empty row is shown, so no RecyclerView needs to be bound. */
    public void setEmptyView(int layoutResId) {
        if (layoutResId != mEmptyLayoutResId || mEmptyView == null) {
            mEmptyView = null;
            mEmptyLayoutResId = layoutResId;
        }
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return mHeaders.isEmpty() ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooters.isEmpty() ? 0 : 1;
    }

    private int getEmptyViewCount() {
        return (mEmptyView != null || mEmptyLayoutResId != 0) && mData.isEmpty() ? 1 : 0;
    }

    // ---- clicks ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---- load more ----

    /** Binds the RecyclerView; does not turn load-more on (see setEnableLoadMore). */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mRecyclerView = recyclerView;
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) return 0;
        if (!mNextLoadEnable && mLoadMoreView.isLoadEndMoreGone()) return 0;
        return 1;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else if (oldCount == 0 && newCount == 1) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /** A page arrived and more may follow: the footer goes idle and loads again when it is next bound. */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) return;
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /** No more data: gone removes the footer, otherwise it shows its end view. */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) return;
        mLoading = false;
        mNextLoadEnable = false;
        mLoadMoreView.setLoadMoreEndGone(gone);
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /** Shows the fail view; tapping the footer then retries. */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) return;
        mLoading = false;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - 1
                || mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) return;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        if (mLoading) return;
        mLoading = true;
        if (mRecyclerView != null) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            });
        } else {
            mRequestLoadMoreListener.onLoadMoreRequested();
        }
    }

    // ---- expandable ----

    /** Inserts the sub-items of the expandable item at adapter position into the data list; returns how many. */
    public int expand(int position) {
        int index = position - getHeaderLayoutCount();
        AbstractExpandableItem<T> item = getExpandableItem(index);
        if (item == null || item.isExpanded()) return 0;
        List<T> subItems = item.getSubItems();
        mData.addAll(index + 1, subItems);
        item.setExpanded(true);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, subItems.size());
        return subItems.size();
    }

    /** Removes the sub-items of the expanded item at adapter position from the data list; returns how many. */
    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        AbstractExpandableItem<T> item = getExpandableItem(index);
        if (item == null || !item.isExpanded()) return 0;
        int count = 0;
        List<T> subItems = item.getSubItems();
        for (int i = subItems.size() - 1; i >= 0; i--) {
            if (mData.remove(subItems.get(i))) count++;
        }
        item.setExpanded(false);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            AbstractExpandableItem<T> item = getExpandableItem(i);
            if (item != null && !item.isExpanded()) {
                mData.addAll(i + 1, item.getSubItems());
                item.setExpanded(true);
            }
        }
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private AbstractExpandableItem<T> getExpandableItem(int index) {
        T item = getItem(index);
        return item instanceof AbstractExpandableItem ? (AbstractExpandableItem<T>) item : null;
    }

    // ---- views ----

    /** The view with viewId in the laid-out row at adapter position, or null. */
    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        return holder == null ? null : ((BaseViewHolder) holder).getView(viewId);
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        // The header row is always kept next to the empty view here, whereas the 2.x library shows
        // the header with the empty view only after setHeaderAndEmpty(true). With one header and
        // an empty list, this gives 2 rows.
        if (getEmptyViewCount() == 1) return getHeaderLayoutCount() + 1;
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderLayoutCount();
        if (position < headerCount) return HEADER_VIEW;
        if (getEmptyViewCount() == 1) return EMPTY_VIEW;
        int index = position - headerCount;
        if (index < mData.size()) return getDefItemViewType(index);
        return index - mData.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    /** View type of the data row at data index. */
    protected int getDefItemViewType(int index) {
        return 0;
    }

    /** Layout of data rows of viewType. */
    protected int getItemLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        switch (viewType) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
                LinearLayout box = new LinearLayout(mContext);
                box.setOrientation(LinearLayout.VERTICAL);
                box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view = box;
                break;
            case EMPTY_VIEW:
                view = new FrameLayout(mContext);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                break;
            case LOADING_VIEW:
                view = mLoadMoreView.createView(parent);
                break;
            default:
                view = LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false);
        }
        final K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType == LOADING_VIEW) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                        notifyItemChanged(getLoadMoreViewPosition());
                    }
                }
            });
        } else if (!isFixedViewType(viewType)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        autoLoadMore(position);
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                fill((ViewGroup) holder.itemView, mHeaders);
                break;
            case FOOTER_VIEW:
                fill((ViewGroup) holder.itemView, mFooters);
                break;
            case EMPTY_VIEW:
                ViewGroup box = (ViewGroup) holder.itemView;
                if (mEmptyView == null) {
                    mEmptyView = LayoutInflater.from(box.getContext()).inflate(mEmptyLayoutResId, box, false);
                }
                ViewGroup.LayoutParams lp = mEmptyView.getLayoutParams();
                if (lp != null && mEmptyView.getParent() != box) {
                    box.setLayoutParams(new RecyclerView.LayoutParams(lp.width, lp.height));
                }
                fill(box, Collections.singletonList(mEmptyView));
                break;
            case LOADING_VIEW:
                mLoadMoreView.convert(holder);
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    protected boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mRecyclerView == null) mRecyclerView = recyclerView;
    }

    /** Puts views into box in order, taking them from any row that held them before. */
    private static void fill(ViewGroup box, List<View> views) {
        boolean same = box.getChildCount() == views.size();
        for (int i = 0; same && i < views.size(); i++) same = box.getChildAt(i) == views.get(i);
        if (same) return;
        box.removeAllViews();
        for (View v : views) {
            if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
            box.addView(v);
        }
    }

    /** Footer used when no LoadMoreView is set: three centred texts built in code. */
    private static class DefaultLoadMoreView extends LoadMoreView {
        private final int loadingId = View.generateViewId();
        private final int failId = View.generateViewId();
        private final int endId = View.generateViewId();

        @Override
        public View createView(ViewGroup parent) {
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addText(box, loadingId, "正在加载中...");
            addText(box, failId, "加载失败，请点我重试");
            addText(box, endId, "没有更多数据");
            return box;
        }

        private static void addText(FrameLayout box, int id, String text) {
            TextView tv = new TextView(box.getContext());
            tv.setId(id);
            tv.setText(text);
            tv.setGravity(Gravity.CENTER);
            int pad = (int) (12 * box.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            box.addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        protected int getLoadingViewId() {
            return loadingId;
        }

        @Override
        protected int getLoadFailViewId() {
            return failId;
        }

        @Override
        protected int getLoadEndViewId() {
            return endId;
        }
    }
}
