package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

/**
 * Message list. Shell for now; the screen itself comes later.
 */
public class MsgAty extends BaseActivity {

  public static Intent getStartIntent(Context context) {
    return new Intent(context, MsgAty.class);
  }
}
