/*
 * Four screen callbacks: show and hide loading, show a message text, and showErr.
 */
package com.melleno.iejdnvhr.ui.view;

/**
 * 页面公共操作
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showToast(String msg);

    void showErr();
}
