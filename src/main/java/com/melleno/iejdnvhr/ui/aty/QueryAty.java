package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

import com.melleno.iejdnvhr.ui.dialog.SelectDateDialog;

/**
 * Trade records of one trading account. mode: 1 orders, 2 deals, 3 deliveries, 4 money flow,
 * 5 ex-rights. Shell for now; the screen itself comes later.
 */
public class QueryAty extends BaseActivity implements SelectDateDialog.OnSelectedListener {

  public static Intent getStartIntent(Context context, int mode, String childid, String childname) {
    Intent intent = new Intent(context, QueryAty.class);
    intent.putExtra("mode", mode);
    intent.putExtra("childid", childid);
    intent.putExtra("childname", childname);
    return intent;
  }

  /**
   * The date picker reports the chosen start or end date (yyyy-MM-dd) here.
   */
  @Override
  public void onSelectListener(String time, boolean isKaiShiSj) {
  }
}
