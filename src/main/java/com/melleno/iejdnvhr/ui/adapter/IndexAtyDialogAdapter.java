/*
 * Binds dialog entries that show a title and a thumbnail loaded with Glide.
 */
package com.melleno.iejdnvhr.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.AppConstants;
import com.melleno.iejdnvhr.data.entity.IndexAtyDialogBean;

import java.util.List;

public class IndexAtyDialogAdapter extends BaseQuickAdapter<IndexAtyDialogBean.DataBean,BaseViewHolder>{
    private List<IndexAtyDialogBean.DataBean> datalist;

    public IndexAtyDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setData(List<IndexAtyDialogBean.DataBean> dataBeans){
        this.datalist = dataBeans;
    }
    @Override
    protected void convert(BaseViewHolder helper, IndexAtyDialogBean.DataBean item) {
        helper.setText(R.id.tv_dialog_title,item.getTitle());
        ImageView imgIV = helper.getView(R.id.mm);
        // The image URL is AppConstants.Base_Url_Test followed by the item's thumb_pic path.
        // DiskCacheStrategy.ALL keeps both the fetched image and the resized one on disk. mContext
        // is the context held by the base adapter.
        Glide.with(mContext).load(AppConstants.Base_Url_Test+item.getThumb_pic()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgIV);
    }
}
