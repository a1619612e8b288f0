/*
 * Loads the user's info once on create to show the masked phone and the round avatar, then routes
 * taps on the avatar and bank rows through onClick. A new avatar uploaded from SelectHeaderDialog
 * comes back through uploadSuccess and replaces the picture without reloading the info.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.UserInfoBean;
import com.melleno.iejdnvhr.ui.dialog.SelectHeaderDialog;
import com.melleno.iejdnvhr.utils.ImageUtil;
import com.melleno.iejdnvhr.utils.StringUtil;
import com.melleno.iejdnvhr.utils.UserUtil;

/**
 * Account settings: the user's phone and avatar. Tapping the avatar row opens SelectHeaderDialog,
 * which reports the uploaded avatar back through UploadListener; the 我的银行卡 row opens the
 * member's cards.
 */
public class UserSetAty extends BaseActivity implements SelectHeaderDialog.UploadListener, View.OnClickListener {

  ImageView iv_header;
  TextView tv_phone;

  public static Intent getStartIntent(Context context) {
    return new Intent(context, UserSetAty.class);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_user_set);
    initTitle("账户设置");
    iv_header = findViewById(R.id.iv_header);
    tv_phone = findViewById(R.id.tv_phone);
    findViewById(R.id.ll_header).setOnClickListener(this);
    findViewById(R.id.ll_bank).setOnClickListener(this);
    RxNet.request(ApiManager.getInstance().getUserInfo(UserUtil.getToken()), new RxNetCallBack<UserInfoBean>() {
      @Override
      public void onSuccess(UserInfoBean data) {
        // The phone is shown masked by handleBankAndPhoneNumber, and this same text is later
        // handed to the card list.
        tv_phone.setText(StringUtil.handleBankAndPhoneNumber(data.getMobile()));
        ImageUtil.loadNetCirclePic(UserSetAty.this, data.getHead_img(), iv_header);
      }

      @Override
      public void onFailure(String msg) {
        showToast(msg);
      }
    });
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.ll_bank) {
      // Passes the phone as displayed, already masked, or an empty text if the info has not loaded
      // yet.
      startActivity(BankCardListAty.getStartIntent(this, tv_phone.getText().toString()));
    } else {
      // Only ll_header and ll_bank use this listener, so any other id is the avatar row.
      SelectHeaderDialog.newInstance().show(getFragmentManager(), "select_header");
    }
  }

  /**
   * The avatar dialog reports the local and the uploaded path here.
   */
  @Override
  public void uploadSuccess(String imgPath, String serverPath) {
    // Loads the uploaded picture from serverPath, the same way the info fetch loads head_img.
    ImageUtil.loadNetCirclePic(this, serverPath, iv_header);
  }
}
