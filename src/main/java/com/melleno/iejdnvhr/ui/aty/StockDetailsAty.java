/*
 * Drives one stock's detail screen from a repeating quote request that runs only between onStart
 * and onStop. Each successful answer is stored in bean. The first answer also builds the chart
 * pages through StockAty.initPages, and each later one appends a point to the minute chart. That
 * point's volume is the rise in cumulative volume since the previous answer. The charts call the
 * onValueSelected and onTimeValueSelected pairs, which set selecting and overwrite the header
 * until the matching NoSelected call restores it from bean.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.BaseResponse;
import com.melleno.iejdnvhr.data.entity.OneStockBean;
import com.melleno.iejdnvhr.klinelib.model.HisData;
import com.melleno.iejdnvhr.klinelib.util.DoubleUtil;
import com.melleno.iejdnvhr.ui.dialog.LoginAlertDialog;
import com.melleno.iejdnvhr.ui.fmt.DayKFmt;
import com.melleno.iejdnvhr.ui.fmt.MinuteKFmt;
import com.melleno.iejdnvhr.ui.fmt.MonthKFmt;
import com.melleno.iejdnvhr.ui.fmt.WeekKFmt;
import com.melleno.iejdnvhr.ui.wight.AppToast;
import com.melleno.iejdnvhr.utils.StringUtil;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Stock details: a quote header polled every 2 s while shown and four chart pages (minute, day,
 * week, month). Touching a chart shows the touched point in the header until the finger lifts;
 * each new minute of the poll is appended to the minute chart. Buy and sell open TradeAty for this stock.
 */
public class StockDetailsAty extends BaseActivity implements View.OnClickListener {

  /**
   * Stock code from the start intent; it is sent with every quote request and passed on to the
   * chart pages, the full-screen chart and the trade screen.
   */
  private String code;
  private TextView tv_biaoti, tv_price, tv_zhangdie, tv_zhangfu, tv_time, tv_open, tv_high, tv_low, tv_yesterday,
      tv_volume, tv_turnover, tv_turnover_rate, tv_pe, tv_pb, tv_liutong, tv_zongshizhi;
  private MinuteKFmt minuteKFmt;
  /** Latest quote; null until the first answer, which creates the chart pages. */
  private OneStockBean bean;
  /** While a chart point is touched the header shows it and polls only store the quote. */
  private boolean selecting;
  /**
   * Cumulative volume of the previous quote, kept so the next quote can turn the running total
   * into a per-poll amount for the minute chart.
   */
  private long lastVolume;
  private Disposable disposable;
  /**
   * Parses the quote's full time string; only its hour and minute are then passed to the minute
   * chart.
   */
  private final SimpleDateFormat quoteTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

