package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

/**
 * Free-trial screen. Shell for now; the screen itself comes later.
 */
public class FreeTryAty extends BaseActivity {

  public static Intent getStartIntent(Context context) {
    return new Intent(context, FreeTryAty.class);
  }
}
