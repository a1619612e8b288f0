package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;

import com.melleno.iejdnvhr.ui.dialog.SelectHeaderDialog;

/**
 * Account settings. Shell for now; the screen itself comes later.
 */
public class UserSetAty extends BaseActivity implements SelectHeaderDialog.UploadListener {

  public static Intent getStartIntent(Context context) {
    return new Intent(context, UserSetAty.class);
  }

  /**
   * The avatar dialog reports the local and the uploaded path here.
   */
  @Override
  public void uploadSuccess(String imgPath, String serverPath) {
  }
}
