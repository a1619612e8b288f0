/*
 * Polls market data every 2000 ms while the fragment is resumed and not hidden, and shows it as a
 * three-column grid of index tiles plus expandable hot-sector, gain and drop groups. onResume and
 * onHiddenChanged go through loadData, which either stops polling or starts getDataAlways. Each
 * tick chains five requests, and each stage stores its response data in a field before issuing the
 * next. The final stage, or an error, calls handleData on the main thread, which rebuilds the rows
 * from those fields and restores which groups were expanded. onStop and hiding dispose the
 * subscription, and fields keep earlier data whenever a later response fails.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.ExceptionHandle;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.BaseResponse;
import com.melleno.iejdnvhr.data.entity.HangQingDieFuBiaoTiBean;
import com.melleno.iejdnvhr.data.entity.HangQingDieFuListBean;
import com.melleno.iejdnvhr.data.entity.HangQingReMenBiaoTiBean;
import com.melleno.iejdnvhr.data.entity.HangQingReMenListBean;
import com.melleno.iejdnvhr.data.entity.HangQingZhangFuBiaoTiBean;
import com.melleno.iejdnvhr.data.entity.HangQingZhangFuListBean;
import com.melleno.iejdnvhr.data.entity.HangQingZhiShuBean;
import com.melleno.iejdnvhr.data.entity.StockBean;
import com.melleno.iejdnvhr.data.entity.UpDownRangeRankBean;
import com.melleno.iejdnvhr.ui.adapter.HangQingAdapter;
import com.melleno.iejdnvhr.ui.aty.RootAty;
import com.melleno.iejdnvhr.ui.aty.SearchStockAty;
import com.melleno.iejdnvhr.utils.ScreenUtil;
import com.melleno.iejdnvhr.utils.UserUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HangQingFmt extends BaseFmt {
    @BindView(R.id.tv_status_bar)
    TextView tvStatusBar;
    @BindView(R.id.tv_zixuan)
    TextView tvZixuan;
    @BindView(R.id.tv_hangqing)
    TextView tvHangqing;
    @BindView(R.id.iv_sousuo)
    ImageView ivSousuo;
    @BindView(R.id.rv_neirong)
    RecyclerView rvNeirong;
    Unbinder unbinder;
    /**
     * Themed context picked from the night-mode flag; the inflater is cloned with it so the
     * layout's theme attributes resolve against that theme.
     */
    Context contextThemeWrapper;

    RootAty rootAty;
    HangQingAdapter adapter;
    /**
     * Reused row list, cleared and refilled on every handleData call before it is handed to the
     * adapter.
     */
    ArrayList<MultiItemEntity> res = new ArrayList<>();

    /**
     * Set by onHiddenChanged; loadData reads it to choose between stopping and starting the poll.
     */
    private boolean hideFmt = false;
    //网络请求部分================================================================
    private Disposable disposable;                    //RxJava 取消订阅回调
    /**
     * Holds the details returned for the sector codes, the last request of each tick.
     */
    private List<StockBean> firstStockBeanList;
    /**
     * Index details from the first request of a tick; handleData reads its first three entries as
     * the index tiles.
     */
    private List<StockBean> stockBeanList;
    /**
     * Sector rows, each a list of strings read by position: 0, 1, 9, 10 and 12 fill a row, 5 is
     * the sort key and 7 is the code sent to the details request.
     */
    private List<List<String>> top6List;
    /**
     * Gain-rank entries; each one becomes a child row under the gain header.
     */
    private List<UpDownRangeRankBean> top10List;
    /**
     * Drop-rank entries; each one becomes a child row under the drop header.
     */
    private List<UpDownRangeRankBean> down10List;
    //记录3个扩张状态
    private boolean pos3IsExPand = true;
    private boolean pos10IsExPand = true;
    private boolean pos21IsExPand = true;
    /**
     * True until the first handleData call, which expands every group instead of restoring saved
     * states.
     */
    private boolean isFirstLoad = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //动态换肤
        if (UserUtil.getIsNightMode()) {
            contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppThemeNight);
        } else {
            contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppThemeLight);
        }

        // Inflating through the cloned inflater applies the chosen theme to the whole layout;
        // ButterKnife can bind only after inflation, so the views below are usable from here on.
        View view = inflater.cloneInContext(contextThemeWrapper).inflate(R.layout.fmt_hangqing, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (UserUtil.getIsNightMode()) {
                tvStatusBar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryNightDark));
            } else {
                tvStatusBar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            }
            // The placeholder view takes the status bar's height so the content starts below it;
            // below KITKAT the placeholder is removed instead.
            tvStatusBar.setHeight(ScreenUtil.getStatusBarHeight(getActivity()));
        } else {
            tvStatusBar.setVisibility(View.GONE);
        }
        //夜间模式更换
        if (UserUtil.getIsNightMode()) {
            tvZixuan.setTextColor(getResources().getColor(R.color.colorBlack_Qian));
            tvHangqing.setTextColor(getResources().getColor(R.color.colorWhite));
            tvZixuan.setBackgroundResource(R.drawable.stroke_zixuan_tab_left_night);
            tvHangqing.setBackgroundResource(R.drawable.corners_zixuan_tab_right_night);
        } else {
            tvZixuan.setTextColor(getResources().getColor(R.color.colorWhite));
            tvHangqing.setTextColor(getResources().getColor(R.color.colorAccent));
            tvZixuan.setBackgroundResource(R.drawable.stroke_zixuan_tab_left);
            tvHangqing.setBackgroundResource(R.drawable.cormers_zixuan_tab_right);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires the host to be a RootAty; any other activity throws ClassCastException
        // here.
        rootAty = (RootAty) getActivity();

        // Created with no data; rows arrive later through setNewData in handleData.
        adapter = new HangQingAdapter(getActivity(), null);
        //绑定行情列表Adapter
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // The grid has 3 columns. Index rows and hot-sector rows take one column, so three fit in
        // a row. The hot-sector title and any other type take the full width.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case HangQingAdapter.TYPE_ZHISHU:
                        return 1;
                    case HangQingAdapter.TYPE_REMEN_BIAOTI:
                        return 3;
                    case HangQingAdapter.TYPE_REMEN_List:
                        return 1;
                    default:
                        return 3;
                }
            }
        });
        rvNeirong.setAdapter(adapter);
        rvNeirong.setLayoutManager(gridLayoutManager);

        // The loading state stays until the first handleData call, which runs on success or on
        // error.
        showLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 取消掉定时器获取数据
     */
    public void clearGetData() {
        // Does nothing before the first poll or when the subscription is already disposed, so it
        // can be called repeatedly.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @OnClick({R.id.tv_zixuan, R.id.iv_sousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zixuan://跳转到自选tab
                // Asks the host activity to switch tabs as if its watchlist tab had been clicked.
                rootAty.clickViewId(R.id.tv_zixuan);
                break;
            case R.id.iv_sousuo://跳转到搜索个股界面
                startActivity(SearchStockAty.getStartIntent(getActivity(),false));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts polling on every resume unless the fragment is hidden.
        loadData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops polling so no requests run while the fragment is not visible; onResume starts it
        // again.
        clearGetData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is stored before loadData so that loadData stops the poll on hide and restarts
        // it on show.
        this.hideFmt = hidden;
        loadData();
    }

    private void loadData() {
        if (hideFmt) {
            clearGetData();
        } else {
            getDataAlways();
        }
    }

    /**
     * ===========================================================
     * 定时轮询更新数据
     * ===========================================================
     */
    private void getDataAlways() {
        // Any running poll is disposed first, so repeated calls from onResume and onHiddenChanged
        // leave only one subscription in the field.
        clearGetData();
        // The initial delay of 0 makes the first tick fire at once, and later ticks follow every
        // 2000 ms.
        disposable = Observable.interval(0, 2000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, ObservableSource<BaseResponse<List<StockBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<StockBean>>> apply(Long aLong) throws Exception {
                        Log.v("Lin555", "获取行情数据:" + aLong);
                        // The first stage requests details for the three fixed codes that feed the
                        // index tiles.
                        return ApiManager.getInstance().getStockDetails("sh000001,399001,sz399006");
                    }
                }).flatMap(new Function<BaseResponse<List<StockBean>>, ObservableSource<BaseResponse<List<List<String>>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<List<String>>>> apply(BaseResponse<List<StockBean>> listBaseResponse) throws Exception {
                        // Only status "1" replaces the field; any other status keeps the previous
                        // tick's data and the chain continues.
                        if (listBaseResponse.getStatus().equals("1")) {
                            stockBeanList = listBaseResponse.getData();
                        }
                        // The next stage requests the sector list.
                        return ApiManager.getInstance().getAllIndustry();
                    }
                }).flatMap(new Function<BaseResponse<List<List<String>>>, ObservableSource<BaseResponse<List<UpDownRangeRankBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<UpDownRangeRankBean>>> apply(BaseResponse<List<List<String>>> listBaseResponse) throws Exception {
                        if (listBaseResponse.getStatus().equals("1")) {
                            top6List = listBaseResponse.getData();
                        }

                        // The next stage requests the gain ranking.
                        return ApiManager.getInstance().getUpRangeRank();
                    }
                }).flatMap(new Function<BaseResponse<List<UpDownRangeRankBean>>, ObservableSource<BaseResponse<List<UpDownRangeRankBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<UpDownRangeRankBean>>> apply(BaseResponse<List<UpDownRangeRankBean>> listBaseResponse) throws Exception {
                        if (listBaseResponse.getStatus().equals("1")) {
                            top10List = listBaseResponse.getData();
                        }

                        // The next stage requests the drop ranking.
                        return ApiManager.getInstance().getDownRangeRank();
                    }
                }).flatMap(new Function<BaseResponse<List<UpDownRangeRankBean>>, ObservableSource<BaseResponse<List<StockBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<StockBean>>> apply(BaseResponse<List<UpDownRangeRankBean>> listBaseResponse) throws Exception {
                        if (listBaseResponse.getStatus().equals("1")) {
                            down10List = listBaseResponse.getData();
                        }
                        // Joins column 7 of the first six sector rows with commas and no trailing
                        // comma: i == 5 skips the separator, giving "a,b,c,d,e,f".
                        if (top6List != null) {
                            StringBuilder codes = new StringBuilder();
                            for (int i = 0; i < 6; i++) {
                                if (i == 5) {
                                    codes.append(top6List.get(i).get(7));
                                } else {
                                    codes.append(top6List.get(i).get(7));
                                    codes.append(",");
                                }
                            }
                            Log.v("Lin2", "行情Codes：" + codes.toString());
                            return ApiManager.getInstance().getStockDetails(codes.toString());
                        }
                        // No sector list yet: the request still goes, with no codes, so the tick
                        // ends in handleData and the other sections are shown.
                        return ApiManager.getInstance().getStockDetails("");
                    }
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error, the rows are rebuilt from whatever earlier ticks stored, so
                        // the loading state is hidden and the last known data stays on screen
                        // before the exception is reported.
                        handleData();
                        ExceptionHandle.handleException(throwable);
                    }
                })
                // An error does not end the polling: it starts again after the same 2000 ms.
                .retryWhen(RxNet.retryAfter(2000))
                .subscribe(new Consumer<BaseResponse<List<StockBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<StockBean>> listBaseResponse) throws Exception {
                        // Stores the details of the sector codes, then renders all sections from
                        // the fields.
                        if (listBaseResponse.getStatus().equals("1")) {
                            firstStockBeanList = listBaseResponse.getData();
                        }
                        handleData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }


    private void handleData() {
        Log.v("Lin555", "行情装填数据");
        // Hidden on every call; it takes effect only the first time.
        hideLoading();
        //构建数据
        res.clear();
        // Builds one tile from each of the first three entries, so the list must hold at least
        // three.
        if (stockBeanList != null) {
            for (int i = 0; i < 3; i++) {
                res.add(new HangQingZhiShuBean(stockBeanList.get(i).getName(),
                        stockBeanList.get(i).getCurrent_price(), stockBeanList.get(i).getUpOrDownNumber(),
                        stockBeanList.get(i).getUpOrDownRange()));
            }
        }
        //热门标题
        HangQingReMenBiaoTiBean hangQingReMenBiaoTiBean = new HangQingReMenBiaoTiBean();

        // Sorts sector rows by column 5, highest first, by comparing the values times 1000 as
        // ints. For "3.5" and "1.2", 1200 - 3500 = -2300, so "3.5" comes first. Values that differ
        // by less than 0.001 can compare equal.
        if (top6List != null) {
            Collections.sort(top6List, new Comparator<List<String>>() {
                @Override
                public int compare(List<String> o1, List<String> o2) {
                    BigDecimal zhangfuBig1 = new BigDecimal(o1.get(5));
                    BigDecimal zhangfuBig2 = new BigDecimal(o2.get(5));
                    return zhangfuBig2.multiply(new BigDecimal(1000)).intValue() - zhangfuBig1.multiply(new BigDecimal(1000)).intValue();
                }
            });
            // The first six rows after sorting become children, so the list must hold at least
            // six. Columns 5 and 10 are rounded to two places HALF_UP ("2.345" becomes "2.35"),
            // and column 9 also gets a "%" suffix.
            for (int i = 0; i < 6; i++) {
                hangQingReMenBiaoTiBean.addSubItem(new HangQingReMenListBean(top6List.get(i).get(0),
                        top6List.get(i).get(1), new BigDecimal(top6List.get(i).get(5)).setScale(2, RoundingMode.HALF_UP).toString(),
                        top6List.get(i).get(12), new BigDecimal(top6List.get(i).get(10)).setScale(2, RoundingMode.HALF_UP).toString(),
                        new BigDecimal(top6List.get(i).get(9)).setScale(2, RoundingMode.HALF_UP).toString() + "%"));
            }
            // A header is added only when its list exists, so before any data arrives res can be
            // empty.
            res.add(hangQingReMenBiaoTiBean);
        }
        //涨幅前10标题
        HangQingZhangFuBiaoTiBean hangQingZhangFuBiaoTiBean = new HangQingZhangFuBiaoTiBean();
        if (top10List != null) {
            // Every entry becomes a child row; the list size is not capped here.
            for (int i = 0; i < top10List.size(); i++) {
                hangQingZhangFuBiaoTiBean.addSubItem(new HangQingZhangFuListBean(top10List.get(i).getName(),
                        top10List.get(i).getCode(), top10List.get(i).getTrade(), top10List.get(i).getChangepercent()));
            }
            res.add(hangQingZhangFuBiaoTiBean);
        }
        //跌幅Top10
        HangQingDieFuBiaoTiBean hangQingDieFuBiaoTiBean = new HangQingDieFuBiaoTiBean();
        if (down10List != null) {
            for (int i = 0; i < down10List.size(); i++) {
                hangQingDieFuBiaoTiBean.addSubItem(new HangQingDieFuListBean(down10List.get(i).getName(),
                        down10List.get(i).getCode(), down10List.get(i).getTrade(), down10List.get(i).getChangepercent()));
            }
            res.add(hangQingDieFuBiaoTiBean);
        }
        // The saved expanded states are refreshed only when the adapter holds exactly six items;
        // at any other size the values saved earlier are kept.
        if(adapter.getData().size() == 6){
            pos3IsExPand = adapter.isFristOpen();
            pos10IsExPand = adapter.isSecondOpen();
            pos21IsExPand = adapter.isThreeOpen();
        }
        // Replaces the adapter content with the rebuilt rows; expansion is applied afterwards
        // because the headers arrive collapsed.
        adapter.setNewData(res);
        if (isFirstLoad) {
            // On the first load every group is opened, which matches the three flags starting as
            // true.
            adapter.expandAll();
            isFirstLoad = false;
        } else {
            // The size is read again on each pass because expand inserts a header's children into
            // the data. Headers after an expanded group therefore move down but are still reached
            // by the loop.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i) instanceof HangQingReMenBiaoTiBean) {
                    if (pos3IsExPand)
                        adapter.expand(i);
                }
                if (adapter.getData().get(i) instanceof HangQingZhangFuBiaoTiBean) {
                    if (pos10IsExPand)
                        adapter.expand(i);
                }
                if (adapter.getData().get(i) instanceof HangQingDieFuBiaoTiBean) {
                    if (pos21IsExPand)
                        adapter.expand(i);
                }
            }
        }

    }

}
