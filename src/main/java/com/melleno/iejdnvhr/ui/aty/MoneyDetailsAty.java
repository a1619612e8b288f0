package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

/**
 * Account money details (账户明细). Shell for now; the screen itself comes later.
 */
public class MoneyDetailsAty extends BaseActivity {

  public static Intent getStartIntent(Context context) {
    return new Intent(context, MoneyDetailsAty.class);
  }
}
