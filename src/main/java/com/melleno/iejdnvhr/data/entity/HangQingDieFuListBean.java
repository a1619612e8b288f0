/*
 * Holds one child row of four strings under the HangQingDieFuBiaoTiBean header. The constructor
 * sets every field, and each one can be replaced later through a setter.
 */
package com.melleno.iejdnvhr.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melleno.iejdnvhr.ui.adapter.HangQingAdapter;

public class HangQingDieFuListBean implements MultiItemEntity {

    private String name;
    private String code;
    private String cur_price;
    private String upRange;

    public HangQingDieFuListBean(String name, String code, String cur_price, String upRange) {
        this.name = name;
        this.code = code;
        this.cur_price = cur_price;
        this.upRange = upRange;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCur_price() {
        return cur_price;
    }

    public void setCur_price(String cur_price) {
        this.cur_price = cur_price;
    }

    public String getUpRange() {
        return upRange;
    }

    public void setUpRange(String upRange) {
        this.upRange = upRange;
    }

    /**
     * This constant is what separates these rows from the header and other row kinds in
     * HangQingAdapter, so it must stay distinct from TYPE_DIEFU_BIAOTI.
     */
    @Override
    public int getItemType() {
        return HangQingAdapter.TYPE_DIEFU_List;
    }
}
