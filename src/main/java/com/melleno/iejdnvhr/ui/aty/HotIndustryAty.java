package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

/**
 * Full list of hot sectors. Shell for now; the screen itself comes later.
 */
public class HotIndustryAty extends BaseActivity {

  public static Intent getStartIntent(Context context) {
    return new Intent(context, HotIndustryAty.class);
  }
}
