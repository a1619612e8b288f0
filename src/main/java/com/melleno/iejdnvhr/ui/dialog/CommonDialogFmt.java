package com.melleno.iejdnvhr.ui.dialog;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.melleno.iejdnvhr.R;

/**
 * 确认/取消弹框。Confirming calls onSureListener(action) on the parent fragment when it
 * implements OnSureListener, otherwise on the host activity, and closes the dialog. Cancel only
 * closes it.
 */
public class CommonDialogFmt extends BaseCommonDialogFmt implements View.OnClickListener {

    /**
     * isActivity tells whether the dialog is shown from an activity (true) or from a fragment's
     * child manager (false). The listener is looked up from the parent fragment first anyway, so
     * it is not stored.
     */
    public static CommonDialogFmt newInstance(boolean isActivity, String action, String title, String content,
                                              String sureText, String cancelText) {
        CommonDialogFmt fragment = new CommonDialogFmt();
        fragment.setArguments(arguments(action, title, content, sureText, cancelText));
        return fragment;
    }

    /**
     * Shared with AppAlertDialog. The keys are read back in onCreateView and onClick, and a null
     * cancelText gives a single-button dialog.
     */
    static Bundle arguments(String action, String title, String content, String sureText, String cancelText) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("sureText", sureText);
        bundle.putString("cancelText", cancelText);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, which happens
        // after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString("title"));
        ((TextView) view.findViewById(R.id.tv_message)).setText(getArguments().getString("content"));
        Button btnSure = view.findViewById(R.id.btn_sure);
        btnSure.setText(getArguments().getString("sureText"));
        btnSure.setOnClickListener(this);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setText(getArguments().getString("cancelText"));
        btnCancel.setOnClickListener(this);
        // A dialog without a cancel text has the confirm button only.
        btnCancel.setVisibility(getArguments().getString("cancelText") == null ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the window's default background with the rounded-corner drawable.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.corners_alert_dialog);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure) {
            Fragment parent = getParentFragment();
            // A parent fragment that implements OnSureListener wins. Otherwise the host activity
            // must implement it, or this cast throws ClassCastException.
            OnSureListener listener = parent instanceof OnSureListener
                    ? (OnSureListener) parent : (OnSureListener) getActivity();
            listener.onSureListener(getArguments().getString("action"));
        }
        // Runs for both buttons, after the listener on confirm.
        dismiss();
    }

    /**
     * action is the string given to newInstance, returned unchanged so one listener can tell its
     * dialogs apart.
     */
    public interface OnSureListener {
        void onSureListener(String action);
    }
}
