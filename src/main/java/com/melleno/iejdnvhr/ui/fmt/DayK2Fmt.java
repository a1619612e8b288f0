/*
 * Fetches the daily bars of one stock code and draws them in a KLineView2 with a limit line.
 * onViewCreated reads the code from the arguments and starts the request. On success, each
 * DayKBean becomes a HisData with open, high, low, close, volume and a date parsed from its time
 * string. Bar selection and deselection in the chart go straight to the hosting StockAty.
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

public class DayK2Fmt extends BaseFmt {
    KLineView2 kLineView;
    StockAty stockAty;
    List<HisData> hisDataList=new ArrayList<>();
    /**
     * Two-digit year, month and day with no separators; SimpleDateFormat places a two-digit year
     * within the century around the current date, in the default time zone.
     */
    SimpleDateFormat format=new SimpleDateFormat("yyMMdd", Locale.getDefault());
    String code;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fmt_day2_k,container,false);
        kLineView = view.findViewById(R.id.kline);
        // The cast requires StockAty as host; the chart listener below calls into it.
        stockAty = (StockAty) getActivity();
        kLineView.setMyValueSeletedListener(new MyValueSeletedListener() {
            @Override
            public void onMyValueSelected(HisData hisData, double contractHeight) {
                stockAty.onValueSelected(hisData,contractHeight);
            }

            @Override
            public void onMyNothingSelected() {
                stockAty.onValueNoSelected();
            }
        });
        return  view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs an arguments bundle with a "code" entry; without a bundle getArguments returns
        // null and this line throws.
        code = getArguments().getString("code");
        getDay_K();
    }

    private void getDay_K(){
        RxNet.request(ApiManager.getInstance().getDay_K(code), new RxNetCallBack<List<DayKBean>>() {
            @Override
            public void onSuccess(List<DayKBean> result) {
                // A recreated view fetches again, so the bars of the last fetch go first.
                hisDataList.clear();
                HisData hisData;
                for (int i = 0; i <result.size() ; i++) {
                    hisData=new HisData();
                    hisData.setClose(result.get(i).getClose());
                    hisData.setOpen(result.get(i).getOpen());
                    hisData.setHigh(result.get(i).getHigh());
                    hisData.setLow(result.get(i).getLow());
                    hisData.setVol(result.get(i).getVolume());
                    try {
                        // A time string that fails to parse is only logged, and the bar is still
                        // added with its date left unset.
                        hisData.setDate(format.parse(result.get(i).getTime()).getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    hisDataList.add(hisData);
                }
                kLineView.initData(hisDataList);
                // Runs after initData on each fetch, so the limit line is set on the bars just
                // loaded.
                kLineView.setLimitLine();
            }

            @Override
            public void onFailure(String errorMsg) {
                showToast(errorMsg);
            }
        });
    }
}
