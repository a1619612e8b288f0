package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

/**
 * Agent's spread page; hosts PeopleManagerFmt. Shell for now; the screen itself comes later.
 */
public class AgentSpreadAty extends BaseActivity {

  /**
   * The agent's commission rate; null until the screen loads it.
   */
  private String yongjin_bili;

  public static Intent getStartIntent(Context context) {
    return new Intent(context, AgentSpreadAty.class);
  }

  public String getYongjin_bili() {
    return yongjin_bili;
  }
}
