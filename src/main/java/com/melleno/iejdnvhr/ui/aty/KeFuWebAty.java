package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

/**
 * Web page with a title bar; url may be null. Shell for now; the screen itself comes later.
 */
public class KeFuWebAty extends BaseActivity {

  public static Intent getStartIntent(Context context, String title, String url) {
    Intent intent = new Intent(context, KeFuWebAty.class);
    intent.putExtra("title", title);
    intent.putExtra("url", url);
    return intent;
  }
}