  /**
   * codeList may be null.
   */
  public static Intent getStartIntent(Context context, String code, ArrayList<String> codeList) {
    Intent intent = new Intent(context, StockDetailsAty.class);
    intent.putExtra("code", code);
    intent.putStringArrayListExtra("codeList", codeList);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_stock_details);
    code = getIntent().getStringExtra("code");
    tv_biaoti = findViewById(R.id.tv_biaoti);
    tv_price = findViewById(R.id.tv_price);
    tv_zhangdie = findViewById(R.id.tv_zhangdie);
    tv_zhangfu = findViewById(R.id.tv_zhangfu);
    tv_time = findViewById(R.id.tv_time);
    tv_open = findViewById(R.id.tv_open);
    tv_high = findViewById(R.id.tv_high);
    tv_low = findViewById(R.id.tv_low);
    tv_yesterday = findViewById(R.id.tv_yesterday);
    tv_volume = findViewById(R.id.tv_volume);
    tv_turnover = findViewById(R.id.tv_turnover);
    tv_turnover_rate = findViewById(R.id.tv_turnover_rate);
    tv_pe = findViewById(R.id.tv_pe);
    tv_pb = findViewById(R.id.tv_pb);
    tv_liutong = findViewById(R.id.tv_liutong);
    tv_zongshizhi = findViewById(R.id.tv_zongshizhi);
    // All four controls share the activity's onClick, which tells them apart by view id.
    for (int id : new int[]{R.id.iv_fanhui, R.id.tv_quanping, R.id.tv_buy, R.id.tv_sell}) {
      findViewById(id).setOnClickListener(this);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The first tick fires at once and later ones every 2000 ms, so a quote is fetched as soon as
    // the screen shows and again each time it returns from another screen; flatMap turns each tick
    // into one detail request.
    disposable = Observable.interval(0, 2000, TimeUnit.MILLISECONDS)
        .flatMap(new Function<Long, ObservableSource<BaseResponse<OneStockBean>>>() {
          @Override
          public ObservableSource<BaseResponse<OneStockBean>> apply(Long aLong) {
            return ApiManager.getInstance().getOneStockDetails(code);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseResponse<OneStockBean>>() {
          @Override
          public void accept(BaseResponse<OneStockBean> response) {
            onQuote(response);
          }
        }, new Consumer<Throwable>() {
          // The error is dropped, but under RxJava it still ends this subscription, so no further
          // polls run until the next onStart.
          @Override
          public void accept(Throwable throwable) {
          }
        });
  }

  private void onQuote(BaseResponse<OneStockBean> response) {
    // Only a successful answer changes the screen, as in the trade screens' quote polls.
    if (!"1".equals(response.getStatus())) {
      return;
    }
    OneStockBean quote = response.getData();
    // Cumulative traded shares so far, parsed before either branch because both the minute-chart
    // delta and lastVolume need it.
    long volume = Long.parseLong(quote.getVolume());
    // bean is null only before this activity's first successful answer, so the pages are built
    // once; onStop does not clear it, so after a later onStart the answers append instead.
    if (bean == null) {
      minuteKFmt = new MinuteKFmt();
      StockAty.initPages(this, code, Float.parseFloat(quote.getYesterday_price()),
          minuteKFmt, new DayKFmt(), new WeekKFmt(), new MonthKFmt());
    } else {
      try {
        // The point's volume is the difference of two cumulative totals, e.g. 120000 then 120500
        // gives "500"; its time is cut to HHmm, so a quote time ending 10:31:05 gives "1031".
        minuteKFmt.addDataAndRefresh(quote.getCurrent_price(), String.valueOf(volume - lastVolume),
            new SimpleDateFormat("HHmm", Locale.getDefault()).format(quoteTime.parse(quote.getTime())));
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    lastVolume = volume;
    bean = quote;
    // During a touch the quote is stored but not shown, so the touched values stay in the header
    // until a NoSelected call.
    if (!selecting) {
      showQuote();
    }
  }

  private void showQuote() {
    tv_biaoti.setText(bean.getName() + "(" + bean.getCode() + ")");
    showPrice(bean.getCurrent_price(), bean.getUpOrDownNumber(), bean.getUpOrDownRange(), bean.getYesterday_price());
    tv_time.setText(bean.getTime());
    tv_open.setText("开盘 " + bean.getOpen_price());
    tv_high.setText("最高 " + bean.getHighest());
    tv_low.setText("最低 " + bean.getLowest());
    tv_volume.setText(volumeText(Long.parseLong(bean.getVolume())));
    tv_yesterday.setText("昨收 " + bean.getYesterday_price());
    tv_turnover.setText("成交额 " + StringUtil.handleTradeMoney(bean.getTurnover()));
    tv_turnover_rate.setText("换手率 " + bean.getTurnover_rate() + "%");
    tv_pe.setText("市盈率 " + bean.getPe_ratio());
    tv_pb.setText("市净率 " + bean.getPb_ratio());
    tv_liutong.setText("流通市值 " + StringUtil.handleZongShiZhi(bean.getCirculation_market_value()));
    tv_zongshizhi.setText("总市值 " + bean.getTotal_market_value());
  }

  /** Shares as 手 (100 shares). */
  private static String volumeText(long shares) {
    // Integer division drops the odd shares: 12345 shares becomes 123 before handleWanShou formats
    // it.
    return "成交量 " + StringUtil.handleWanShou(String.valueOf(shares / 100)) + "手";
  }

  /** Price, change and change %, coloured against base. */
  private void showPrice(String price, String change, String percent, String base) {
    tv_price.setText(price);
    tv_zhangdie.setText(change);
    tv_zhangfu.setText(percent);
    // setPriceTvColor compares the same price and base for each view, so all three always share
    // one colour.
    for (TextView tv : new TextView[]{tv_price, tv_zhangdie, tv_zhangfu}) {
      setPriceTvColor(tv, price, base);
    }
  }

  /** A touched bar: its day, close (coloured against its open), open, high, low and volume. */
  public void onValueSelected(HisData data, double value) {
    selecting = true;
    // Change and percent are blanked and the open is the base, so the colour shows whether the bar
    // closed above or below its open; yesterday's close, turnover and the other fields keep the
    // live quote's values.
    showPrice(DoubleUtil.format2Decimal(data.getClose()), "", "", DoubleUtil.format2Decimal(data.getOpen()));
    tv_time.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(data.getDate()));
    tv_open.setText("开盘 " + DoubleUtil.format2Decimal(data.getOpen()));
    tv_high.setText("最高 " + DoubleUtil.format2Decimal(data.getHigh()));
    tv_low.setText("最低 " + DoubleUtil.format2Decimal(data.getLow()));
    tv_volume.setText(volumeText(data.getVol()));
  }

  public void onValueNoSelected() {
    selecting = false;
    showQuote();
  }

  /** A touched minute: its time, price with change against yesterday's close, and volume. */
  public void onTimeValueSelected(HisData data, double value) {
    selecting = true;
    String price = DoubleUtil.format2Decimal(data.getClose());
    // bean is set by the same onQuote call that creates the chart pages, so a minute can be
    // touched only once a quote exists.
    String yesterday = bean.getYesterday_price();
    // Change and percent are recomputed from the touched price against yesterday's close, the same
    // base the live header uses.
    showPrice(price, StringUtil.getZhangDie(price, yesterday), StringUtil.getZhangFu(price, yesterday), yesterday);
    tv_time.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(data.getDate()));
    tv_volume.setText(volumeText(data.getVol()));
  }

  public void onTimeValueNoSelected() {
    // Releasing the minute chart restores the header the same way as releasing the other charts.
    onValueNoSelected();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_fanhui:
        finish();
        break;
      case R.id.tv_quanping:
        // The full-screen chart needs the name and yesterday's close from a quote, so this tap
        // does nothing until the first answer arrives.
        if (bean != null) {
          startActivity(StockAty.getStartIntent(this, code, bean.getName(), Float.parseFloat(bean.getYesterday_price())));
        }
        break;
      // Only tv_buy and tv_sell reach here.
      default:
        // Buy and sell need a login and a stored trading account, as on the trade tab.
        if (!UserUtil.isLogin()) {
          LoginAlertDialog.newInstance().show(getFragmentManager(), "login_alert");
        } else if (TextUtils.isEmpty(UserUtil.getChildAccountId())) {
          AppToast.show("未发现子账号");
        } else {
          // Mode 0 opens TradeAty on its buy page and 1 on its sell page, and this stock's code is
          // passed to those pages.
          startActivity(TradeAty.getStartIntent(this, v.getId() == R.id.tv_buy ? 0 : 1,
              UserUtil.getChildAccountId(), code, UserUtil.getChildAccountName()));
        }
    }
  }

  @Override
  protected void onStop() {
    // Stops polling while the screen is hidden; onStart subscribes again and replaces disposable.
    disposable.dispose();
    super.onStop();
  }
}
