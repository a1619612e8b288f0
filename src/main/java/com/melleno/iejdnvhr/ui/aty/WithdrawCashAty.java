package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

/**
 * Withdraw screen. Shell for now; the screen itself comes later.
 */
public class WithdrawCashAty extends BaseActivity {

  /**
   * phone may be null when the account fetch has not succeeded yet.
   */
  public static Intent getStartIntent(Context context, String phone) {
    Intent intent = new Intent(context, WithdrawCashAty.class);
    intent.putExtra("phone", phone);
    return intent;
  }
}
