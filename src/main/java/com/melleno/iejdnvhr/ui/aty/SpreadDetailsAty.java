package com.melleno.iejdnvhr.ui.aty;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.ui.adapter.FmtPagerAdapter;
import com.melleno.iejdnvhr.ui.fmt.SpreadInviteFmt;
import com.melleno.iejdnvhr.ui.fmt.SpreadYongjinFmt;

import java.util.Arrays;

/**
 * Invite details: the invited people and the rewards, as two pages.
 */
public class SpreadDetailsAty extends BaseActivity {

  /**
   * Agent id of the user, as SpreadAty passes it.
   */
  private int agent_id;

  public static Intent getStartIntent(Context context, int agent_id) {
    Intent intent = new Intent(context, SpreadDetailsAty.class);
    intent.putExtra("agent_id", agent_id);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_pager);
    agent_id = getIntent().getIntExtra("agent_id", 0);
    ((TextView) findViewById(R.id.tv_biaoti)).setText("邀请明细");
    findViewById(R.id.iv_fanhui).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
    viewPager.setOffscreenPageLimit(2);
    viewPager.setAdapter(new FmtPagerAdapter(getFragmentManager(),
        Arrays.<Fragment>asList(new SpreadInviteFmt(), new SpreadYongjinFmt()), new String[]{"邀请记录", "奖励记录"}));
  }

  public int getAgent_id() {
    return agent_id;
  }
}
