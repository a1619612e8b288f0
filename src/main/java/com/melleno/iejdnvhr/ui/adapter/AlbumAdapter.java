/*
 * Shows local pictures: on each bind, the row's iv view and the item's stored image path are
 * passed to ImageUtil together with the activity given at construction.
 */
package com.melleno.iejdnvhr.ui.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.LocalPicBean;
import com.melleno.iejdnvhr.utils.ImageUtil;

/**
 * Describe:本地相册
 */
public class AlbumAdapter extends BaseQuickAdapter<LocalPicBean, BaseViewHolder> {

    /**
     * Set only by the constructor and read on every bind as the context for ImageUtil's loader.
     */
    public Activity activity;


    public AlbumAdapter(@LayoutRes int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalPicBean item) {
        ImageView ivPic = helper.getView(R.id.iv);
        ImageUtil.loadLocalSmallPic(activity, item.getImgPath(), ivPic);
    }

}
