package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

/**
 * Gifted management fee list (赠送管理费). Shell for now; the screen itself comes later.
 */
public class GiveGuanliFeeAty extends BaseActivity {

  public static Intent getStartIntent(Context context) {
    return new Intent(context, GiveGuanliFeeAty.class);
  }
}
