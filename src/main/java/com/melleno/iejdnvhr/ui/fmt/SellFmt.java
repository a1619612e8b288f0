/*
 * Runs a sell-order form as a header above a list of the account's holdings. Two RxJava polls feed
 * it: one refreshes the selected stock's quote and five-level order book every 2000 ms, the other
 * reloads the holdings list every 8000 ms, and each poll keeps its own Disposable so lifecycle and
 * focus handlers can stop and restart it. The selected code reaches the fragment from its
 * arguments, a holdings row tap or the search screen; each change restarts the quote poll and
 * refetches the sellable share count into maxHand. Quantity and price edits flow through text
 * watchers into cur_count and cur_price, which drive the order amount and the checks in sell().
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.BaseResponse;
import com.melleno.iejdnvhr.data.entity.ChiCangBean;
import com.melleno.iejdnvhr.data.entity.OneStockBean;
import com.melleno.iejdnvhr.ui.adapter.JiaoYiChiCangAdapter;
import com.melleno.iejdnvhr.ui.aty.SearchStockAty;
import com.melleno.iejdnvhr.ui.aty.TradeAty;
import com.melleno.iejdnvhr.ui.wight.FoucsLinearLayoutManager;
import com.melleno.iejdnvhr.utils.LoadMoreHelper;
import com.melleno.iejdnvhr.utils.StringUtil;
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * initViews builds the list and its header, and initData starts the polls; onPause and onResume
 * stop and restart them around visibility.
 */
public class SellFmt extends BaseLazyWithFirstLoadFmt implements View.OnClickListener {
    /**
     * Only initViews assigns it; the form itself lives in headerView, which is added as the
     * adapter's header, so the form scrolls with the rows.
     */
    RecyclerView recyclerView;
    /**
     * No code changes this value, so every holdings request and every LoadMoreHelper call sees
     * page 1.
     */
    private int page = 1;
    /**
     * Request parameters for the holdings poll; getChiCangInfoAlways rebuilds them each time it
     * starts, and the running flatMap reads the same map on every tick.
     */
    private Map<String, String> map = new ArrayMap<>();
    /**
     * -1 means no price is known yet, and getWeituoMoney shows "--元" for it; the price watcher and
     * the quote poll overwrite it.
     */
    private double cur_price = -1;
    /**
     * Body of the sell request, cleared and refilled on each sell() call that passes validation.
     */
    private Map<String, String> mapSell = new ArrayMap<>();
    /**
     * Parameters for the sellable-count request; it is never cleared, but each call writes the
     * same three keys again.
     */
    private Map<String, String> mapCanSellCount = new ArrayMap<>();

    View headerView;
    LinearLayout ll_search;
    ConstraintLayout con_stock_info;
    Button btn_genghuan;
    /**
     * Sellable shares divided by 100 with integer division, set by getCanSellCount: 1250 shares
     * gives 12. It stays null until that request succeeds and goes back to null when it fails; the
     * quick-fill buttons and sell() refuse to act while it is null.
     */
    Integer maxHand;
    /**
     * Order quantity in shares, kept equal to the number in edit_count by the quantity watcher, so
     * every setText on that field also updates it.
     */
    int cur_count = 0;
    /**
     * 1 makes the price editable and sends it with model "1"; 2 hides the editor, lets each quote
     * overwrite cur_price and sends model "2" with no price.
     */
    int buyType = 2;
    TextView tv_mingcheng, tv_daima, tv_zuixinjia, tv_zhangdie, tv_fudu, tv_highest, tv_lowest, tv_up_stop, tv_down_stop, edit_cur_price, tv_cur_price,
            tv_in_1, tv_in_number_1, tv_out_1, tv_out_number_1, tv_in_2, tv_in_number_2, tv_out_2, tv_out_number_2, tv_weituo_money;
    TextView tv_in_3, tv_in_number_3, tv_out_3, tv_out_number_3, tv_in_4, tv_in_number_4, tv_out_4, tv_out_number_4,
            tv_in_5, tv_in_number_5, tv_out_5, tv_out_number_5, tv_canUse_money;
    TextView tv_sell_method;
    EditText edit_count;
    Button btn_quancang, btn_1_2, btn_1_3, btn_1_4, btn_sell;
    ImageView iv_refresh;
    ImageView iv_add, iv_sub, iv_price_add, iv_price_sub;
    private List<String> sellMethodList = new ArrayList<>();
    /**
     * When true, the next good quote resets the quantity field and, with buyType 1, seeds the
     * price editor; the quote callback then clears it.
     */
    private boolean isGetDataAlwaysFirstLoad = true;

