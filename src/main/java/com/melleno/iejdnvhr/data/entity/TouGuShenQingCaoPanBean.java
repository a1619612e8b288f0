package com.melleno.iejdnvhr.data.entity;

/**
 * A home-page entry built on the device, not read from the server. Built empty and filled through
 * the setters.
 */
public class TouGuShenQingCaoPanBean {

    /**
     * Stays 0 until setDrawableId runs. 0 is never a valid resource id, so an unset entry shows no
     * image.
     */
    private int drawableId;
    private String biaoti;//标题
    private String neirong;//内容

    public int getDrawableId() {
        return drawableId;
    }

    /**
     * Takes a drawable resource id, such as R.drawable.icon_day.
     */
    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public String getBiaoti() {
        return biaoti;
    }

    public void setBiaoti(String biaoti) {
        this.biaoti = biaoti;
    }

    public String getNeirong() {
        return neirong;
    }

    public void setNeirong(String neirong) {
        this.neirong = neirong;
    }
}
