package com.melleno.iejdnvhr.ui.dialog;

import android.view.View;

/**
 * 单按钮提示弹框，按钮只关闭弹框
 */
public class AppAlertDialog extends CommonDialogFmt {

    /**
     * id is kept with the arguments only; nothing reads it back. The message may be null, which
     * shows an empty text.
     */
    public static AppAlertDialog newInstance(String id, String title, String message, String buttonText) {
        AppAlertDialog fragment = new AppAlertDialog();
        // A null cancel text hides the cancel button, leaving the single button.
        fragment.setArguments(arguments(id, title, message, buttonText, null));
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Overrides the confirm handling, so this dialog never calls OnSureListener; any click
        // only closes it.
        dismiss();
    }
}
