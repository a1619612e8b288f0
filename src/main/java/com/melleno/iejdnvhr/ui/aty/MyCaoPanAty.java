package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

/**
 * The user's trading accounts (我的操盘). Shell for now; the screen itself comes later.
 */
public class MyCaoPanAty extends BaseActivity {

  public static Intent getStartIntent(Context context) {
    return new Intent(context, MyCaoPanAty.class);
  }
}
