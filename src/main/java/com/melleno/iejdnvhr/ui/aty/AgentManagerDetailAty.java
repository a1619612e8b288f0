package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

import com.melleno.iejdnvhr.data.entity.InvitePeopleBean;

/**
 * Details of one invited person, seen by an agent. Shell for now; the screen itself comes later.
 */
public class AgentManagerDetailAty extends BaseActivity {

  /**
   * yongjin_bili is the agent's own rate, as AgentSpreadAty.getYongjin_bili returns it.
   */
  public static Intent getStartIntent(Context context, InvitePeopleBean bean, String yongjin_bili) {
    Intent intent = new Intent(context, AgentManagerDetailAty.class);
    intent.putExtra("bean", bean);
    intent.putExtra("yongjin_bili", yongjin_bili);
    return intent;
  }
}
