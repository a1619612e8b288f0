package com.melleno.iejdnvhr.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.ui.aty.LoginAty;

/**
 * 未登录提示弹框：确认打开登录页，取消只关闭弹框
 */
public class LoginAlertDialog extends BaseCommonDialogFmt implements View.OnClickListener {

    public static LoginAlertDialog newInstance() {
        return new LoginAlertDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        View view = inflater.inflate(R.layout.dialog_login_alert, container, false);
        view.findViewById(R.id.btn_sure).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.corners_alert_dialog);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure) {
            startActivity(LoginAty.getStartIntent(getActivity()));
        }
        dismiss();
    }
}
