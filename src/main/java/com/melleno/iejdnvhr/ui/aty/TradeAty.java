package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Trading screen of one trading account; hosts BuyFmt, SellFmt, CheDanFmt, ChiCangFmt and
 * QueryFmt. mode: 0 buy, 1 sell, 2 cancel, 3 holdings, 4 query. Shell for now; the screen itself
 * comes later.
 */
public class TradeAty extends BaseActivity {

  private String currentChildId;
  private String currentChildName;

  /**
   * code may be empty.
   */
  public static Intent getStartIntent(Context context, int mode, String childid, String code, String childname) {
    Intent intent = new Intent(context, TradeAty.class);
    intent.putExtra("mode", mode);
    intent.putExtra("childid", childid);
    intent.putExtra("code", code);
    intent.putExtra("childname", childname);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    currentChildId = getIntent().getStringExtra("childid");
    currentChildName = getIntent().getStringExtra("childname");
  }

  /**
   * Id of the trading account currently chosen here.
   */
  public String getCurrentChildId() {
    return currentChildId;
  }

  public String getCurrentChildName() {
    return currentChildName;
  }
}
