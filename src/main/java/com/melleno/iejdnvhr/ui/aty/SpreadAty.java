package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

/**
 * Invite/spread screen for users who are not agents. Shell for now; the screen itself comes later.
 */
public class SpreadAty extends BaseActivity {

  public static Intent getStartIntent(Context context) {
    return new Intent(context, SpreadAty.class);
  }
}
