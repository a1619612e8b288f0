/*
 * The phone number is checked first for both buttons. The code button then sends only the mobile
 * to getCode. The register button checks, in order, the SMS code (only while yzmOpen), the
 * password and the agreement box. It then passes the reg request to LoginAty.login. yzmOpen is
 * read once, so the same value decides whether the code row shows and whether a "code" entry is
 * sent. The agreement text arrives separately from regAgreement and is rendered as HTML.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.AgreementBean;
import com.melleno.iejdnvhr.utils.StringUtil;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.Map;

/**
 * Registration screen: phone, an SMS code while the home tab's yzm_open flag is "1", a password of
 * letters and digits, and the agreement. A success logs the new user in and closes the screen.
 */
public class RegAty extends BaseActivity implements View.OnClickListener {

  EditText edit_phone;
  EditText edit_code;
  EditText edit_pwd;
  CheckBox cb_agree;
  TextView tv_agreement;
  private boolean yzmOpen;

  public static Intent getStartIntent(Context context) {
    return new Intent(context, RegAty.class);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_reg);
    initTitle("注册");
    edit_phone = findViewById(R.id.edit_phone);
    edit_code = findViewById(R.id.edit_code);
    edit_pwd = findViewById(R.id.edit_pwd);
    cb_agree = findViewById(R.id.cb_agree);
    tv_agreement = findViewById(R.id.tv_agreement);
    findViewById(R.id.tv_get_code).setOnClickListener(this);
    findViewById(R.id.btn_reg).setOnClickListener(this);
    // This is read only here, so a change to the stored flag while the screen is open neither
    // shows the code row nor adds "code" to the request.
    yzmOpen = "1".equals(UserUtil.getYzmOpen());
    findViewById(R.id.ll_code).setVisibility(yzmOpen ? View.VISIBLE : View.GONE);
    RxNet.request(ApiManager.getInstance().regAgreement(), new RxNetCallBack<AgreementBean>() {
      @Override
      public void onSuccess(AgreementBean data) {
        // getRegwap is parsed as HTML, so its markup is displayed formatted rather than as raw
        // tags.
        tv_agreement.setText(Html.fromHtml(data.getRegwap()));
      }

      @Override
      public void onFailure(String msg) {
        showToast(msg);
      }
    });
  }

  @Override
  public void onClick(View view) {
    // The phone is checked before the clicked view is told apart, so both buttons need it. Because
    // of trim, a phone of only spaces counts as empty.
    String phone = edit_phone.getText().toString().trim();
    if (TextUtils.isEmpty(phone)) {
      showToast("请输入手机号");
      return;
    }
    Map<String, String> map = new ArrayMap<>();
    map.put("mobile", phone);
    if (view.getId() == R.id.tv_get_code) {
      // The code request stops here and carries only the "mobile" entry. The password and
      // agreement checks below do not apply to it.
      RxNet.requestWithoutBody(ApiManager.getInstance().getCode(map), new ToastCallBack());
      return;
    }
    // The password is not trimmed, so spaces are checked and sent exactly as typed.
    String pwd = edit_pwd.getText().toString();
    if (yzmOpen && TextUtils.isEmpty(edit_code.getText())) {
      showToast("请输入验证码");
      return;
    }
    if (!StringUtil.containNumberAndLetter(pwd)) {
      showToast("密码须为6-16位字母和数字组合");
      return;
    }
    if (!cb_agree.isChecked()) {
      showToast("请先阅读并同意注册协议");
      return;
    }
    // The map still holds "mobile", so the request sends mobile and password, plus "code" when
    // yzmOpen.
    map.put("password", pwd);
    if (yzmOpen) {
      map.put("code", edit_code.getText().toString().trim());
    }
    // Registration is not called here. The reg observable is handed to LoginAty.login along with
    // the phone.
    LoginAty.login(this, ApiManager.getInstance().reg(map), phone, "", false);
  }
}
