/*
 * Drives a stock buy form shown as the header of a holdings list: it polls one stock's quote and
 * five-level order book every 2000 ms, polls the account's holdings every 8000 ms, and sends buy
 * orders. In market mode the quote sets cur_price; in limit mode the price field's watcher sets
 * it. The count field's watcher sets cur_count, and both values feed the entrusted amount and,
 * with canUseMoney from refreshData, the lot limit maxHand that the full and fractional position
 * buttons use. Choosing a holding or a search result replaces code and restarts the quote poll
 * with the first-load flag set, so the new stock's first reply reseeds the form. Each poll owns
 * one Disposable, which is disposed before a new poll starts and on pause, and the holdings poll
 * also stops while the price or count field has focus.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.OrientationHelper;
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
 * Must be hosted by TradeAty, since initViews casts getActivity() to it, and needs an arguments
 * Bundle whose "code" entry may be null or empty to open on the search prompt.
 */
public class BuyFmt extends BaseLazyWithFirstLoadFmt implements View.OnClickListener {
    RecyclerView recyclerView;
    JiaoYiChiCangAdapter jiaoYiChiCangAdapter;
    /**
     * Holds the whole order form; it is added as the adapter's header, so the form scrolls above
     * the holdings rows and scrolling to position 0 brings it back.
     */
    View headerView;

    LinearLayout ll_search;

    ConstraintLayout con_stock_info;
    TextView tv_mingcheng;
    TextView tv_daima;
    TextView tv_zuixinjia;
    TextView tv_zhangdie;
    TextView tv_fudu;
    Button btn_genghuan;
    TextView tv_highest;  //今日最高
    TextView tv_lowest;
    TextView tv_up_stop;
    TextView tv_down_stop;  //跌停
    TextView tv_in_1;
    TextView tv_in_number_1;
    TextView tv_out_1;
    TextView tv_out_number_1;
    TextView tv_in_2;
    TextView tv_in_number_2;
    TextView tv_out_2;
    TextView tv_out_number_2;
    TextView tv_in_3;
    TextView tv_in_number_3;
    TextView tv_out_3;
    TextView tv_out_number_3;
    TextView tv_in_4;
    TextView tv_in_number_4;
    TextView tv_out_4;
    TextView tv_out_number_4;
    TextView tv_in_5;
    TextView tv_in_number_5;
    TextView tv_out_5;
    TextView tv_out_number_5;

    TextView tv_buy_method;
    ImageView iv_price_add;
    TextView tv_cur_price;
    EditText edit_cur_price; //限价
    ImageView iv_price_sub;

    Button btn_buy;


    EditText edit_count;  //购买股票数量
    ImageView iv_add;
    ImageView iv_sub;
    Button btn_quancang;
    Button btn_1_2;
    Button btn_1_3;
    Button btn_1_4;
    ImageView iv_refresh;

    TextView tv_weituo_money; //委托金额
    TextView tv_canUse_money; //可用余额

    private int page = 1;
    /**
     * Request parameters for the holdings poll, filled once per getChiCangInfoAlways call and read
     * on every tick, so the token, account id and page stay fixed until the poll is restarted.
     */
    private Map<String, String> map = new ArrayMap<>();
    /**
     * Parameters of the buy request, cleared and refilled on each buy call.
     */
    private Map<String, String> mapBuy = new ArrayMap<>();

    /**
     * Subscription of the quote poll, replaced on each getStockDetailAlways call.
     */
    private Disposable disposable;
    /**
     * Subscription of the holdings poll; onResume restarts the poll only when this is non-null and
     * already disposed.
     */
    private Disposable disposablechicang;

    private TradeAty tradeAty;
    /**
     * Stays -1 until the first quote or price edit; getWeituoMoney shows the placeholder for any
     * negative price and getMaxNumber does nothing until it is above 0.
     */
    private double cur_price = -1; //当前价格
    /**
     * Stock code of the form; null or empty means no stock is chosen, which the count, price and
     * buy actions check before acting.
     */
    String code;
    /**
     * Stays -1 until refreshData supplies the balance, which keeps getMaxNumber from computing and
     * makes buy refuse any positive cost.
     */
    double canUseMoney = -1;  //可用余额
    /**
     * Kept in step with the count field by its watchers; set to -1 after a search pick, so the
     * entrusted amount shows the placeholder until the field changes.
     */
    int cur_count = 0;     //当前买入数量
    /**
     * Whole lots of 100 shares that 99.5% of the balance buys at cur_price; null until
     * getMaxNumber first computes it, and the position buttons refuse to act while it is null.
     */
    Integer maxHand;

