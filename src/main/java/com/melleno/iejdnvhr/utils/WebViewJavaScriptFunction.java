/*
 * Single-method callback that passes a string tag to its implementer.
 */
package com.melleno.iejdnvhr.utils;

/**
 * webfragment 回调
 */

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}