    /**
     * Must be non-empty before any order action; every button handler checks it first.
     */
    String code;//个股详情代码

    /**
     * Set from getActivity() in initViews; every request that sends "id" reads getCurrentChildId
     * from it at the time of the call.
     */
    private TradeAty tradeAty;
    JiaoYiChiCangAdapter jiaoYiChiCangAdapter;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header is inflated against container only for its layout params and is not attached
        // here; addHeaderView places it inside the list.
        View view = inflater.inflate(R.layout.fmt_sell, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        headerView = inflater.inflate(R.layout.header_sell, container, false);
        //布局管理器
        FoucsLinearLayoutManager foucsLinearLayoutManager = new FoucsLinearLayoutManager(getActivity());
        foucsLinearLayoutManager.setOrientation(FoucsLinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(foucsLinearLayoutManager);
        recyclerView.setHasFixedSize(true);
        ll_search = headerView.findViewById(R.id.ll_search);
        con_stock_info = headerView.findViewById(R.id.con_stock_info);
        btn_genghuan = headerView.findViewById(R.id.btn_genghuan);
        tv_mingcheng = headerView.findViewById(R.id.tv_mingcheng);
        tv_daima = headerView.findViewById(R.id.tv_daima);
        tv_zuixinjia = headerView.findViewById(R.id.tv_zuixinjia);
        tv_zhangdie = headerView.findViewById(R.id.tv_zhangdie);
        tv_fudu = headerView.findViewById(R.id.tv_fudu);
        btn_genghuan = headerView.findViewById(R.id.btn_genghuan);
        tv_highest = headerView.findViewById(R.id.tv_highest);
        tv_lowest = headerView.findViewById(R.id.tv_lowest);
        tv_up_stop = headerView.findViewById(R.id.tv_up_stop);
        tv_down_stop = headerView.findViewById(R.id.tv_down_stop);
        tv_in_1 = headerView.findViewById(R.id.tv_in_1);
        tv_in_number_1 = headerView.findViewById(R.id.tv_in_number_1);
        tv_out_1 = headerView.findViewById(R.id.tv_out_1);
        tv_out_number_1 = headerView.findViewById(R.id.tv_out_number_1);
        tv_in_2 = headerView.findViewById(R.id.tv_in_2);
        tv_in_number_2 = headerView.findViewById(R.id.tv_in_number_2);
        tv_out_2 = headerView.findViewById(R.id.tv_out_2);
        tv_out_number_2 = headerView.findViewById(R.id.tv_out_number_2);
        tv_in_3 = headerView.findViewById(R.id.tv_in_3);
        tv_in_number_3 = headerView.findViewById(R.id.tv_in_number_3);
        tv_out_3 = headerView.findViewById(R.id.tv_out_3);
        tv_out_number_3 = headerView.findViewById(R.id.tv_out_number_3);
        tv_in_4 = headerView.findViewById(R.id.tv_in_4);
        tv_in_number_4 = headerView.findViewById(R.id.tv_in_number_4);
        tv_out_4 = headerView.findViewById(R.id.tv_out_4);
        tv_out_number_4 = headerView.findViewById(R.id.tv_out_number_4);
        tv_in_5 = headerView.findViewById(R.id.tv_in_5);
        tv_in_number_5 = headerView.findViewById(R.id.tv_in_number_5);
        tv_out_5 = headerView.findViewById(R.id.tv_out_5);
        tv_out_number_5 = headerView.findViewById(R.id.tv_out_number_5);
        tv_sell_method = headerView.findViewById(R.id.tv_sell_method);
        tv_cur_price = headerView.findViewById(R.id.tv_cur_price);
        edit_cur_price = headerView.findViewById(R.id.edit_cur_price);
        iv_price_add = headerView.findViewById(R.id.iv_price_add);
        iv_price_sub = headerView.findViewById(R.id.iv_price_sub);
        tv_sell_method.setOnClickListener(this);
        iv_price_add.setOnClickListener(this);
        iv_price_sub.setOnClickListener(this);
        btn_quancang = headerView.findViewById(R.id.btn_quancang);
        btn_1_2 = headerView.findViewById(R.id.btn_1_2);
        btn_1_3 = headerView.findViewById(R.id.btn_1_3);
        btn_1_4 = headerView.findViewById(R.id.btn_1_4);
        btn_sell = headerView.findViewById(R.id.btn_sell);
        edit_count = headerView.findViewById(R.id.edit_count);
        iv_refresh = headerView.findViewById(R.id.iv_refresh);
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        iv_add = headerView.findViewById(R.id.iv_add);
        iv_sub = headerView.findViewById(R.id.iv_sub);
        iv_add.setOnClickListener(this);
        iv_sub.setOnClickListener(this);
        tv_weituo_money = headerView.findViewById(R.id.tv_weituo_money);
        tv_canUse_money = headerView.findViewById(R.id.tv_canUse_money);

        // The search row and the change button share one case in onClick, and both open the search
        // screen.
        ll_search.setOnClickListener(this);
        btn_genghuan.setOnClickListener(this);
        btn_sell.setOnClickListener(this);
        btn_quancang.setOnClickListener(this);
        btn_1_2.setOnClickListener(this);
        btn_1_3.setOnClickListener(this);
        btn_1_4.setOnClickListener(this);

        // It tests edit_cur_price.hasFocus() instead of the callback argument. While the field has
        // focus the holdings poll is stopped. On losing focus the poll is disposed again and
        // started fresh, so only one runs at a time.
        edit_cur_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (edit_cur_price.hasFocus()) {
                    if (null != disposablechicang && !disposablechicang.isDisposed()) {
                        disposablechicang.dispose();
                    }
                } else {
                    clearGetChiCang();
                    getChiCangInfoAlways();
                }
            }
        });
        // Follows the same pattern for the quantity field: the holdings poll stops while the field
        // is being edited and starts again once it loses focus.
        edit_count.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (edit_count.hasFocus()) {
                    if (null != disposablechicang && !disposablechicang.isDisposed()) {
                        disposablechicang.dispose();
                    }
                } else {
                    clearGetChiCang();
                    getChiCangInfoAlways();
                }
            }
        });

        // Keeps cur_count in step with the quantity field and redraws the order amount on each
        // edit. For example, the add button writes "300", this sets cur_count to 300, and the
        // amount becomes price × 300.
        edit_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    cur_count = Integer.parseInt(s.toString());
                } else {
                    cur_count = 0;
                }
                tv_weituo_money.setText(getWeituoMoney());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Keeps cur_price in step with the price editor, so toLimitPrice, the first quote and the
        // plus and minus buttons all update the amount through here when they set the text.
        edit_cur_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field, or one holding only the decimal point, counts as price 0, not the
                // unknown value -1.
                if (!TextUtils.isEmpty(s) && !s.toString().equals(".")) {
                    cur_price = Double.parseDouble(s.toString());
                } else {
                    cur_price = 0;
                }
                tv_weituo_money.setText(getWeituoMoney());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        jiaoYiChiCangAdapter = new JiaoYiChiCangAdapter(R.layout.item_jiaoyi_chicang_list);
        // Tapping a holding switches the form to that stock. The quick-fill highlight is cleared
        // and the quote poll is stopped before initData, so initData starts exactly one new quote
        // poll and one new holdings poll and shows the info panel. The list then scrolls to the
        // header, and the sellable count for the new code is fetched.
        jiaoYiChiCangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleBtn(0);
                code = jiaoYiChiCangAdapter.getData().get(position).getCode();
                clearGetData();
                initData();
                recyclerView.smoothScrollToPosition(0);
                getCanSellCount();
            }
        });
        jiaoYiChiCangAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(jiaoYiChiCangAdapter);
        // The fragment must be created with an arguments Bundle. A missing "code" leaves code
        // null, and initData then shows the search row instead of the stock panel.
        code = getArguments().getString("code");
        // The host activity must be a TradeAty, or this cast throws.
        tradeAty = (TradeAty) getActivity();
        // The order matters: showDialog maps item index 0 to toLimitPrice and any other index to
        // toCurPrice.
        sellMethodList.add("市价");
        sellMethodList.add("限价");
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        clearGetData();
        clearGetChiCang();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The quote poll stops in onPause and restarts here only when a stock is selected. The
        // holdings poll restarts once initData has started it.
        if (!TextUtils.isEmpty(code)) {
            clearGetData();
            getStockDetailAlways(code);
        }
        if (disposablechicang != null && disposablechicang.isDisposed()) {
            getChiCangInfoAlways();
        }
    }

    /**
     * Disposes the quote poll if it is running; calling it again, or before any poll has started,
     * does nothing.
     */
    public void clearGetData() {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * The same guard for the holdings poll, used before each restart so two holdings polls never
     * run at once.
     */
    public void clearGetChiCang() {
        if (null != disposablechicang && !disposablechicang.isDisposed()) {
            disposablechicang.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
            case R.id.btn_genghuan://切换股票
                // Request code 1002 is the one onActivityResult checks for the chosen stock.
                startActivityForResult(SearchStockAty.getStartIntent(getActivity(), true), 1002);
                break;
            case R.id.iv_add:
                if (TextUtils.isEmpty(code)) {
                    showToast("请选择股票");
                    return;
                }
                // Adds one lot of 100 shares with no upper limit here; sell() later checks the
                // total against maxHand. handleBtn(0) clears the quick-fill highlight because the
                // quantity was set by hand.
                cur_count = cur_count + 100;
                edit_count.setText(cur_count + "");
                handleBtn(0);
                break;
            case R.id.iv_sub:
                if (TextUtils.isEmpty(code)) {
                    showToast("请选择股票");
                    return;
                }
                // Subtracts one lot but never drops below zero: 350 becomes 250, and 50 becomes 0.
                if (cur_count >= 100) {
                    cur_count = cur_count - 100;
                    edit_count.setText(cur_count + "");
                } else {
                    cur_count = 0;
                    edit_count.setText(cur_count + "");
                }
                handleBtn(0);
                break;
            case R.id.btn_quancang:
                if (TextUtils.isEmpty(code)) {
                    showToast("请选择股票");
                    return;
                }
                if (null == maxHand) {
                    showToast("未发现可卖出股数");
                    return;
                }
                // Fills the whole sellable amount in full lots: maxHand 7 gives 700 shares, and
                // maxHand 0 gives 0.
                if (maxHand > 0) {
                    cur_count = (maxHand) * 100;
                    edit_count.setText(cur_count + "");
                } else {
                    cur_count = 0;
                    edit_count.setText(cur_count + "");
                }
                handleBtn(1);
                break;
            case R.id.btn_1_2:
                if (TextUtils.isEmpty(code)) {
                    showToast("请选择股票");
                    return;
                }
                if (null == maxHand) {
                    showToast("未发现可卖出股数");
                    return;
                }
                // Half the lots, rounded down, with a minimum of one lot while any are sellable:
                // maxHand 7 gives 3 lots (300 shares), maxHand 1 gives 0 lots, which is raised to
                // 100 shares, and maxHand 0 gives 0.
                if ((maxHand) / 2 > 0) {
                    cur_count = ((maxHand) / 2) * 100;
                    edit_count.setText(cur_count + "");
                } else {
                    if ((maxHand) > 0) {
                        cur_count = 1 * 100;
                    } else {
                        cur_count = 0;
                    }
                    edit_count.setText(cur_count + "");
                }
                handleBtn(2);
                break;
            case R.id.btn_1_3:
                if (TextUtils.isEmpty(code)) {
                    showToast("请选择股票");
                    return;
                }
                if (null == maxHand) {
                    showToast("未发现可卖出股数");
                    return;
                }
                // A third of the lots, using the same rule: maxHand 7 gives 2 lots (200 shares),
                // and maxHand 2 gives 0 lots, which is raised to 100 shares.
                if ((maxHand) / 3 > 0) {
                    cur_count = ((maxHand) / 3) * 100;
                    edit_count.setText(cur_count + "");
                } else {
                    if ((maxHand) > 0) {
                        cur_count = 1 * 100;
                    } else {
                        cur_count = 0;
                    }
                    edit_count.setText(cur_count + "");
                }
                handleBtn(3);
                break;
            case R.id.btn_1_4:
                if (TextUtils.isEmpty(code)) {
                    showToast("请选择股票");
                    return;
                }
                if (null == maxHand) {
                    showToast("未发现可卖出股数");
                    return;
                }
                // A quarter of the lots: maxHand 7 gives 1 lot (100 shares), and maxHand 3 gives 0
                // lots, which is raised to 100 shares.
                if ((maxHand) / 4 > 0) {
                    cur_count = ((maxHand) / 4) * 100;
                    edit_count.setText(cur_count + "");
                } else {
                    if ((maxHand) > 0) {
                        cur_count = 1 * 100;
                    } else {
                        cur_count = 0;
                    }
                    edit_count.setText(cur_count + "");
                }
                handleBtn(4);
                break;
            case R.id.iv_price_add:
                if (TextUtils.isEmpty(code)) {
                    showToast("请选择股票");
                    return;
                }
                // The price steps only in buyType 1. The double sum is rounded HALF_UP to two
                // places before it is shown, and setText then runs the price watcher, which parses
                // that rounded text back into cur_price. For example, 12.34 + 0.01 is shown and
                // stored as 12.35, so float drift does not build up.
                if (buyType == 1) {
                    cur_price = cur_price + 0.01;
                    edit_cur_price.setText(new BigDecimal(cur_price).setScale(2, RoundingMode.HALF_UP).toString());
                }
                break;
            case R.id.iv_price_sub:
                if (TextUtils.isEmpty(code)) {
                    showToast("请选择股票");
                    return;
                }
                if (buyType == 1) {
                    // A step is taken only if the result stays above zero, so 0.01 can never be
                    // stepped down to 0.00.
                    if (cur_price - 0.01 > 0) {
                        cur_price = cur_price - 0.01;
                        edit_cur_price.setText(new BigDecimal(cur_price).setScale(2, RoundingMode.HALF_UP).toString());
                    }
                }
                break;
            case R.id.btn_sell:
                sell();
                break;
            case R.id.tv_sell_method:
                // The label text acts as the mode flag: each tap switches between the two values
                // that toLimitPrice and toCurPrice write into it.
                if (tv_sell_method.getText().equals("市价")) {
                    toLimitPrice();
                } else if (tv_sell_method.getText().equals("限价")) {
                    toCurPrice();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The holdings poll is restarted for every return from the search screen, whatever the
        // result code.
        if (requestCode == 1002) {
            clearGetChiCang();
            getChiCangInfoAlways();
            // The search screen returns the chosen stock under "code". A back-out keeps the
            // current stock and view but still restarts the holdings poll.
            if (resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            code = data.getStringExtra("code");
            if (!TextUtils.isEmpty(code)) {
                ll_search.setVisibility(View.GONE);
                con_stock_info.setVisibility(View.VISIBLE);
                handleBtn(0);
                getCanSellCount();
                // Setting the first-load flag makes the first quote for the new stock clear the
                // quantity and, with buyType 1, seed the price editor; the quote poll is disposed
                // before it starts again for the new code.
                isGetDataAlwaysFirstLoad = true;
                clearGetData();
                getStockDetailAlways(code);
            }
        }
    }

    @Override
    protected void initData() {
        clearGetChiCang();
        clearGetData();
        getChiCangInfoAlways();
        if (!TextUtils.isEmpty(code)) {
            con_stock_info.setVisibility(View.VISIBLE);
            ll_search.setVisibility(View.GONE);
            isGetDataAlwaysFirstLoad = true;
            getStockDetailAlways(code);
        } else {
            ll_search.setVisibility(View.VISIBLE);
            con_stock_info.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the holdings rows, shows the usable funds through StringUtil.handleWanShou, clears
     * the quick-fill highlight and refetches the sellable count for the current code.
     */
    public void refreshData(double canUseMoney, List<ChiCangBean.ListBean> list) {
        tv_canUse_money.setText(StringUtil.handleWanShou(canUseMoney + "") + "元");
        jiaoYiChiCangAdapter.setNewData(list);
        handleBtn(0);
        getCanSellCount();
    }

    /**
     * Replaces only the rows; the funds label, the highlight and maxHand are left unchanged.
     */
    public void refreshData(List<ChiCangBean.ListBean> list) {
        jiaoYiChiCangAdapter.setNewData(list);
    }

    /**
     * Handle of the quote poll; clearGetData disposes it, and getStockDetailAlways overwrites it.
     */
    private Disposable disposable;
    //个股详情
    private void getStockDetailAlways(String code) {
        // This polls immediately and then every 2000 ms. It replaces the previous handle, so
        // callers dispose the old one first, or two polls would run and the first could no longer
        // be stopped. A failed request starts the interval again 2000 ms later.
        disposable = Observable.interval(0, 2000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, ObservableSource<BaseResponse<OneStockBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<OneStockBean>> apply(Long it) throws Exception {
                        return ApiManager.getInstance().getOneStockDetails(code);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RxNet.retryAfter(2000))
                .subscribe(new Consumer<BaseResponse<OneStockBean>>() {
                    @Override
                    public void accept(BaseResponse<OneStockBean> bean) throws Exception {
                        // Only status "1" updates the screen; other statuses are ignored silently,
                        // and the next tick tries again.
                        if (bean.getStatus().equals("1")) {
                            OneStockBean oneStockBean = bean.getData();
                            tv_mingcheng.setText(oneStockBean.getName());//名称
                            tv_daima.setText(oneStockBean.getCode());//代码
                            tv_zuixinjia.setText(oneStockBean.getCurrent_price());//最新价
                            setPriceTvColor(tv_zuixinjia, oneStockBean.getCurrent_price(), oneStockBean.getYesterday_price());
                            tv_zhangdie.setText(oneStockBean.getUpOrDownNumber());//涨跌
                            setPriceTvColor(tv_zhangdie, oneStockBean.getCurrent_price(), oneStockBean.getYesterday_price());
                            tv_fudu.setText(oneStockBean.getUpOrDownRange());//幅度
                            setPriceTvColor(tv_fudu, oneStockBean.getCurrent_price(), oneStockBean.getYesterday_price());
                            tv_highest.setText(oneStockBean.getHighest());//最高
                            tv_lowest.setText(oneStockBean.getLowest());//最低
                            // For codes starting with "3" or "688", both limits are computed
                            // locally from getYesterday_price, at ×1.2 and ×0.8 rounded HALF_UP to
                            // two places: 10.00 gives 12.00 and 8.00, and the float error in 1.2f
                            // is removed by the rounding. Other codes use the server's values.
                            // When the first character is not "3", code must have at least three
                            // characters for the substring call.
                            if (code.substring(0, 1).equals("3") || code.substring(0, 3).equals("688")) {//3或688开头按20%涨跌幅计算
                                tv_up_stop.setText(new BigDecimal(oneStockBean.getYesterday_price()).multiply(new BigDecimal(1.2f)).setScale(2, RoundingMode.HALF_UP).toString());
                            } else {
                                tv_up_stop.setText(oneStockBean.getUpStop());//涨停
                            }
                            if (code.substring(0, 1).equals("3") || code.substring(0, 3).equals("688")) {//3或688开头按20%涨跌幅计算
                                tv_down_stop.setText(new BigDecimal(oneStockBean.getYesterday_price()).multiply(new BigDecimal(0.8f)).setScale(2, RoundingMode.HALF_UP).toString());
                            } else {
                                tv_down_stop.setText(oneStockBean.getDownStop());//跌停
                            }
                            // Each level's price is coloured by setPriceTvColor against
                            // getYesterday_price, and the volume fields below are shown without
                            // colour.
                            tv_in_1.setText(oneStockBean.getBuy_one_price());
                            setPriceTvColor(tv_in_1, oneStockBean.getBuy_one_price(), oneStockBean.getYesterday_price());
                            tv_out_1.setText(oneStockBean.getSell_one_price());
                            setPriceTvColor(tv_out_1, oneStockBean.getSell_one_price(), oneStockBean.getYesterday_price());
                            tv_in_2.setText(oneStockBean.getBuy_two_price());
                            setPriceTvColor(tv_in_2, oneStockBean.getBuy_two_price(), oneStockBean.getYesterday_price());
                            tv_out_2.setText(oneStockBean.getSell_two_price());
                            setPriceTvColor(tv_out_2, oneStockBean.getSell_two_price(), oneStockBean.getYesterday_price());
                            tv_in_3.setText(oneStockBean.getBuy_three_price());
                            setPriceTvColor(tv_in_3, oneStockBean.getBuy_three_price(), oneStockBean.getYesterday_price());
                            tv_out_3.setText(oneStockBean.getSell_three_price());
                            setPriceTvColor(tv_out_3, oneStockBean.getSell_three_price(), oneStockBean.getYesterday_price());
                            tv_in_4.setText(oneStockBean.getBuy_four_price());
                            setPriceTvColor(tv_in_4, oneStockBean.getBuy_four_price(), oneStockBean.getYesterday_price());
                            tv_out_4.setText(oneStockBean.getSell_four_price());
                            setPriceTvColor(tv_out_4, oneStockBean.getSell_four_price(), oneStockBean.getYesterday_price());
                            tv_in_5.setText(oneStockBean.getBuy_five_price());
                            setPriceTvColor(tv_in_5, oneStockBean.getBuy_five_price(), oneStockBean.getYesterday_price());
                            tv_out_5.setText(oneStockBean.getSell_five_price());
                            setPriceTvColor(tv_out_5, oneStockBean.getSell_five_price(), oneStockBean.getYesterday_price());
                            tv_in_number_1.setText(oneStockBean.getBuy_one_amount());
                            tv_in_number_2.setText(oneStockBean.getBuy_two_amount());
                            tv_in_number_3.setText(oneStockBean.getBuy_three_amount());
                            tv_in_number_4.setText(oneStockBean.getBuy_four_amount());
                            tv_in_number_5.setText(oneStockBean.getBuy_five_amount());
                            tv_out_number_1.setText(oneStockBean.getSell_one_amount());
                            tv_out_number_2.setText(oneStockBean.getSell_two_amount());
                            tv_out_number_3.setText(oneStockBean.getSell_three_amount());
                            tv_out_number_4.setText(oneStockBean.getSell_four_amount());
                            tv_out_number_5.setText(oneStockBean.getSell_five_amount());
                            // With buyType 2, cur_price follows the current price on every tick
                            // and the amount is redrawn: 12.50 with 300 shares shows 3750.00元.
                            if (buyType == 2) {
                                cur_price = Double.parseDouble(oneStockBean.getCurrent_price());
                                tv_weituo_money.setText(getWeituoMoney());
                            }
                            if (isGetDataAlwaysFirstLoad) {
                                // Setting the editor text runs the price watcher, which parses
                                // cur_price again from the text.
                                if (buyType == 1) {
                                    cur_price = Double.parseDouble(oneStockBean.getCurrent_price());
                                    edit_cur_price.setText(cur_price + "");
                                }
                                //委托金额设置为--元
                                tv_weituo_money.setText("--元");
                                // Clearing the quantity runs its watcher, which sets cur_count to
                                // 0 and writes "--元" again, so the form starts with no quantity
                                // after a change of stock.
                                edit_count.setText("");
                                isGetDataAlwaysFirstLoad = false;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Handle of the holdings poll; onResume restarts the poll only when this handle exists and has
     * been disposed.
     */
    private Disposable disposablechicang;

    private void getChiCangInfoAlways() {
        // The token and child id are read once per start, so a new id is picked up only when the
        // poll is started again.
        map.clear();
        map.put("token", UserUtil.getToken());
        map.put("id", tradeAty.getCurrentChildId());
        // The page is written into the map only here, and it stays 1, so each reply replaces the
        // list with the first 15 holdings.
        map.put("page", page + "");
        map.put("num", "15");
        // This polls immediately and then every 8000 ms. flatMap reads the shared map on each
        // tick. A failed request starts the interval again 8000 ms later.
        disposablechicang = Observable.interval(0, 8000L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, ObservableSource<BaseResponse<ChiCangBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ChiCangBean>> apply(Long it) throws Exception {
                        Log.v("Tag666", "获取卖出持仓信息:" + it);
                        return ApiManager.getInstance().getChiCangList(map);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RxNet.retryAfter(8000))
                .subscribe(new Consumer<BaseResponse<ChiCangBean>>() {
                    @Override
                    public void accept(BaseResponse<ChiCangBean> bean) throws Exception {
                        if (bean.getStatus().equals("1")) {
                            // This batch of at most 15 rows is the page asked for.
                            LoadMoreHelper.handleSuccessData(15, page, jiaoYiChiCangAdapter, bean.getData().getList());
                        } else {
                            // A non-"1" status shows its message as a toast, and it does so again
                            // on each 8000 ms tick while the status stays the same.
                            showToast(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }


    /**
     * 卖出
     */
    private void sell() {
        // The checks run in order: stock chosen, quote loaded, price inside the limits, quantity
        // positive, quantity a multiple of 100, sellable count known, quantity within that count.
        // The first check that fails shows its toast and returns.
        if (TextUtils.isEmpty(code)) {
            showToast("请选择股票");
            return;
        }
        // tv_up_stop stays empty until the first good quote, and the quote sets tv_down_stop in
        // the same pass, so both parse calls below have a number to read.
        if (TextUtils.isEmpty(tv_up_stop.getText().toString())) {
            showToast("未发现行情信息");
            return;
        }
        // The band applies in both modes; with buyType 2, cur_price is the latest polled price.
        if (cur_price > Double.parseDouble(tv_up_stop.getText().toString())) {
            showToast("限定价格不能大于涨停");
            return;
        }
        if (cur_price < Double.parseDouble(tv_down_stop.getText().toString())) {
            showToast("限定价格不能小于跌停");
            return;
        }
        int count = cur_count;
        if (count <= 0) {
            showToast("请输入数量");
            return;
        }
        // A quantity that is not a whole number of lots, such as 250, skips the request and falls
        // through to the toast in the else branch.
        if (count % 100 == 0 && count > 0) {
            if (null == maxHand) {
                showToast("未发现可卖出股数");
                return;
            }
            // With maxHand 5, a request for 600 shares is refused with a message that 500 is the
            // maximum.
            if (count > (maxHand) * 100) {
                showToast("最大可卖" + (maxHand) * 100 + "股");
                return;
            }
            // The loading indicator is shown before the request, and both callbacks hide it.
            showLoading();
            mapSell.clear();
            mapSell.put("id", tradeAty.getCurrentChildId());
            mapSell.put("code", code);
            mapSell.put("count", cur_count + "");
            mapSell.put("token", UserUtil.getToken());
            // Only buyType 1 sends a price and model "1"; every other value sends model "2" with
            // no price.
            if (buyType == 1) {
                mapSell.put("price", cur_price + "");
                mapSell.put("model", "1");
            } else {
                mapSell.put("model", "2");
            }
            RxNet.requestWithoutBody(ApiManager.getInstance().sellStock(mapSell), new RxNetCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    hideLoading();
                    showToast(data);
                    // On success, the host activity is closed after the toast.
                    getActivity().finish();
                }
                @Override
                public void onFailure(String errStr) {
                    hideLoading();
                    showToast(errStr);
                }
            });
        } else {
            showToast("输入的数量需是100的整数倍");
        }
    }

    private void getCanSellCount() {
        // The sellable count is fetched for the current code and child id.
        mapCanSellCount.put("token", UserUtil.getToken());
        mapCanSellCount.put("code", code);
        mapCanSellCount.put("id", tradeAty.getCurrentChildId());
        RxNet.request(ApiManager.getInstance().canSellCount(mapCanSellCount), new RxNetCallBack<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // data is a share count; integer division keeps only whole lots, so 1250 gives
                // maxHand 12, and the extra 50 shares cannot be filled by the buttons or sold.
                maxHand = data / 100;
                // The quantity is cleared through its watcher, so cur_count drops to 0, and the
                // hint shows the full share count the server returned.
                edit_count.setText("");
                edit_count.setHint("可卖出" + data + "股");
            }

            @Override
            public void onFailure(String errStr) {
                // No count is known for this stock, so the fraction buttons and sell() refuse.
                maxHand = null;
            }
        });
    }

    /**
     * Returns "--元" while the price is the -1 value or the quantity is zero or less; otherwise it
     * returns price × quantity rounded HALF_UP to two places. For example, 12.5 × 300 gives
     * "3750.00元", and a price field left empty (price 0) with 200 shares gives "0.00元".
     */
    public String getWeituoMoney() {
        if (cur_price < 0) {
            return "--元";
        }
        if (cur_count <= 0) {
            return "--元";
        }
        return new BigDecimal(cur_price).multiply(new BigDecimal(cur_count)).setScale(2, RoundingMode.HALF_UP).toString() + "元";
    }

    private void showDialog() {
        AlertDialog.Builder builder;
        // The dialog theme follows the night-mode setting in UserUtil.
        if (UserUtil.getIsNightMode()) {
            //夜间模式
            builder = new AlertDialog.Builder(getContext(), R.style.SelectDialogNight);
        } else {
            //日间模式
            builder = new AlertDialog.Builder(getContext(), R.style.SelectDialogLight);
        }
        builder.setTitle("请选择买入方式").setItems(sellMethodList.toArray(new String[sellMethodList.size()]),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The item index follows the order of sellMethodList, so index 0 runs
                        // toLimitPrice and any other index runs toCurPrice.
                        if (i == 0) {
                            toLimitPrice();
                        } else {
                            toCurPrice();
                        }
                    }
                }).create().show();
    }

    private void toLimitPrice() {
        // Switches to the editable price. The editor is seeded with the latest price text, and
        // setting that text runs the watcher to update cur_price and the amount; when no quote has
        // arrived yet, the text is empty and cur_price becomes 0.
        buyType = 1;
        tv_sell_method.setText("限价");
        tv_cur_price.setVisibility(View.GONE);
        edit_cur_price.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(tv_zuixinjia.getText().toString())) {
            edit_cur_price.setText("");
        } else {
            edit_cur_price.setText(tv_zuixinjia.getText().toString());
        }

    }

    private void toCurPrice() {
        // Switches back to polled pricing. cur_price keeps the last typed value until the next
        // quote tick overwrites it.
        buyType = 2;
        tv_sell_method.setText("市价");
        edit_cur_price.setVisibility(View.GONE);
        tv_cur_price.setVisibility(View.VISIBLE);
    }

    /**
     * Resets all four quick-fill buttons to the outlined style, then fills the one matching i (1
     * for the whole amount, 2 to 4 for the fractions). 0, or any other value, leaves none
     * highlighted.
     */
    private void handleBtn(int i) {
        btn_quancang.setBackgroundResource(R.drawable.stroke_lvse);
        btn_quancang.setTextColor(getResources().getColor(R.color.colorDieSe));

        btn_1_2.setBackgroundResource(R.drawable.stroke_lvse);
        btn_1_2.setTextColor(getResources().getColor(R.color.colorDieSe));

        btn_1_3.setBackgroundResource(R.drawable.stroke_lvse);
        btn_1_3.setTextColor(getResources().getColor(R.color.colorDieSe));

        btn_1_4.setBackgroundResource(R.drawable.stroke_lvse);
        btn_1_4.setTextColor(getResources().getColor(R.color.colorDieSe));

        switch (i) {
            case 1:
                btn_quancang.setBackgroundResource(R.drawable.corners_die);
                btn_quancang.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case 2:
                btn_1_2.setBackgroundResource(R.drawable.corners_die);
                btn_1_2.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case 3:
                btn_1_3.setBackgroundResource(R.drawable.corners_die);
                btn_1_3.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case 4:
                btn_1_4.setBackgroundResource(R.drawable.corners_die);
                btn_1_4.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
        }
    }
}