    int buyType = 2; //1限价 2市价
    /**
     * True until the first successful quote after a stock is chosen; that quote seeds the limit
     * price and clears the count.
     */
    private boolean isGetDataAlwaysFirstLoad = true;
    /**
     * Labels for the chooser in showDialog, filled once at the end of initViews.
     */
    private List<String> buyMethodList = new ArrayList<>();

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fmt_mairu, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Inflated against container only for its layout params; attachToRoot is false because the
        // adapter adds it as a header below.
        headerView = inflater.inflate(R.layout.header_buy, container, false);

        FoucsLinearLayoutManager layoutManager = new FoucsLinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        ll_search = headerView.findViewById(R.id.ll_search);

        con_stock_info = headerView.findViewById(R.id.con_stock_info);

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

        tv_buy_method = headerView.findViewById(R.id.tv_buy_method);
        tv_buy_method.setOnClickListener(this);
        iv_price_add = headerView.findViewById(R.id.iv_price_add);
        tv_cur_price = headerView.findViewById(R.id.tv_cur_price);
        edit_cur_price = headerView.findViewById(R.id.edit_cur_price);
        iv_price_sub = headerView.findViewById(R.id.iv_price_sub);

        iv_price_add.setOnClickListener(this);
        iv_price_sub.setOnClickListener(this);

        btn_buy = headerView.findViewById(R.id.btn_buy);

        edit_count = headerView.findViewById(R.id.edit_count);
        iv_add = headerView.findViewById(R.id.iv_add);
        iv_sub = headerView.findViewById(R.id.iv_sub);

        iv_add.setOnClickListener(this);
        iv_sub.setOnClickListener(this);

        btn_quancang = headerView.findViewById(R.id.btn_quancang);
        btn_1_2 = headerView.findViewById(R.id.btn_1_2);
        btn_1_3 = headerView.findViewById(R.id.btn_1_3);
        btn_1_4 = headerView.findViewById(R.id.btn_1_4);

        iv_refresh = headerView.findViewById(R.id.iv_refresh);

        tv_weituo_money = headerView.findViewById(R.id.tv_weituo_money);

        tv_canUse_money = headerView.findViewById(R.id.tv_canUse_money);

        //initListener
        ll_search.setOnClickListener(this);
        btn_genghuan.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
        btn_quancang.setOnClickListener(this);
        btn_1_2.setOnClickListener(this);
        btn_1_3.setOnClickListener(this);
        btn_1_4.setOnClickListener(this);
        iv_refresh.setOnClickListener(this);

