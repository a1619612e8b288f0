package com.melleno.iejdnvhr.ui.aty;

/**
 * Invite details; hosts SpreadInviteFmt. Shell for now; the screen itself comes later.
 */
public class SpreadDetailsAty extends BaseActivity {

  /**
   * Agent id of the user; 0 until the screen loads it.
   */
  private int agent_id;

  public int getAgent_id() {
    return agent_id;
  }
}
