package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Stock search. With isSelect true it is opened for a result and returns the chosen code under
 * "code". Shell for now; the screen itself comes later.
 */
public class SearchStockAty extends BaseActivity {

  public static Intent getStartIntent(Context context, boolean isSelect) {
    Intent intent = new Intent(context, SearchStockAty.class);
    intent.putExtra("isSelect", isSelect);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // SellFmt reads the result intent without a null check, so a result is always set.
    if (getIntent().getBooleanExtra("isSelect", false)) {
      setResult(RESULT_CANCELED, new Intent().putExtra("code", ""));
    }
  }
}
