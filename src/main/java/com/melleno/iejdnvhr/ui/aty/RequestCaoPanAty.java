package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

import com.melleno.iejdnvhr.ui.dialog.SelectCaoPanDateDialog;

/**
 * Trading-account application. type: 1 by day, 2 VIP, 3 by month, 5 interest-free. Shell for now;
 * the screen itself comes later.
 */
public class RequestCaoPanAty extends BaseActivity implements SelectCaoPanDateDialog.OnSelectedListener {

  public static Intent getStartIntent(Context context, int type) {
    Intent intent = new Intent(context, RequestCaoPanAty.class);
    intent.putExtra("type", type);
    return intent;
  }

  /**
   * The duration picker reports the chosen number of days or months here.
   */
  @Override
  public void onSelectListener(int type, int number) {
  }
}