        // While the price field has focus the holdings poll is stopped; when focus leaves, a fresh
        // poll starts and fetches at once, as its interval has a 0 ms first delay.
        edit_cur_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (edit_cur_price.hasFocus()) {
                    if (disposablechicang != null && !disposablechicang.isDisposed()) {
                        disposablechicang.dispose();
                    }
                } else {
                    clearGetChiCang();
                    getChiCangInfoAlways();
                }
            }
        });

        // Same pause and restart of the holdings poll, for the count field.
        edit_count.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (edit_count.hasFocus()) {
                    if (disposablechicang != null && !disposablechicang.isDisposed()) {
                        disposablechicang.dispose();
                    }
                } else {
                    clearGetChiCang();
                    getChiCangInfoAlways();
                }
            }
        });


        // Keeps cur_count equal to the typed number, 0 when empty, and refreshes the entrusted
        // amount; setText calls elsewhere in this class on the count field pass through here too.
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

        edit_cur_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Every price edit updates cur_price, with 0 when the field is empty or holds only the
            // decimal point, and recomputes the maximum lot count for the new price.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && !s.toString().equals(".")) {
                    cur_price = Double.parseDouble(s.toString());
                } else {
                    cur_price = 0;
                }
                tv_weituo_money.setText(getWeituoMoney());
                // maxHand depends on the price, so it is recomputed here; a price of 0 leaves the
                // previous maxHand in place.
                getMaxNumber();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        jiaoYiChiCangAdapter = new JiaoYiChiCangAdapter(R.layout.item_jiaoyi_chicang_list);

        // Choosing a held stock switches the form to it: the quick-size buttons are cleared, the
        // quote poll stopped, and initData restarts both polls with the first-load flag set; the
        // list then scrolls back to the header form.
        jiaoYiChiCangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleBtn(0);
                code = jiaoYiChiCangAdapter.getData().get(position).getCode();
                clearGetData();
                initData();
                recyclerView.smoothScrollToPosition(0);
            }
        });

        jiaoYiChiCangAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(jiaoYiChiCangAdapter);

        // A null or empty code here makes initData show the search prompt instead of the stock
        // panel.
        code = getArguments().getString("code");
        // getCurrentChildId on this activity supplies the account id for both the holdings and buy
        // requests.
        tradeAty = (TradeAty) getActivity();

        // Position 0 holds the market label and position 1 the limit label.
        buyMethodList.add("市价");
        buyMethodList.add("限价");

        return view;
    }

    /**
     * Stops quote and holdings polling while the fragment is not visible. onResume restarts the
     * quote when a stock is set, and the holdings once initData has started them.
     */
    @Override
    public void onPause() {
        super.onPause();
        clearGetData();
        clearGetChiCang();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(code)) {
            clearGetData();
            getStockDetailAlways(code);
        }
        // A null disposablechicang means no holdings poll has been started yet, so none is started
        // here; initData starts the first one.
        if (disposablechicang != null && disposablechicang.isDisposed()) {
            getChiCangInfoAlways();
        }
    }

    /**
     * Does nothing when no quote poll exists or it is already disposed; callers run it before
     * getStockDetailAlways so only one quote poll stays alive.
     */
    public void clearGetData() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Counterpart for the holdings poll, called before each getChiCangInfoAlways.
     */
    public void clearGetChiCang() {
        if (disposablechicang != null && !disposablechicang.isDisposed()) {
            disposablechicang.dispose();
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
            // Set so that the first reply for this stock reseeds the limit price and clears the
            // count.
            isGetDataAlwaysFirstLoad = true;
            getStockDetailAlways(code);
        } else {
            ll_search.setVisibility(View.VISIBLE);
            con_stock_info.setVisibility(View.GONE);
        }
    }

    /**
     * Stores and shows the available balance, recomputes maxHand from it, then clears the count
     * and resets the quick-size buttons.
     */
    public void refreshData(double canUseMoney, List<ChiCangBean.ListBean> list) {
        Log.v("Lin2", "买入刷新数据");
        tv_canUse_money.setText(StringUtil.handleWanShou(canUseMoney + "") + "元");
        this.canUseMoney = canUseMoney;
        getMaxNumber();
        // Clearing the count runs the watcher, so cur_count becomes 0 and the amount reads 0.00元
        // once a price is known, or the placeholder while cur_price is negative.
        edit_count.setText("");
        handleBtn(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("Lin2", "onActivityResult");
        clearGetChiCang();
        getChiCangInfoAlways();
        // 1001 is the request code used when the search screen is opened from onClick; a back-out
        // keeps the current stock. The other request codes only restart the holdings poll.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            // The chosen stock comes back in the "code" extra; an empty value leaves the form as
            // it was.
            code = data.getStringExtra("code");
            if (!TextUtils.isEmpty(code)) {
                ll_search.setVisibility(View.GONE);
                con_stock_info.setVisibility(View.VISIBLE);
                // The first quote for the new stock clears the count field, which brings cur_count
                // back to 0 through the watcher.
                cur_count = -1;
                isGetDataAlwaysFirstLoad = true;
                handleBtn(0);
                clearGetData();
                getStockDetailAlways(code);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
            case R.id.btn_genghuan:
                startActivityForResult(SearchStockAty.getStartIntent(getActivity(), true), 1001);
                break;
        }
        switch (v.getId()) {
            case R.id.iv_add:
                if (TextUtils.isEmpty(code)) {
                    showToast("请选择股票");
                    return;
                }
                // Adds one lot of 100 shares; setText then runs the count watcher, which reparses
                // the same value and refreshes the entrusted amount.
                cur_count += 100;
                edit_count.setText(cur_count + "");
                handleBtn(0);
                break;
            case R.id.iv_sub:
                if (TextUtils.isEmpty(code)) {
                    showToast("请选择股票");
                    return;
                }
                // Counts below 100 drop to 0 rather than going negative; e.g. 150 becomes 50 and
                // 50 becomes 0.
                if (cur_count >= 100) {
                    cur_count -= 100;
                    edit_count.setText(cur_count + "");
                } else {
                    cur_count = 0;
                    edit_count.setText(cur_count + "");
                }
                handleBtn(0);
                break;
            case R.id.btn_1_2:
                if (TextUtils.isEmpty(code)) {
                    showToast("请选择股票");
                    return;
                }
                if (maxHand == null) {
                    showToast("未发现余额信息");
                    return;
                }
                // Half of maxHand in whole lots, with integer division rounding down and one lot
                // as the floor when any lot is affordable: maxHand 7 gives 3 lots, 300 shares;
                // maxHand 1 gives 100 shares; maxHand 0 gives 0.
                if (maxHand / 2 > 0) {
                    cur_count = maxHand / 2 * 100;
                    edit_count.setText(cur_count + "");
                } else if (maxHand > 0) {
                    cur_count = 100;
                    edit_count.setText(cur_count + "");
                } else {
                    cur_count = 0;
                    edit_count.setText(cur_count + "");
                }
                handleBtn(2);
                break;
            case R.id.btn_1_3:
                if (TextUtils.isEmpty(code)) {
                    showToast("请选择股票");
                    return;
                }
                if (maxHand == null) {
                    showToast("未发现余额信息");
                    return;
                }
                // Same rule with a third: maxHand 7 gives 2 lots, 200 shares; maxHand 2 gives 100
                // shares.
                if (maxHand / 3 > 0) {
                    cur_count = maxHand / 3 * 100;
                    edit_count.setText(cur_count + "");
                } else if (maxHand > 0) {
                    cur_count = 100;
                    edit_count.setText(cur_count + "");
                } else {
                    cur_count = 0;
                    edit_count.setText(cur_count + "");
                }
                handleBtn(3);
                break;
            case R.id.btn_1_4:
                if (TextUtils.isEmpty(code)) {
                    showToast("请选择股票");
                    return;
                }
                if (maxHand == null) {
                    showToast("未发现余额信息");
                    return;
                }
                // Same rule with a quarter: maxHand 9 gives 2 lots, 200 shares; maxHand 3 gives
                // 100 shares.
                if (maxHand / 4 > 0) {
                    cur_count = maxHand / 4 * 100;
                    edit_count.setText(cur_count + "");
                } else if (maxHand > 0) {
                    cur_count = 100;
                    edit_count.setText(cur_count + "");
                } else {
                    cur_count = 0;
                    edit_count.setText(cur_count + "");
                }
                handleBtn(4);
                break;
            case R.id.btn_buy:
                buy();
                break;
            case R.id.btn_quancang:
                if (TextUtils.isEmpty(code)) {
                    showToast("请选择股票");
                    return;
                }
                if (maxHand == null) {
                    showToast("未发现余额信息");
                    return;
                }

                // Buys every affordable lot: maxHand 8 gives 800 shares.
                if (maxHand > 0) {
                    cur_count = maxHand * 100;
                    edit_count.setText(cur_count + "");
                } else {
                    cur_count = 0;
                    edit_count.setText(cur_count + "");
                }
                handleBtn(1);
                break;
            case R.id.tv_buy_method:
                // Switches mode by the label currently shown, so the label and buyType are always
                // changed together by the two helpers.
                if (tv_buy_method.getText().equals("市价")) {
                    toLimitPrice();
                } else if (tv_buy_method.getText().equals("限价")) {
                    toCurPrice();
                }
                break;
            case R.id.iv_price_add:
                if (TextUtils.isEmpty(code)) {
                    showToast("请选择股票");
                    return;
                }
                // Steps apply only in limit mode; in market mode the price follows the quote and
                // the buttons do nothing.
                if (buyType == 1) {
                    cur_price += 0.01;
                    // The double sum is rounded to two decimals for display, and setText runs the
                    // price watcher, which parses that text back into cur_price; so 12.34 + 0.01
                    // ends as the parsed value of "12.35", not the raw double sum.
                    edit_cur_price.setText(new BigDecimal(cur_price).setScale(2, RoundingMode.HALF_UP).toString());
                }
                break;
            case R.id.iv_price_sub:
                if (TextUtils.isEmpty(code)) {
                    showToast("请选择股票");
                    return;
                }
                if (buyType == 1) {
                    // The price is lowered only while the result stays above 0, so 0.01 cannot
                    // step down to 0.
                    if (cur_price - 0.01 > 0) {
                        cur_price -= 0.01;
                        edit_cur_price.setText(new BigDecimal(cur_price).setScale(2, RoundingMode.HALF_UP).toString());
                    }
                }
        }
    }


    /**
     * Polls the quote every 2000 ms, starting at once, and reassigns the single disposable, so
     * callers dispose the previous one first to stop two polls running together. flatMap does not
     * wait for the previous request, so slow replies may overlap. A failed request starts the
     * polling again 2000 ms later.
     */
    private void getStockDetailAlways(String code) {
        disposable = Observable.interval(0, 2000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, ObservableSource<BaseResponse<OneStockBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<OneStockBean>> apply(Long aLong) throws Exception {
                        return ApiManager.getInstance().getOneStockDetails(code);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RxNet.retryAfter(2000))
                .subscribe(new Consumer<BaseResponse<OneStockBean>>() {
                    @Override
                    public void accept(BaseResponse<OneStockBean> oneStockBeanBaseResponse) throws Exception {
                        // Replies with any status other than "1" are dropped without a message,
                        // and the previous values stay on screen.
                        if (oneStockBeanBaseResponse.getStatus().equals("1")) {
                            OneStockBean oneStockBean = oneStockBeanBaseResponse.getData();
                            tv_mingcheng.setText(oneStockBean.getName());
                            tv_daima.setText(oneStockBean.getCode());
                            tv_zuixinjia.setText(oneStockBean.getCurrent_price());
                            setPriceTvColor(tv_zuixinjia, oneStockBean.getCurrent_price(), oneStockBean.getYesterday_price());
                            tv_zhangdie.setText(oneStockBean.getUpOrDownNumber());
                            setPriceTvColor(tv_zhangdie, oneStockBean.getCurrent_price(), oneStockBean.getYesterday_price());
                            tv_fudu.setText(oneStockBean.getUpOrDownRange());
                            setPriceTvColor(tv_fudu, oneStockBean.getCurrent_price(), oneStockBean.getYesterday_price());

                            tv_highest.setText(oneStockBean.getHighest());
                            tv_lowest.setText(oneStockBean.getLowest());
                            // Codes starting with 3 or 688 get limit-up and limit-down computed
                            // here as 120% and 80% of the previous close, rounded half-up to two
                            // decimals, e.g. 10.00 gives 12.00 and 8.00; other codes show the
                            // server's values. substring(0, 3) needs a code of at least three
                            // characters when it does not start with 3.
                            if (code.substring(0, 1).equals("3") || code.substring(0, 3).equals("688")) {
                                tv_up_stop.setText(new BigDecimal(oneStockBean.getYesterday_price()).multiply(new BigDecimal(1.2f)).setScale(2, RoundingMode.HALF_UP).toString());
                            } else {
                                tv_up_stop.setText(oneStockBean.getUpStop());
                            }

                            if (code.substring(0, 1).equals("3") || code.substring(0, 3).equals("688")) {
                                tv_down_stop.setText(new BigDecimal(oneStockBean.getYesterday_price()).multiply(new BigDecimal(0.8f)).setScale(2, RoundingMode.HALF_UP).toString());
                            } else {
                                tv_down_stop.setText(oneStockBean.getDownStop());
                            }


                            // Five bid and five ask levels; each price is set and passed to
                            // setPriceTvColor with the previous close, and the amounts below are
                            // set as text only.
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


                            // In market mode the order price follows the latest price on every
                            // tick; in limit mode the user's price is left alone.
                            if (buyType == 2) {
                                cur_price = Double.parseDouble(oneStockBean.getCurrent_price());
                            }

                            if (isGetDataAlwaysFirstLoad) {
                                //第一次进来设置数值
                                if (buyType == 1) {
                                    cur_price = Double.parseDouble(oneStockBean.getCurrent_price());
                                    // This setText runs the price watcher, which parses the value
                                    // back into cur_price and recomputes maxHand.
                                    edit_cur_price.setText(cur_price + "");
                                }
                                // Also needed in market mode, where no watcher runs for the newly
                                // quoted price.
                                getMaxNumber();
                                tv_weituo_money.setText("--元");
                                // Clearing the count resets cur_count to 0 through the count
                                // watcher, which also rewrites the amount text.
                                edit_count.setText("");
                                isGetDataAlwaysFirstLoad = false;
                            } else {
                                // Later ticks refresh only the amount, since in market mode
                                // cur_price may have moved.
                                tv_weituo_money.setText(getWeituoMoney());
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
     * Polls the holdings every 8000 ms on the same pattern, again 8000 ms after a failed request.
     * The page stays 1, so each reply replaces the list with the first 15 holdings.
     */
    private void getChiCangInfoAlways() {
        map.clear();
        map.put("token", UserUtil.getToken());
        // The account id is read from the host activity when the poll starts, not on each tick.
        map.put("id", tradeAty.getCurrentChildId());
        map.put("page", page + "");
        map.put("num", "15");
        disposablechicang = Observable.interval(0, 8000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, ObservableSource<BaseResponse<ChiCangBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<ChiCangBean>> apply(Long aLong) throws Exception {
                        Log.v("Lin666", "获取买入持仓信息:" + aLong);
                        return ApiManager.getInstance().getChiCangList(map);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RxNet.retryAfter(8000))
                .subscribe(new Consumer<BaseResponse<ChiCangBean>>() {
                    @Override
                    public void accept(BaseResponse<ChiCangBean> chiCangBeanBaseResponse) throws Exception {
                        if (chiCangBeanBaseResponse.getStatus().equals("1")) {
                            // handleSuccessData receives the page size of 15, which matches the
                            // "num" sent in the request, and the page asked for.
                            LoadMoreHelper.handleSuccessData(15, page, jiaoYiChiCangAdapter, chiCangBeanBaseResponse.getData().getList());
                        } else {
                            // A non-success status shows the server message, again on every tick
                            // while it persists.
                            showToast(chiCangBeanBaseResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    /**
     * Checks in a fixed order and stops at the first failure with a toast: stock chosen, quote
     * loaded, price within the limit band, count positive and a multiple of 100, cost within the
     * balance; only then is the order sent.
     */
    private void buy() {
        if (TextUtils.isEmpty(code)) {
            showToast("请选择股票");
            return;
        }

        // An empty limit-up field means no successful quote has arrived yet, so the band checks
        // below would have no number to parse.
        if (TextUtils.isEmpty(tv_up_stop.getText().toString())) {
            showToast("未发现行情信息");
            return;
        }
        // In market mode cur_price is the latest quoted price, so the band check applies to it as
        // well.
        if (cur_price > Double.parseDouble(tv_up_stop.getText().toString())) {
            showToast("限定价格不能大于涨停");
            return;
        }

        if (cur_price < Double.parseDouble(tv_down_stop.getText().toString())) {
            showToast("限定价格不能小于跌停");
            return;
        }


        if (cur_count <= 0) {
            showToast("请输入数量");
            return;
        }

        // The lot rule: 250 is refused and 300 passes.
        if (cur_count % 100 != 0 || cur_count <= 0) {
            showToast("数量需是100的整数倍");
            return;
        }
        // Cost is price times count with no fees; e.g. 12.34 × 300 = 3702.00 is refused when
        // canUseMoney is 3000, and any positive cost is refused while canUseMoney is still -1.
        if (new BigDecimal(cur_price).multiply(new BigDecimal(cur_count)).doubleValue() > canUseMoney) {
            showToast("可用余额不足");
            return;
        }
        // The loading indicator is hidden in both callbacks below.
        showLoading();
        mapBuy.clear();
        mapBuy.put("id", tradeAty.getCurrentChildId());
        mapBuy.put("code", code);
        mapBuy.put("count", cur_count + "");
        mapBuy.put("token", UserUtil.getToken());
        // Limit orders send model 1 together with the price; market orders send model 2 and no
        // price field.
        if (buyType == 1) {
            mapBuy.put("model", "1");
            mapBuy.put("price", cur_price + "");
        } else {
            mapBuy.put("model", "2");
        }
        RxNet.requestWithoutBody(ApiManager.getInstance().buyStock(mapBuy), new RxNetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                showToast(s);
                // On success the host activity is closed after the server message is shown.
                getActivity().finish();
            }

            @Override
            public void onFailure(String error) {
                hideLoading();
                showToast(error);
            }
        });
    }

    /**
     * Returns price times count, rounded half-up to two decimals, with the unit appended, or the
     * placeholder while either value is negative; e.g. 12.34 and 300 give 3702.00元, and a count of
     * 0 gives 0.00元.
     */
    public String getWeituoMoney() {
        if (cur_price < 0) {
            return "--元";
        } else if (cur_count < 0) {
            return "--元";
        } else {
            return new BigDecimal(cur_price).multiply(new BigDecimal(cur_count)).setScale(2, RoundingMode.HALF_UP).toString() + "元";
        }
    }


    /**
     * Uses the night or light dialog style according to UserUtil.getIsNightMode; item position 0
     * calls toLimitPrice and any other position calls toCurPrice.
     */
    private void showDialog() {

        AlertDialog.Builder builder = null;
        if (UserUtil.getIsNightMode()) {
            builder = new AlertDialog.Builder(getContext(), R.style.SelectDialogNight);
        } else {
            builder = new AlertDialog.Builder(getContext(), R.style.SelectDialogLight);
        }
        builder.setTitle("请选择买入方式")
                .setItems(buyMethodList.toArray(new String[buyMethodList.size()]),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    toLimitPrice();
                                } else {
                                    toCurPrice();
                                }
                            }
                        });
        builder.create().show();
    }

    /**
     * Switches to limit mode and seeds the editable price with the last displayed price; the
     * setText runs the price watcher, so cur_price and maxHand follow. With no quote yet the field
     * is emptied and cur_price becomes 0.
     */
    private void toLimitPrice() {
        buyType = 1;
        tv_buy_method.setText("限价");
        tv_cur_price.setVisibility(View.GONE);
        edit_cur_price.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(tv_zuixinjia.getText().toString())) {
            edit_cur_price.setText("");
        } else {
            edit_cur_price.setText(tv_zuixinjia.getText().toString());
        }
    }

    /**
     * Switches to market mode without touching cur_price; the next quote tick overwrites it with
     * the latest price because buyType is then 2.
     */
    private void toCurPrice() {
        buyType = 2;
        tv_buy_method.setText("市价");
        edit_cur_price.setVisibility(View.GONE);
        tv_cur_price.setVisibility(View.VISIBLE);
    }


    /**
     * Resets all four quick-size buttons to the outlined style, then fills the one named by index:
     * 1 full, 2 half, 3 third, 4 quarter; 0 or any other value leaves all four outlined.
     */
    private void handleBtn(int index) {
        btn_quancang.setBackgroundResource(R.drawable.stroke_chengse);
        btn_quancang.setTextColor(getResources().getColor(R.color.colorAccent));
        btn_1_2.setBackgroundResource(R.drawable.stroke_chengse);
        btn_1_2.setTextColor(getResources().getColor(R.color.colorAccent));
        btn_1_3.setBackgroundResource(R.drawable.stroke_chengse);
        btn_1_3.setTextColor(getResources().getColor(R.color.colorAccent));
        btn_1_4.setBackgroundResource(R.drawable.stroke_chengse);
        btn_1_4.setTextColor(getResources().getColor(R.color.colorAccent));
        switch (index) {
            case 1:
                btn_quancang.setBackgroundResource(R.drawable.corners_chengse);
                btn_quancang.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case 2:
                btn_1_2.setBackgroundResource(R.drawable.corners_chengse);
                btn_1_2.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case 3:
                btn_1_3.setBackgroundResource(R.drawable.corners_chengse);
                btn_1_3.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case 4:
                btn_1_4.setBackgroundResource(R.drawable.corners_chengse);
                btn_1_4.setTextColor(getResources().getColor(R.color.colorWhite));
            default:
                break;
        }
    }

    /**
     * Keeps 0.5% of the balance aside, divides by the price and then by 100 for lots, rounding
     * each step half-up to two decimals before intValue truncates; e.g. balance 10000 and price
     * 12.34 give 9950 / 12.34 = 806.32, then 8.06, so 8 lots and a hint of 800 shares.
     */
    private void getMaxNumber() {
        double d = canUseMoney * 0.995;
        // Does nothing while the balance is unknown, since -1 gives a negative d, or while the
        // price is not above 0, so maxHand keeps its last value or stays null.
        if (d >= 0 && cur_price > 0) {
            maxHand = new BigDecimal(d).divide(new BigDecimal(cur_price), 2, RoundingMode.HALF_UP)
                    .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).intValue();
            edit_count.setHint("可买入" + maxHand * 100 + "股");
        }
    }
}
