/*
 * Builds its arguments with the arguments helper: no first value, then the title, message, confirm
 * and cancel labels. Any click dismisses, and btn_sure first starts LoginAty from the hosting
 * activity.
 */
package com.melleno.iejdnvhr.ui.dialog;

import android.view.View;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.ui.aty.LoginAty;

/**
 * 未登录提示弹框：确认打开登录页，取消只关闭弹框
 */
public class LoginAlertDialog extends CommonDialogFmt {

    public static LoginAlertDialog newInstance() {
        LoginAlertDialog fragment = new LoginAlertDialog();
        fragment.setArguments(arguments(null, "温馨提示", "您还未登录，请先登录", "去登录", "取消"));
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure) {
            startActivity(LoginAty.getStartIntent(getActivity()));
        }
        dismiss();
    }
}
