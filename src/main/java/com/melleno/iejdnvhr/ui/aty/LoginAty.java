package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.BaseResponse;
import com.melleno.iejdnvhr.data.entity.LoginResBean;
import com.melleno.iejdnvhr.utils.SharedPrefsUtil;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Login screen: phone and password, with a remember-password box. A success stores the token and
 * the account and closes the screen; the tabs refresh themselves when shown again.
 */
public class LoginAty extends BaseActivity implements View.OnClickListener {

  EditText edit_phone;
  EditText edit_pwd;
  CheckBox cb_remember;

  public static Intent getStartIntent(Context context) {
    return new Intent(context, LoginAty.class);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_login);
    initTitle("登录");
    edit_phone = findViewById(R.id.edit_phone);
    edit_pwd = findViewById(R.id.edit_pwd);
    cb_remember = findViewById(R.id.cb_remember);
    findViewById(R.id.btn_login).setOnClickListener(this);
    // The password is only kept when the box was ticked at the last login.
    edit_phone.setText(SharedPrefsUtil.getValue(this, "username", ""));
    if (SharedPrefsUtil.getValue(this, "isremeber", false)) {
      cb_remember.setChecked(true);
      edit_pwd.setText(SharedPrefsUtil.getValue(this, "password", ""));
    }
  }

  @Override
  public void onClick(View view) {
    String phone = edit_phone.getText().toString().trim();
    String pwd = edit_pwd.getText().toString();
    if (TextUtils.isEmpty(phone)) {
      showToast("请输入手机号");
      return;
    }
    if (TextUtils.isEmpty(pwd)) {
      showToast("请输入密码");
      return;
    }
    Map<String, String> map = new ArrayMap<>();
    map.put("mobile", phone);
    map.put("password", pwd);
    login(this, ApiManager.getInstance().loginByPwd(map), phone, cb_remember.isChecked() ? pwd : "", cb_remember.isChecked());
  }

  /**
   * Sends a login or a registration; a success keeps the token and the phone (pwd is kept with
   * remember) and closes aty. RegAty signs in through here too.
   */
  static void login(final BaseActivity aty, Observable<BaseResponse<LoginResBean>> request, final String phone,
      final String pwd, final boolean remember) {
    aty.showLoading();
    RxNet.request(request, new RxNetCallBack<LoginResBean>() {
      @Override
      public void onSuccess(LoginResBean data) {
        aty.hideLoading();
        UserUtil.handleLoginResult(data.getToken());
        UserUtil.handleLoginPwd(aty, phone, pwd, remember);
        aty.finish();
      }

      @Override
      public void onFailure(String msg) {
        aty.hideLoading();
        aty.showToast(msg);
      }
    });
  }
}
