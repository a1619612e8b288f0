/*
 * Treats a click 1 to 499 ms after the last accepted one as a repeat. All callers share one static
 * timestamp, and a rejected click does not move it.
 */
package com.melleno.iejdnvhr.utils;

public class ViewUtil {

    /**
     * 上次点击的时间
     */
    private static long lastClickTime;

    /**
     * 防止用户快速点击
     *
     * @return 返回 true 表示为 500 毫秒内的重复点击，不应响应；反之可以点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long tempTime = time - lastClickTime;
        if (0 < tempTime && tempTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }



}
