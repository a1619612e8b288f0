/*
 * onCreate reads the code, name and yesterday price from the intent, titles the screen
 * "name(code)", and hands four chart fragments to initPages. initPages is static and takes the
 * Activity, so it depends only on that Activity having vp_kline and the TABS views. The four
 * public callbacks write one summary line into tv_info for a chosen candle or minute point. The
 * two no-selection callbacks clear it.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.klinelib.model.HisData;
import com.melleno.iejdnvhr.klinelib.util.DoubleUtil;
import com.melleno.iejdnvhr.ui.adapter.FmtPagerAdapter;
import com.melleno.iejdnvhr.ui.fmt.DayK2Fmt;
import com.melleno.iejdnvhr.ui.fmt.MinuteK2Fmt;
import com.melleno.iejdnvhr.ui.fmt.MonthK2Fmt;
import com.melleno.iejdnvhr.ui.fmt.WeekK2Fmt;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

/**
 * Stock charts with limit lines; hosts the K2 chart fragments, which report chart selection to the
 * four methods below. Opened from the chart area of StockDetailsAty.
 */
public class StockAty extends BaseActivity {

  /**
   * Tab i switches to page i, so this order must match the order of the pages passed to initPages.
   */
  private static final int[] TABS = {R.id.tv_fenshi, R.id.tv_rik, R.id.tv_zhouk, R.id.tv_yuek};

  private TextView tv_info;

  public static Intent getStartIntent(Context context, String code, String name, float yesterdayPrice) {
    Intent intent = new Intent(context, StockAty.class);
    intent.putExtra("code", code);
    intent.putExtra("name", name);
    intent.putExtra("yesterday_price", yesterdayPrice);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_stock);
    String code = getIntent().getStringExtra("code");
    initTitle(getIntent().getStringExtra("name") + "(" + code + ")");
    tv_info = findViewById(R.id.tv_info);
    // A missing yesterday_price becomes 0.
    initPages(this, code, getIntent().getFloatExtra("yesterday_price", 0),
        new MinuteK2Fmt(), new DayK2Fmt(), new WeekK2Fmt(), new MonthK2Fmt());
  }

  /**
   * Gives the four chart pages their arguments and puts them into the pager; the tab views switch
   * pages and the current tab is coloured.
   */
  static void initPages(final Activity aty, String code, float yesterdayPrice, Fragment... pages) {
    // Each page gets its own Bundle with the same code and price before the adapter attaches it.
    for (Fragment page : pages) {
      Bundle args = new Bundle();
      args.putString("code", code);
      args.putFloat("yesterday_price", yesterdayPrice);
      page.setArguments(args);
    }
    final ViewPager vp = aty.findViewById(R.id.vp_kline);
    final TextView[] tabs = new TextView[TABS.length];
    for (int i = 0; i < TABS.length; i++) {
      // The loop index is copied into a final local so each listener keeps its own page number.
      final int position = i;
      tabs[i] = aty.findViewById(TABS[i]);
      tabs[i].setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          vp.setCurrentItem(position);
        }
      });
    }
    vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        for (int i = 0; i < tabs.length; i++) {
          // Colours change only when a page is selected, so before the first switch the tabs keep
          // their layout colours.
          tabs[i].setTextColor(aty.getResources().getColor(i == position ? R.color.colorAccent : R.color.colorBlack_Shen));
        }
      }
    });
    // A limit equal to the page count keeps all four chart fragments alive, so switching tabs does
    // not rebuild them.
    vp.setOffscreenPageLimit(pages.length);
    vp.setAdapter(new FmtPagerAdapter(aty.getFragmentManager(), Arrays.asList(pages), null));
  }

  public void onValueSelected(HisData data, double value) {
    // The daily, weekly and monthly charts show a date with open, high, low and close to two
    // decimals, plus volume.
    tv_info.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(data.getDate())
        + " 开" + DoubleUtil.format2Decimal(data.getOpen()) + " 高" + DoubleUtil.format2Decimal(data.getHigh())
        + " 低" + DoubleUtil.format2Decimal(data.getLow()) + " 收" + DoubleUtil.format2Decimal(data.getClose())
        + " 量" + data.getVol());
  }

  public void onValueNoSelected() {
    // Cleared when the chart reports that nothing is selected.
    tv_info.setText("");
  }

  public void onTimeValueSelected(HisData data, double value) {
    // The minute chart shows only the time of day, using the close as the price.
    tv_info.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(data.getDate())
        + " 价" + DoubleUtil.format2Decimal(data.getClose()) + " 量" + data.getVol());
  }

  public void onTimeValueNoSelected() {
    // Cleared when the minute chart reports that nothing is selected.
    tv_info.setText("");
  }
}
