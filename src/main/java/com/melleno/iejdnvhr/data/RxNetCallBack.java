package com.melleno.iejdnvhr.data;

/**
 * 网络请求回调
 */
public interface RxNetCallBack<T> {

    /**
     * data may be null when the server sends no payload.
     */
    void onSuccess(T data);

    /**
     * Through RxNet, msg may be null when the server omits message.
     */
    void onFailure(String msg);
}
