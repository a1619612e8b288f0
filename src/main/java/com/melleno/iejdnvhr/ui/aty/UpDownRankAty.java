package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

/**
 * Gainers or losers ranking. Shell for now; the screen itself comes later.
 */
public class UpDownRankAty extends BaseActivity {

  /**
   * isUp true opens the gainers, false the losers.
   */
  public static Intent getStartIntent(Context context, String title, boolean isUp) {
    Intent intent = new Intent(context, UpDownRankAty.class);
    intent.putExtra("title", title);
    intent.putExtra("isUp", isUp);
    return intent;
  }
}
