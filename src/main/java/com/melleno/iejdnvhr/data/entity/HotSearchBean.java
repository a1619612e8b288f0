/*
 * Pairs a code with its display title as two strings. Each has a getter and a setter, and there is
 * no other logic.
 */
package com.melleno.iejdnvhr.data.entity;

public class HotSearchBean {
    private String code;//代码
    private String code_title;//名称

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode_title() {
        return code_title;
    }

    public void setCode_title(String code_title) {
        this.code_title = code_title;
    }
}
