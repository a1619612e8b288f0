/*
 * Builds one MoneyDetailFmt page for each child of the tab strip and passes each page its position
 * as the "type" argument. The strip and the ViewPager drive each other: a tap on a tab moves the
 * pager, and a page change recolors the tabs through selectTab. Every page is kept alive
 * offscreen.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.ui.adapter.FmtPagerAdapter;
import com.melleno.iejdnvhr.ui.fmt.MoneyDetailFmt;

import java.util.ArrayList;
import java.util.List;

/**
 * Account money details (账户明细): one MoneyDetailFmt page per tab; a tab's position is the
 * money-log type it lists (0 all, 1 充值, 2 提现, 3 保证金, 4 管理费).
 */
public class MoneyDetailsAty extends BaseActivity {

  /**
   * Every child of this strip is a tab, and its position matches its page; selectTab casts each
   * child to TextView.
   */
  private LinearLayout ll_tabs;

  public static Intent getStartIntent(Context context) {
    return new Intent(context, MoneyDetailsAty.class);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_money_details);
    initTitle("账户明细");
    ll_tabs = findViewById(R.id.ll_tabs);
    final ViewPager vp = findViewById(R.id.vp);
    List<Fragment> fmts = new ArrayList<>();
    // The page count follows the number of tab views in aty_money_details, so adding a tab view
    // there also adds a page.
    for (int i = 0; i < ll_tabs.getChildCount(); i++) {
      Bundle args = new Bundle();
      args.putInt("type", i);
      MoneyDetailFmt fmt = new MoneyDetailFmt();
      fmt.setArguments(args);
      fmts.add(fmt);
      // Copied to a final local because the anonymous listener cannot capture the loop variable i.
      final int position = i;
      ll_tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          vp.setCurrentItem(position);
        }
      });
    }
    vp.setAdapter(new FmtPagerAdapter(getFragmentManager(), fmts, null));
    // A limit equal to the page count keeps every page's fragment attached while the user switches
    // tabs.
    vp.setOffscreenPageLimit(fmts.size());
    vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        selectTab(position);
      }
    });
    // ViewPager does not call onPageSelected for the first page it shows, so tab 0 is colored here
    // by hand.
    selectTab(0);
  }

  /**
   * Colors the tab at position with colorAccent and all the others with colorBlack_Shen; any tab
   * that is not a TextView would throw ClassCastException.
   */
  private void selectTab(int position) {
    for (int i = 0; i < ll_tabs.getChildCount(); i++) {
      ((TextView) ll_tabs.getChildAt(i)).setTextColor(getResources().getColor(
          i == position ? R.color.colorAccent : R.color.colorBlack_Shen));
    }
  }
}
