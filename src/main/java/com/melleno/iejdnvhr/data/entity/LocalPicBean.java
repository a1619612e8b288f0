package com.melleno.iejdnvhr.data.entity;

/**
 * A picture found on the device, not read from the server. Has no setter, so the path is fixed at
 * construction.
 */
public class LocalPicBean {

    private String imgPath;

    /**
     * A null path is accepted and kept as is.
     */
    public LocalPicBean(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgPath() {
        return imgPath;
    }
}
