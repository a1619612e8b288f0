/*
 * Holds one child row under the HangQingReMenBiaoTiBean header: an id, a name and an upRange, plus
 * three first_-prefixed strings. The constructor sets all six, but only id, name and upRange have
 * setters, so the first_ values keep what the constructor gave them.
 */
package com.melleno.iejdnvhr.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melleno.iejdnvhr.ui.adapter.HangQingAdapter;

public class HangQingReMenListBean implements MultiItemEntity {
    private String id;
    private String name;
    private String upRange;
    private String first_name;
    private String first_cur_price;
    private String first_upRange;
    /**
     * Arguments go in this order: id, name, upRange, then the three first_ values. All of them are
     * strings, so a call with two swapped still compiles and stores the data in the wrong fields.
     */
    public HangQingReMenListBean(String id ,String name, String upRange, String first_name, String first_cur_price, String first_upRange) {
        this.id = id;
        this.name = name;
        this.upRange = upRange;
        this.first_name = first_name;
        this.first_cur_price = first_cur_price;
        this.first_upRange = first_upRange;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpRange() {
        return upRange;
    }

    public void setUpRange(String upRange) {
        this.upRange = upRange;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getFirst_cur_price() {
        return first_cur_price;
    }

    public String getFirst_upRange() {
        return first_upRange;
    }

    @Override
    public int getItemType() {
        return HangQingAdapter.TYPE_REMEN_List;
    }
}
