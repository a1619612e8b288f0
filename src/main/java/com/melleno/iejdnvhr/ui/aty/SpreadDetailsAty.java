package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melleno.iejdnvhr.ui.fmt.SpreadInviteFmt;
import com.melleno.iejdnvhr.ui.fmt.SpreadYongjinFmt;

/**
 * Invite details: the invited people and the rewards, as two pages.
 */
public class SpreadDetailsAty extends BaseActivity {

  /**
   * Agent id of the user, as SpreadAty passes it.
   */
  private int agent_id;

  /**
   * The id is passed as an int extra under "agent_id".
   */
  public static Intent getStartIntent(Context context, int agent_id) {
    Intent intent = new Intent(context, SpreadDetailsAty.class);
    intent.putExtra("agent_id", agent_id);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 0 when the extra is missing.
    agent_id = getIntent().getIntExtra("agent_id", 0);
    // The titles follow the page order: invite records first, rewards second.
    initPager("邀请明细", new String[]{"邀请记录", "奖励记录"}, new SpreadInviteFmt(), new SpreadYongjinFmt());
  }

  /**
   * Read through this getter; it is 0 when no id was passed.
   */
  public int getAgent_id() {
    return agent_id;
  }
}
