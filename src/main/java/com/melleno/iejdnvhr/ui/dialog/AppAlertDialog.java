package com.melleno.iejdnvhr.ui.dialog;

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
 * 单按钮提示弹框，按钮只关闭弹框
 */
public class AppAlertDialog extends BaseCommonDialogFmt {

    /**
     * id is kept with the arguments only; nothing reads it back.
     */
    public static AppAlertDialog newInstance(String id, String title, String message, String buttonText) {
        AppAlertDialog fragment = new AppAlertDialog();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("buttonText", buttonText);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        View view = inflater.inflate(R.layout.dialog_app_alert, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString("title"));
        // The message may be null, which shows an empty text.
        ((TextView) view.findViewById(R.id.tv_message)).setText(getArguments().getString("message"));
        Button btnSure = (Button) view.findViewById(R.id.btn_sure);
        btnSure.setText(getArguments().getString("buttonText"));
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.corners_alert_dialog);
    }
}
