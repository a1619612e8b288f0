/*
 * Creates three CaoPanChildFmt pages, each given its index as the "status" argument, and shows
 * them in a ViewPager titled 全部, 操盘中 and 已结束 in that order.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.ui.adapter.FmtPagerAdapter;
import com.melleno.iejdnvhr.ui.fmt.CaoPanChildFmt;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's trading accounts (我的操盘): one CaoPanChildFmt page per status, 0 for all.
 */
public class MyCaoPanAty extends BaseActivity {

  public static Intent getStartIntent(Context context) {
    return new Intent(context, MyCaoPanAty.class);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_my_caopan);
    initTitle("我的操盘");
    List<Fragment> fmts = new ArrayList<>();
    // Status i is page i and title i, so the loop bound, the title array and the offscreen limit
    // must change together.
    for (int status = 0; status < 3; status++) {
      Bundle bundle = new Bundle();
      bundle.putInt("status", status);
      CaoPanChildFmt fmt = new CaoPanChildFmt();
      fmt.setArguments(bundle);
      fmts.add(fmt);
    }
    ViewPager vp = findViewById(R.id.vp);
    // A limit of 3 keeps both of the other pages alive whichever page is shown.
    vp.setOffscreenPageLimit(3);
    vp.setAdapter(new FmtPagerAdapter(getFragmentManager(), fmts, new String[]{"全部", "操盘中", "已结束"}));
  }
}
