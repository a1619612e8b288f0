/*
 * Fetches the daily bars of the stock code passed in the arguments and draws them in a KLineView,
 * passing bar selection and deselection to the hosting StockDetailsAty. onViewCreated reads the
 * code and starts the request. On success, each DayKBean becomes a HisData with its prices, volume
 * and a date parsed as two-digit year, month and day. Unlike DayK2Fmt, it sets no limit line and
 * logs how many bars it built.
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
import com.melleno.iejdnvhr.data.entity.DayKBean;
import com.melleno.iejdnvhr.klinelib.chart.KLineView;
import com.melleno.iejdnvhr.klinelib.chart.MyValueSeletedListener;
import com.melleno.iejdnvhr.klinelib.model.HisData;
import com.melleno.iejdnvhr.ui.aty.StockDetailsAty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DayKFmt extends BaseFmt {
    KLineView kLineView;
    StockDetailsAty stockDetailsAty;
    List<HisData> hisDataList=new ArrayList<>();
    /**
     * Two-digit years resolve into the century around the current date, and parsing uses the
     * default time zone.
     */
    SimpleDateFormat format=new SimpleDateFormat("yyMMdd", Locale.getDefault());
    String code;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fmt_day_k,container,false);
        kLineView = view.findViewById(R.id.kline);
        // The cast requires StockDetailsAty as host; any other activity throws ClassCastException
        // here.
        stockDetailsAty = (StockDetailsAty) getActivity();
        kLineView.setMyValueSeletedListener(new MyValueSeletedListener() {
            @Override
            public void onMyValueSelected(HisData hisData, double contractHeight) {
                stockDetailsAty.onValueSelected(hisData,contractHeight);
            }

            @Override
            public void onMyNothingSelected() {
                stockDetailsAty.onValueNoSelected();
            }
        });
        return  view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an arguments bundle getArguments returns null and this throws; a missing "code"
        // entry leaves code null for the request.
        code= getArguments().getString("code");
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
                        // A time that fails to parse is only logged, and the bar is still added
                        // with no date set.
                        hisData.setDate(format.parse(result.get(i).getTime()).getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    hisDataList.add(hisData);
                }
                // The count equals the response size, since every bean adds one bar even when its
                // date fails to parse.
                Log.e("Dbg2", "获取的网路数据的个数:"+hisDataList.size());
                kLineView.initData(hisDataList);
            }

            @Override
            public void onFailure(String errorMsg) {
                showToast(errorMsg);
            }
        });
    }
}
