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
import com.melleno.iejdnvhr.ui.fmt.TouGuFmt;
import com.melleno.iejdnvhr.utils.UserUtil;

/**
 * Asks before switching between day and night mode. Shown by TouGuFmt on its child fragment
 * manager; confirming runs TouGuFmt's own theme switch, the same as tapping its iv_zhuti button.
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

    Unbinder unbinder;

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
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.corners_alert_dialog);
        tvTitle.setText("切换模式");
        // The message names the mode the switch leads to.
        if (UserUtil.getIsNightMode()) {
            tvMessage.setText("是否切换到日间模式？");
        } else {
            tvMessage.setText("是否切换到夜间模式？");
        }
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
                // Calls the handler directly rather than clicking iv_zhuti: the debounced click of
                // this button would swallow a second debounced click in the same frame.
                TouGuFmt touGuFmt = (TouGuFmt) getParentFragment();
                touGuFmt.onViewClicked(touGuFmt.getView().findViewById(R.id.iv_zhuti));
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
