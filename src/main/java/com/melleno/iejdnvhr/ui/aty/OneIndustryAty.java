package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

/**
 * Stocks of one sector. Shell for now; the screen itself comes later.
 */
public class OneIndustryAty extends BaseActivity {

  public static Intent getStartIntent(Context context, String name, String id) {
    Intent intent = new Intent(context, OneIndustryAty.class);
    intent.putExtra("name", name);
    intent.putExtra("id", id);
    return intent;
  }
}
