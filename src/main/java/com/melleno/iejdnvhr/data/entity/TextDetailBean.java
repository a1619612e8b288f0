/*
 * Holds a title and a content string, each returned as stored.
 */
package com.melleno.iejdnvhr.data.entity;

public class TextDetailBean {

    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
