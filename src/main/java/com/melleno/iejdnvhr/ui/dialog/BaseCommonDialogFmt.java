package com.melleno.iejdnvhr.ui.dialog;

import android.app.DialogFragment;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 居中弹框基类。Subclasses request the no-title window and inflate their own layout; this base
 * only widens the window to 85% of the screen width once it is shown.
 */
public class BaseCommonDialogFmt extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Set in onStart, when the dialog has its window. For example, a 1080 px wide screen
            // gives a 918 px dialog.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
