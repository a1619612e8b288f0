package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

/**
 * Help center. Shell for now; the screen itself comes later.
 */
public class HelpCenterAty extends BaseActivity {

  public static Intent getStartIntent(Context context, int type) {
    Intent intent = new Intent(context, HelpCenterAty.class);
    intent.putExtra("type", type);
    return intent;
  }
}
