package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

/**
 * Login screen. Shell for now; the screen itself comes later.
 */
public class LoginAty extends BaseActivity {

  public static Intent getStartIntent(Context context) {
    return new Intent(context, LoginAty.class);
  }
}
