/*
 * Requests the camera and storage permission groups for an activity through AndPermission, tags
 * the request with code 100 and sends the outcome to the given listener.
 */
package com.melleno.iejdnvhr.utils;

import android.app.Activity;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

public class PermissUtil {
    /**权限请求
     * @param activity
     */
    public static void requestPermissions(Activity activity, PermissionListener listener){
        AndPermission.with(activity)
                .requestCode(100)
                .permission(Permission.CAMERA,
                        Permission.STORAGE)
                .callback(listener)
                .start();
    }
}
