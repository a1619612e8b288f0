package com.melleno.iejdnvhr.ui.aty;

import com.melleno.iejdnvhr.klinelib.model.HisData;

/**
 * Stock charts with limit lines; hosts the K2 chart fragments, which report chart selection to the
 * four methods below. Shell for now; the screen itself comes later.
 */
public class StockAty extends BaseActivity {

  public void onValueSelected(HisData data, double value) {
  }

  public void onValueNoSelected() {
  }

  public void onTimeValueSelected(HisData data, double value) {
  }

  public void onTimeValueNoSelected() {
  }
}
