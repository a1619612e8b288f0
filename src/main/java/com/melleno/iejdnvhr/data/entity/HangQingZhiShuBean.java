/*
 * Holds one row of four strings that are set once in the constructor and exposed only through
 * getters. getItemType returns HangQingAdapter.TYPE_ZHISHU, so the adapter treats it as its own
 * row kind.
 */
package com.melleno.iejdnvhr.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melleno.iejdnvhr.ui.adapter.HangQingAdapter;

public class HangQingZhiShuBean implements MultiItemEntity {

    private String name;
    private String cur_price;
    private String up;
    private String upRange;

    /**
     * up and upRange are both plain strings, so their argument order is the only thing keeping
     * them apart.
     */
    public HangQingZhiShuBean(String name, String cur_price, String up, String upRange) {
        this.name = name;
        this.cur_price = cur_price;
        this.up = up;
        this.upRange = upRange;
    }

    public String getName() {
        return name;
    }

    public String getCur_price() {
        return cur_price;
    }

    public String getUp() {
        return up;
    }

    public String getUpRange() {
        return upRange;
    }

    @Override
    public int getItemType() {
        return HangQingAdapter.TYPE_ZHISHU;
    }
}
