package com.melleno.iejdnvhr.data.entity;

/**
 * Only the nested DataBean is used, as the payload of getfree.
 */
public class FreeBean {

    /**
     * No field is read anywhere, so it declares none.
     */
    public static class DataBean {
    }
}
