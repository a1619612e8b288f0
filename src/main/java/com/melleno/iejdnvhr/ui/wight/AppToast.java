package com.melleno.iejdnvhr.ui.wight;

import android.text.TextUtils;
import android.widget.Toast;

import com.melleno.iejdnvhr.AppInit;

/**
 * 全局 Toast，使用 Application 的 Context
 */
public class AppToast {

    /**
     * A null or empty message shows nothing.
     */
    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context lets this run even after the calling screen is gone.
        Toast.makeText(AppInit.getContextObject(), msg, Toast.LENGTH_SHORT).show();
    }
}
