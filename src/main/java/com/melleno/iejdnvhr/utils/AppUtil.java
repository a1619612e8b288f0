package com.melleno.iejdnvhr.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 应用相关工具
 */
public class AppUtil {

    /**
     * The versionName from the package info, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            // versionName itself can be null when the manifest sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Opens the dialer with the number filled in; nothing is called until the user confirms there.
     */
    public static void toCall(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is appended as is, so a null phone gives "tel:null".
        intent.setData(Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-activity context, such as the application, start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
