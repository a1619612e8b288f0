package com.melleno.iejdnvhr.data.entity;

/**
 * One home-page banner. jumpid picks the tap action; img_url is an absolute URL.
 */
public class IndexBannerBean {

    private int jumpid;
    private String url;
    private String title;
    /**
     * The field name must equal the JSON key, so keep this spelling.
     */
    private int colomid;//文章栏目 id
    private String img_url;

    public int getJumpid() {
        return jumpid;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getColomid() {
        return colomid;
    }

    public String getImg_url() {
        return img_url;
    }
}
