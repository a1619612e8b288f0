package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

/**
 * One document (title and content). Shell for now; the screen itself comes later.
 */
public class TextDetailAty extends BaseActivity {

  public static Intent getStartIntent(Context context, String id, String type) {
    Intent intent = new Intent(context, TextDetailAty.class);
    intent.putExtra("id", id);
    intent.putExtra("type", type);
    return intent;
  }
}
