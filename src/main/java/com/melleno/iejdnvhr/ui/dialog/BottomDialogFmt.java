package com.melleno.iejdnvhr.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.melleno.iejdnvhr.R;

/**
 * 底部弹框基类：无标题、全宽、贴在屏幕底部
 */
public class BottomDialogFmt extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested here because the content view is set only after this returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog has its window. A null window leaves the defaults.
        Window window = getDialog().getWindow();
        if (window != null) {
            // A plain colour background has no insets, so the content can reach both edges.
            window.setBackgroundDrawableResource(R.color.colorModule);
            window.setGravity(Gravity.BOTTOM);
            // Full screen width, with height set by the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
