/*
 * Shows a monthly candlestick chart for one stock code inside a StockAty. onCreateView forwards
 * the chart's selection callbacks to the activity. onViewCreated reads the code from the arguments
 * and requests the data. The success callback converts each row into a HisData bar with open,
 * high, low, close and volume. It then hands the whole list to KLineView2 and calls setLimitLine.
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

public class MonthK2Fmt extends BaseFmt {
    KLineView2 kLineView;
    StockAty stockAty;
    String code;
    List<HisData> hisDataList = new ArrayList<>();
    /**
     * Parses six-digit year-month-day strings to local midnight of that day; SimpleDateFormat
     * places the two-digit year within 80 years before and 20 years after the present.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyMMdd", Locale.getDefault());
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fmt_month_k_2, container, false);
        kLineView = view.findViewById(R.id.kline);
        // Throws ClassCastException unless the host activity is a StockAty.
        stockAty = (StockAty) getActivity();
        kLineView.setMyValueSeletedListener(new MyValueSeletedListener() {
            @Override
            public void onMyValueSelected(HisData data, double MA5Price) {
                stockAty.onValueSelected(data, MA5Price);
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
        // The arguments must be set before the view is created, or this call fails.
        code = getArguments().getString("code");
        getMonth_K();
    }

    private void getMonth_K() {
        RxNet.request(ApiManager.getInstance().getMonth_K(code), new RxNetCallBack<List<DayKBean>>() {
            @Override
            public void onSuccess(List<DayKBean> datas) {
                // Each response row becomes one bar. A recreated view fetches again, so the bars
                // of the last fetch go first.
                hisDataList.clear();
                for (int i = 0; i < datas.size(); i++) {
                    HisData hisData = new HisData();
                    hisData.setClose(datas.get(i).getClose());
                    hisData.setOpen(datas.get(i).getOpen());
                    hisData.setHigh(datas.get(i).getHigh());
                    hisData.setLow(datas.get(i).getLow());
                    hisData.setVol(datas.get(i).getVolume());
                    try {
                        // A row whose time does not parse is logged and still added as a bar, just
                        // without setDate.
                        hisData.setDate(format.parse(datas.get(i).getTime()).getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    hisDataList.add(hisData);
                }

                kLineView.initData(hisDataList);
                // Runs after initData, so it works on the bars just loaded rather than on an empty
                // chart.
                kLineView.setLimitLine();
            }

            @Override
            public void onFailure(String msg) {
                // A failed request only shows the message; the chart keeps whatever it already
                // had.
                showToast(msg);
            }
        });
    }
}
