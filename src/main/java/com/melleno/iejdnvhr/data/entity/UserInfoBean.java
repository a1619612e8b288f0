package com.melleno.iejdnvhr.data.entity;

/**
 * The payload of getUserInfo: the member's phone and avatar URL ("" for the default avatar).
 */
public class UserInfoBean {

    private String mobile;
    /**
     * "" and null differ: "" means the default avatar, null means the key was absent.
     */
    private String head_img;

    public String getMobile() {
        return mobile;
    }

    public String getHead_img() {
        return head_img;
    }
}
