package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

/**
 * Trade history (成交记录) of one trading account. Shell for now; the screen itself comes later.
 */
public class LiShiYKDetailAty extends BaseActivity {

  public static Intent getStartIntent(Context context, String childid, String childname) {
    Intent intent = new Intent(context, LiShiYKDetailAty.class);
    intent.putExtra("childid", childid);
    intent.putExtra("childname", childname);
    return intent;
  }
}
