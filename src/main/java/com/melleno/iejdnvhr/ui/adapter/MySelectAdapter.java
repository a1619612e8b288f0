/*
 * Binds each watch-list entry to a draggable row that has a normal view and an edit view, switched
 * by the item's edit flag. Both views are filled on every bind, and the parsed up/down number sets
 * the color of the two change texts.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.AppInit;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.MySelectedBean;

public class MySelectAdapter extends BaseItemDraggableAdapter<MySelectedBean, BaseViewHolder> {

    public MySelectAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySelectedBean item) {
        // Registering these two ids routes their taps to the adapter's child click listener, which
        // tells them apart by view id.
        helper.addOnClickListener(R.id.iv_img);
        helper.addOnClickListener(R.id.iv_to_top);
        if (item.isSelect()){
            helper.setImageResource(R.id.iv_img,R.drawable.ic_my_select_selected);
        }else {
            helper.setImageResource(R.id.iv_img,R.drawable.ic_myselect_no_selected);
        }



        if (item.isEdit()){
            // setGone with false hides con_normal completely, while setVisible with true shows
            // ll_edit; the else branch reverses this.
            helper.setGone(R.id.con_normal,false);
            helper.setVisible(R.id.ll_edit,true);
        }else {
            helper.setVisible(R.id.con_normal,true);
            helper.setGone(R.id.ll_edit,false);
        }

        helper.setText(R.id.tv_id,item.getId()+"");
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_code,item.getCode());

        // Name and code are also written into the edit view, so flipping the edit flag only needs
        // a rebind.
        helper.setText(R.id.tv_edit_name,item.getName());
        helper.setText(R.id.tv_edit_code,item.getCode());

        helper.setText(R.id.tv_cur_price,item.getCurrent_price());
        helper.setText(R.id.tv_up_range,item.getUpOrDownRange());
        helper.setText(R.id.tv_up,item.getUpOrDownNumber());

        // The up/down number is parsed as a float: positive gives colorAccent, exactly zero
        // colorBlack_Qian, anything else colorDieSe; text that isn't a number throws
        // NumberFormatException.
        if (Float.parseFloat(item.getUpOrDownNumber())>0){
            helper.setTextColor(R.id.tv_up_range,AppInit.getContextObject().getResources().getColor(R.color.colorAccent));
            helper.setTextColor(R.id.tv_up,AppInit.getContextObject().getResources().getColor(R.color.colorAccent));
        }else if (Float.parseFloat(item.getUpOrDownNumber())==0){
            helper.setTextColor(R.id.tv_up_range,AppInit.getContextObject().getResources().getColor(R.color.colorBlack_Qian));
            helper.setTextColor(R.id.tv_up,AppInit.getContextObject().getResources().getColor(R.color.colorBlack_Qian));
        }else {
            helper.setTextColor(R.id.tv_up_range,AppInit.getContextObject().getResources().getColor(R.color.colorDieSe));
            helper.setTextColor(R.id.tv_up,AppInit.getContextObject().getResources().getColor(R.color.colorDieSe));
        }

    }
}
