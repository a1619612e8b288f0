package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

import com.melleno.iejdnvhr.klinelib.model.HisData;

import java.util.ArrayList;

/**
 * Stock details; hosts the K chart fragments, which report chart selection to the four methods
 * below. Shell for now; the screen itself comes later.
 */
public class StockDetailsAty extends BaseActivity {

  /**
   * codeList may be null.
   */
  public static Intent getStartIntent(Context context, String code, ArrayList<String> codeList) {
    Intent intent = new Intent(context, StockDetailsAty.class);
    intent.putExtra("code", code);
    intent.putStringArrayListExtra("codeList", codeList);
    return intent;
  }

  public void onValueSelected(HisData data, double value) {
  }

  public void onValueNoSelected() {
  }

  public void onTimeValueSelected(HisData data, double value) {
  }

  public void onTimeValueNoSelected() {
  }
}
