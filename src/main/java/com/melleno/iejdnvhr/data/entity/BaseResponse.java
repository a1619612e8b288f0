/*
 * Gson fills these fields by reflection. With getters only, a parsed reply is read-only, and data
 * stays null when the reply omits it.
 */
package com.melleno.iejdnvhr.data.entity;

/**
 * 接口返回的统一外壳：status 为 "1" 表示成功，message 为服务器提示，data 为数据
 */
public class BaseResponse<T> {
    private String status;
    private String message;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
