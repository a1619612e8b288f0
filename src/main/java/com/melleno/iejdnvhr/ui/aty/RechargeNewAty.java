package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

/**
 * Recharge screen. Shell for now; the screen itself comes later.
 */
public class RechargeNewAty extends BaseActivity {

  public static Intent getStartIntent(Context context) {
    return new Intent(context, RechargeNewAty.class);
  }
}
