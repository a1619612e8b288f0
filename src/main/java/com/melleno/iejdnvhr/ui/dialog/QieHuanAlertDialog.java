/*
 * Confirmation dialog for changing the server address. ButterKnife binds the title, message and
 * both buttons in onCreateView, onViewCreated fills their texts, and onDestroyView unbinds them.
 * Confirming sends getLine and dismisses without waiting. The answer is reported only by a toast
 * and by the shared AppConstants.Base_Url_Test.
 */
package com.melleno.iejdnvhr.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.AppConstants;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.BaseResponse;
import com.melleno.iejdnvhr.data.entity.LineBean;
import com.melleno.iejdnvhr.ui.wight.AppToast;

import io.reactivex.functions.Consumer;

/**
 * Asks before switching the line. Shown by TouGuFmt on its child fragment manager; confirming asks
 * the server for a line and points later requests at its address.
 */
public class QieHuanAlertDialog extends BaseCommonDialogFmt {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;

    public static QieHuanAlertDialog newInstance() {
        return new QieHuanAlertDialog();
    }

    /**
     * Set in onCreateView and released in onDestroyView; the bound views are usable only between
     * those two calls.
     */
    Unbinder unbinder;
    /**
     * Written by doOnNext from the latest getLine response and read by onSuccess; it stays null
     * until a response arrives.
     */
    private String message;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        View view = inflater.inflate(R.layout.dialog_qiehuan, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here because the dialog's window exists by now; the rounded drawable takes the place
        // of the window's own background.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.corners_alert_dialog);
        tvTitle.setText("切换线路");
        tvMessage.setText("是否切换到另一条线路？");
        btnCancel.setText("取消");
        btnSure.setText("切换");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                switchLine();
                // The callbacks touch only AppConstants and AppToast, none of this dialog's views,
                // so they can still run after the dialog is gone.
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * ApiManager builds a new AppApi once Base_Url_Test changes. RxNet hands onSuccess only the
     * payload, so the server's message is kept on the way.
     */
    private void switchLine() {
        RxNet.request(ApiManager.getInstance().getLine().doOnNext(new Consumer<BaseResponse<LineBean.DataBean>>() {
            @Override
            public void accept(BaseResponse<LineBean.DataBean> response) {
                // Runs on each response before RxNet unwraps it, so onSuccess reads the message of
                // the same response that carried its data.
                message = response.getMessage();
            }
        }), new RxNetCallBack<LineBean.DataBean>() {
            @Override
            public void onSuccess(LineBean.DataBean data) {
                AppConstants.Base_Url_Test = data.getUrl();
                AppToast.show(message);
            }

            @Override
            public void onFailure(String msg) {
                // An empty failure message shows no toast, since AppToast returns early on empty
                // text.
                AppToast.show(msg);
            }
        });
    }
}
