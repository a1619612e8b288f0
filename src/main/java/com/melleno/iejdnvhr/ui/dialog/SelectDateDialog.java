/*
 * Shows a date picker for choosing a start or end date and returns the choice to the host activity
 * as a zero-padded year-month-day string. newInstance stores whether the start date is being
 * picked and the other date to check against, and onViewCreated reads both back. Confirm formats
 * the picked date and checks it against that time with StringUtil. Only when the check passes does
 * it hand the date to the activity and close; otherwise it shows a toast and the dialog stays
 * open. Cancel just closes.
 */
package com.melleno.iejdnvhr.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.ui.wight.AppToast;
import com.melleno.iejdnvhr.utils.StringUtil;

public class SelectDateDialog extends BaseCommonDialogFmt {
    @BindView(R.id.datePicker)
    DatePicker datePicker;
    @BindView(R.id.btn_queding)
    Button btn_queding;
    @BindView(R.id.btn_quxiao)
    Button btn_quxiao;


    private String time;
    /**
     * True when picking the start date. It decides which StringUtil check runs and is passed back
     * to the listener unchanged.
     */
    private boolean isKaiShiSj;

    int year;
    int month;
    int day;

    public static SelectDateDialog newInstance(boolean isKaiShiSj, String time) {
        SelectDateDialog fragment = new SelectDateDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isKaiShiSj", isKaiShiSj);
        bundle.putString("time", time);
        fragment.setArguments(bundle);
        return fragment;
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        View view = inflater.inflate(R.layout.dialog_select_date, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isKaiShiSj = getArguments().getBoolean("isKaiShiSj");
        time = getArguments().getString("time");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_queding, R.id.btn_quxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_queding:
                year = datePicker.getYear();
                month = datePicker.getMonth();
                // DatePicker months count from zero, so the fourth month reads 3 and becomes 4
                // here.
                month += 1;
                day = datePicker.getDayOfMonth();
                StringBuilder sb = new StringBuilder();
                sb.append(year);
                sb.append("-");
                // Single-digit months and days get a leading zero, so month 4 and day 9 are
                // written as -04-09.
                if (month < 10) {
                    sb.append("0");
                    sb.append(month);
                } else {
                    sb.append(month);
                }

                sb.append("-");
                if (day < 10) {
                    sb.append("0");
                    sb.append(day);
                } else {
                    sb.append(day);
                }

                // The start and end cases differ only in which StringUtil comparison gates the
                // callback.
                if (isKaiShiSj) {
                    //开始时间不能大于结束时间
                    // The host activity must implement OnSelectedListener, or this cast throws.
                    if (StringUtil.isDateOneBigger(time, sb.toString())) {
                        ((OnSelectedListener) getActivity()).onSelectListener(sb.toString(), isKaiShiSj);
                        dismiss();
                    } else {
                        AppToast.show("开始时间不能大于结束时间");
                    }
                } else {
                    //结束时间不能小于开始时间
                    if (StringUtil.isDate2Bigger(time, sb.toString())) {
                        ((OnSelectedListener) getActivity()).onSelectListener(sb.toString(), isKaiShiSj);
                        dismiss();
                    } else {
                        AppToast.show("结束时间不能小于开始时间");
                    }
                }


                break;
            case R.id.btn_quxiao:
                // Cancel closes without notifying the activity.
                dismiss();
                break;
        }
    }

    /**
     * The host activity must implement this; time is the formatted string, and isKaiShiSj says
     * whether it is the start or the end date.
     */
    public interface OnSelectedListener {
        void onSelectListener(String time, boolean isKaiShiSj);
    }
}
