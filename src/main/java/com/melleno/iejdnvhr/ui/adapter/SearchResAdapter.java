package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.SearchResBean;

public class SearchResAdapter extends BaseQuickAdapter<SearchResBean, BaseViewHolder> {

    public SearchResAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_code, item.getCode());
        // Clicks on iv_add go to the adapter's child-click listener. A selected item shows the
        // selected icon; any other gets the layout's add icon back, as rows are reused.
        helper.addOnClickListener(R.id.iv_add);
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_add, R.drawable.ic_search_selected);
        } else {
            helper.setImageResource(R.id.iv_add, android.R.drawable.ic_input_add);
        }
    }

}
