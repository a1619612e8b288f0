/*
 * Shows a candlestick chart for the stock code given in the fragment arguments. Once the view
 * exists, it requests the records from ApiManager.getWeek_K and converts each record into a
 * HisData bar. It passes the list to KLineView2 and then calls setLimitLine. Chart selections are
 * forwarded to the host activity, which must be a StockAty.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.DayKBean;
import com.melleno.iejdnvhr.klinelib.chart.KLineView2;
import com.melleno.iejdnvhr.klinelib.chart.MyValueSeletedListener;
import com.melleno.iejdnvhr.klinelib.model.HisData;
import com.melleno.iejdnvhr.ui.aty.StockAty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 周K线
 */

public class WeekK2Fmt extends BaseFmt {

    KLineView2 kLineView;
    String code;

    List<HisData> hisDataList = new ArrayList<>();
    /**
     * Parses six-digit time strings of two-digit year, month and day. The result is midnight in
     * the device's default time zone, stored as epoch milliseconds.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyMMdd", Locale.getDefault());
    StockAty stockAty;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fmt_week_k_2, container, false);

        kLineView = view.findViewById(R.id.kline);
        // The cast throws a ClassCastException if the fragment is hosted by any activity other
        // than StockAty.
        stockAty = ((StockAty) getActivity());
        kLineView.setMyValueSeletedListener(new MyValueSeletedListener() {
            @Override
            public void onMyValueSelected(HisData model,double value) {
                stockAty.onValueSelected(model,value);
            }

            @Override
            public void onMyNothingSelected() {
                stockAty.onValueNoSelected();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null, or this throws. A missing "code" key leaves code null,
        // and that null is passed to the request.
        code = getArguments().getString("code");
        // The request starts only after onCreateView has set kLineView, which the success callback
        // uses.
        getWeek_K();
    }

    private void getWeek_K() {
        RxNet.request(ApiManager.getInstance().getWeek_K(code), new RxNetCallBack<List<DayKBean>>() {
            @Override
            public void onSuccess(List<DayKBean> dayKBeans) {
                // A recreated view fetches again, so the bars of the last fetch go first.
                hisDataList.clear();
                for (int i=0;i<dayKBeans.size();i++){
                    HisData hisData = new HisData();
                    hisData.setClose(dayKBeans.get(i).getClose());
                    hisData.setOpen(dayKBeans.get(i).getOpen());
                    hisData.setHigh(dayKBeans.get(i).getHigh());
                    hisData.setLow(dayKBeans.get(i).getLow());
                    hisData.setVol(dayKBeans.get(i).getVolume());
                    // If a time string fails to parse, the stack trace is printed and the bar is
                    // still added, keeping whatever date HisData starts with.
                    try {
                        hisData.setDate(format.parse(dayKBeans.get(i).getTime()).getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    hisDataList.add(hisData);
                }
                // The chart receives the whole rebuilt list at once. setLimitLine is called only
                // after the data is in place.
                kLineView.initData(hisDataList);
                kLineView.setLimitLine();
            }

            @Override
            public void onFailure(String msg) {
                // On failure only a toast is shown, and the chart keeps whatever it last
                // displayed.
                showToast(msg);
            }
        });
    }
}
