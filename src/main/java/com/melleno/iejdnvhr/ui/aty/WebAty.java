package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

/**
 * Web page opened from a banner; the same screen as KeFuWebAty.
 */
public class WebAty extends KeFuWebAty {

  /**
   * Only title and url are passed; the rest of the screen is KeFuWebAty's.
   */
  public static Intent getStartIntent(Context context, String title, String url) {
    Intent intent = new Intent(context, WebAty.class);
    intent.putExtra("title", title);
    intent.putExtra("url", url);
    return intent;
  }
}
