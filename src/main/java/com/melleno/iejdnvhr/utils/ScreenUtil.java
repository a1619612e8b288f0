package com.melleno.iejdnvhr.utils;

import android.content.Context;

/**
 * 屏幕相关工具
 */
public class ScreenUtil {

    /**
     * Height in px of the system status bar, from the framework dimension status_bar_height; 0
     * when the dimension is not found.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when nothing matches, so any positive id is a real resource.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
