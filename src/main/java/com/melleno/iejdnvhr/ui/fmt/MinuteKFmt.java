/*
 * Shows an intraday minute line for one stock code inside a StockDetailsAty. The view setup sends
 * chart selections to the activity. onViewCreated takes the code and the previous close from the
 * arguments and requests the minute rows. Those rows become HisData points in hisDataList, which
 * initData passes to the TimeLineView. addDataAndRefresh then extends the same list and chart with
 * live minutes. It relies on the fetched list being present and on the shared format giving
 * matching dates.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.MinuteLineBean;
import com.melleno.iejdnvhr.klinelib.chart.MyValueSeletedListener;
import com.melleno.iejdnvhr.klinelib.chart.TimeLineView;
import com.melleno.iejdnvhr.klinelib.model.HisData;
import com.melleno.iejdnvhr.ui.aty.StockDetailsAty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MinuteKFmt extends BaseFmt {

    TimeLineView timeLine;
    String code;
    double yesterday_price;
    List<HisData> hisDataList = new ArrayList<>();
    /**
     * Parses hour and minute only, so all points sit on one epoch day and consecutive minutes
     * differ by 60000 ms; fetched and live points must both use this instance to compare equal.
     */
    SimpleDateFormat format = new SimpleDateFormat("HHmm", Locale.getDefault());

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fmt_minute_k, container, false);
        timeLine = view.findViewById(R.id.timeLine);
        // Throws ClassCastException unless the host activity is a StockDetailsAty.
        stockDetailsAty = (StockDetailsAty) getActivity();
        timeLine.setMyValueSeletedListener(new MyValueSeletedListener() {
            @Override
            public void onMyValueSelected(HisData data, double MA5Price) {
                stockDetailsAty.onTimeValueSelected(data, MA5Price);
            }

            @Override
            public void onMyNothingSelected() {
                stockDetailsAty.onTimeValueNoSelected();
            }
        });


        return view;
    }

    private StockDetailsAty stockDetailsAty;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        code = getArguments().getString("code");
        // Read as a float from the arguments and widened to double; the arguments must exist at
        // this point.
        yesterday_price = getArguments().getFloat("yesterday_price");
        getFenK();
    }

    private void getFenK() {

        RxNet.request(ApiManager.getInstance().getFenK(code), new RxNetCallBack<List<MinuteLineBean>>() {
            @Override
            public void onSuccess(List<MinuteLineBean> datas) {
                // A recreated view fetches again, so the points of the last fetch go first.
                hisDataList.clear();
                for (int i = 0; i < datas.size(); i++) {
                    MinuteLineBean data = datas.get(i);
                    HisData hisData = new HisData();
                    hisData.setClose(data.getPrice());
                    hisData.setVol(data.getVolume());
                    // Each point opens at the prior row's price, so its body spans that minute's
                    // move; row 0 has nothing before it and opens at 0.
                    hisData.setOpen(i == 0 ? 0 : datas.get(i - 1).getPrice());
                    try {
                        // An unparsable time is logged and the point is kept, only without a date
                        // being set.
                        hisData.setDate(format.parse(data.getTime()).getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    hisDataList.add(hisData);
                }
                //昨日收盘价;
                timeLine.setLastClose(yesterday_price);
                timeLine.initData(hisDataList);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        });
    }

    public void addDataAndRefresh(String price, String volume, String time) {
        try {
            // Uses the shared format so this value is directly comparable with the dates built in
            // getFenK.
            long timeLong = format.parse(time).getTime();
            Log.v("Lin777", "timeLong" + timeLong);
            Log.v("Lin777", "hisDataList.size()" + hisDataList.size());
            // Updates arriving before the first fetch has filled the list are dropped.
            if (hisDataList.size() > 0) {
                Log.v("Lin777", "getDate" + hisDataList.get(hisDataList.size() - 1).getDate());
                // A tick in the same minute as the last point is skipped. For example, with 1015
                // last, a 1015 tick changes nothing, while a 1016 tick is appended with its open
                // set to the 1015 close.
                if (timeLong != hisDataList.get(hisDataList.size() - 1).getDate()) {
                    HisData hisData = new HisData();
                    hisData.setClose(Double.parseDouble(price));
                    // Expects price as a decimal string and volume as a whole-number string.
                    hisData.setVol(Long.parseLong(volume));
                    if (hisDataList.size() > 0) {
                        hisData.setOpen(hisDataList.get(hisDataList.size() - 1).getClose());
                    } else {
                        hisData.setOpen(yesterday_price);
                    }
                    hisData.setDate(timeLong);
                    Log.v("Lin777", "setClose" + hisData.getClose());
                    Log.v("Lin777", "setVol" + hisData.getVol());
                    Log.v("Lin777", "setOpen" + hisData.getOpen());
                    Log.v("Lin777", "setDate" + hisData.getDate());

                    hisDataList.add(hisData);
                    // Added to the list and the chart together, so the list's last point always
                    // matches the chart's last point.
                    timeLine.addData(hisData);
                }
            }

        } catch (ParseException e) {
            // Only a bad time string is caught here; the update is then not applied.
            e.printStackTrace();
            Log.v("Lin777", "增加异常" + e.getMessage());

        }

    }
}
