package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

/**
 * Web page opened from a banner. Shell for now; the screen itself comes later.
 */
public class WebAty extends BaseActivity {

  public static Intent getStartIntent(Context context, String title, String url) {
    Intent intent = new Intent(context, WebAty.class);
    intent.putExtra("title", title);
    intent.putExtra("url", url);
    return intent;
  }
}
