/*
 * Shows one of five trade-record lists for a trading account; the mode extra picks the title, the
 * adapter and the API call. The token and account id go into the shared request map once. Before
 * each request, getData adds the page and, for modes below 5, the date range read from the two
 * date views. Every reply passes through ListCallBack, where LoadMoreHelper merges the rows and
 * advances page. Both a load-more and a newly picked date call getData again.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.ChengJiaoBean;
import com.melleno.iejdnvhr.data.entity.CqcxBean;
import com.melleno.iejdnvhr.data.entity.JiaoGeBean;
import com.melleno.iejdnvhr.data.entity.WeituoBean;
import com.melleno.iejdnvhr.data.entity.ZiJinBean;
import com.melleno.iejdnvhr.ui.adapter.JiaoYiChengJiaAdapter;
import com.melleno.iejdnvhr.ui.adapter.JiaoYiChuQuanAdapter;
import com.melleno.iejdnvhr.ui.adapter.JiaoYiJiaoGeAdapter;
import com.melleno.iejdnvhr.ui.adapter.JiaoYiWeiTuoAdapter;
import com.melleno.iejdnvhr.ui.adapter.JiaoYiZiJinAdapter;
import com.melleno.iejdnvhr.ui.dialog.SelectDateDialog;
import com.melleno.iejdnvhr.utils.LoadMoreHelper;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Trade records of one trading account. mode: 1 orders, 2 deals, 3 deliveries, 4 money flow,
 * 5 ex-rights. Modes 1 to 4 are listed between a start and an end date (one month back to today
 * at first), 15 rows a page.
 */
public class QueryAty extends BaseActivity implements SelectDateDialog.OnSelectedListener {

  /**
   * Indexed directly by mode, so slot 0 is a blank placeholder and a mode above 5 would throw
   * here.
   */
  private static final String[] TITLES = {"", "委托记录", "成交记录", "交割记录", "资金流水", "除权查询"};
  /**
   * Set once in onCreate from the intent, defaulting to 1 when the extra is absent.
   */
  private int mode;
  /**
   * Page to request next, starting at 1; it is reset to 1 whenever a date changes.
   */
  private int page = 1;
  private BaseQuickAdapter adapter;
  /**
   * Assigned only for modes below 5, so both stay null for mode 5; their yyyy-MM-dd text is sent
   * as it is.
   */
  private TextView tv_start;
  private TextView tv_end;
  /**
   * Holds token and id for the whole screen; page and the dates are overwritten before each
   * request.
   */
  private Map<String, String> map = new ArrayMap<>();

  public static Intent getStartIntent(Context context, int mode, String childid, String childname) {
    Intent intent = new Intent(context, QueryAty.class);
    intent.putExtra("mode", mode);
    intent.putExtra("childid", childid);
    intent.putExtra("childname", childname);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_trade_list);
    mode = getIntent().getIntExtra("mode", 1);
    initTitle(TITLES[mode]);
    map.put("token", UserUtil.getToken());
    map.put("id", getIntent().getStringExtra("childid"));
    // Mode 5 has no date range, so the date row stays hidden and its views are never looked up.
    if (mode < 5) {
      findViewById(R.id.ll_date).setVisibility(View.VISIBLE);
      tv_start = findViewById(R.id.tv_start);
      tv_end = findViewById(R.id.tv_end);
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
      Calendar calendar = Calendar.getInstance();
      tv_end.setText(format.format(calendar.getTime()));
      // Calendar.add on MONTH clamps the day, so when today is the 31st the start falls on the
      // last day of the shorter previous month.
      calendar.add(Calendar.MONTH, -1);
      tv_start.setText(format.format(calendar.getTime()));
      View.OnClickListener pick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // One listener serves both views, and the tapped view decides whether a start date or an
          // end date is being picked.
          boolean isStart = v == tv_start;
          // The dialog gets the other end's current text along with which end is being picked.
          SelectDateDialog.newInstance(isStart, (isStart ? tv_end : tv_start).getText().toString()).show(getFragmentManager(), "date");
        }
      };
      tv_start.setOnClickListener(pick);
      tv_end.setOnClickListener(pick);
    }
    // Any mode other than 1 to 4 falls through to the ex-rights adapter; this switch must stay in
    // step with the one in getData.
    switch (mode) {
      case 1:
        adapter = new JiaoYiWeiTuoAdapter(R.layout.item_jiaoyi_weituo);
        break;
      case 2:
        adapter = new JiaoYiChengJiaAdapter(R.layout.item_jiaoyi_chengjiao);
        break;
      case 3:
        adapter = new JiaoYiJiaoGeAdapter(R.layout.item_jiaoyi_jiaoge);
        break;
      case 4:
        adapter = new JiaoYiZiJinAdapter(R.layout.item_jiaoyi_zijin);
        break;
      default:
        adapter = new JiaoYiChuQuanAdapter(R.layout.item_jiaoyi_chuquan);
    }
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        getData();
      }
    }, initList(R.id.recyclerView, adapter));
    getData();
  }

  /**
   * The date picker reports the chosen start or end date (yyyy-MM-dd) here.
   */
  @Override
  public void onSelectListener(String time, boolean isKaiShiSj) {
    (isKaiShiSj ? tv_start : tv_end).setText(time);
    // A new date starts the list again from the first page.
    page = 1;
    getData();
  }

  /**
   * The date text is read on every call, so a load-more after a date change uses the new range.
   */
  private void getData() {
    map.put("page", page + "");
    if (mode < 5) {
      map.put("start_time", tv_start.getText().toString());
      map.put("end_time", tv_end.getText().toString());
    }
    switch (mode) {
      case 1:
        // The orders reply wraps its rows, so the list is taken out of WeituoBean and handed to a
        // fresh ListCallBack; the other modes receive their row list directly.
        RxNet.request(ApiManager.getInstance().getWeiTuoList(map), new RxNetCallBack<WeituoBean>() {
          @Override
          public void onSuccess(WeituoBean bean) {
            new ListCallBack<WeituoBean.ListBean>().onSuccess(bean.getList());
          }

          @Override
          public void onFailure(String msg) {
            new ListCallBack<WeituoBean.ListBean>().onFailure(msg);
          }
        });
        break;
      case 2:
        RxNet.request(ApiManager.getInstance().getChengJiaoList(map), new ListCallBack<ChengJiaoBean>());
        break;
      case 3:
        RxNet.request(ApiManager.getInstance().getJiaoGeList(map), new ListCallBack<JiaoGeBean>());
        break;
      case 4:
        RxNet.request(ApiManager.getInstance().getZiJinList(map), new ListCallBack<ZiJinBean>());
        break;
      default:
        RxNet.request(ApiManager.getInstance().getChuQuanList(map), new ListCallBack<CqcxBean>());
    }
  }

  /**
   * Inner class shared by every mode so it can update page and adapter. Success uses a page size
   * of 15 and stores the returned next page. Failure leaves page unchanged, so a retry asks for
   * the same page.
   */
  private class ListCallBack<T> implements RxNetCallBack<List<T>> {
    @Override
    public void onSuccess(List<T> list) {
      page = LoadMoreHelper.handleSuccessData(15, page, adapter, list);
    }

    @Override
    public void onFailure(String msg) {
      LoadMoreHelper.handleFailedData(page, adapter);
      showToast(msg);
    }
  }
}
