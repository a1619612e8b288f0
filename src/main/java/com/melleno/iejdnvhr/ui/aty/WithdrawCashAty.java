/*
 * Shows the withdrawable balance and the bound card from one info request made on every resume, so
 * a card bound in the card list appears on return. A withdrawal sends only the token and the typed
 * amount, and the amount is checked only for being non-empty.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.WithdrawBean;
import com.melleno.iejdnvhr.utils.StringUtil;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.Map;

/**
 * Withdraw: the withdrawable balance and the card from withdrawInfo, loaded again each time the
 * screen shows; tapping the card line opens the member's cards. The amount goes to withdraw; the
 * server refuses an amount above the balance, or any while no card is bound.
 */
public class WithdrawCashAty extends BaseActivity {

  private TextView tv_yue;
  private TextView tv_card;
  private EditText edit_money;
  /**
   * Request parameters for withdraw, cleared before each use so only token and money are sent.
   */
  private Map<String, String> map = new ArrayMap<>();

  /**
   * phone may be null when the account fetch has not succeeded yet.
   */
  public static Intent getStartIntent(Context context, String phone) {
    Intent intent = new Intent(context, WithdrawCashAty.class);
    intent.putExtra("phone", phone);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_withdraw_cash);
    initTitle("提现");
    findViewById(R.id.btn_withdraw).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        withdraw();
      }
    });
    findViewById(R.id.ll_card).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The phone from the start intent is masked here before it reaches the card list, which
        // matches the masked text UserSetAty passes.
        startActivity(BankCardListAty.getStartIntent(WithdrawCashAty.this,
            StringUtil.handleBankAndPhoneNumber(getIntent().getStringExtra("phone"))));
      }
    });
    tv_yue = findViewById(R.id.tv_yue);
    tv_card = findViewById(R.id.tv_card);
    edit_money = findViewById(R.id.edit_money);
  }

  @Override
  protected void onResume() {
    super.onResume();
    showLoading();
    RxNet.request(ApiManager.getInstance().withdrawInfo(UserUtil.getToken()), new RxNetCallBack<WithdrawBean>() {
      @Override
      public void onSuccess(WithdrawBean bean) {
        hideLoading();
        // The balance is shown as returned, followed by 元.
        tv_yue.setText(bean.getAccount() + "元");
        // An empty or null card shows 未绑定银行卡; otherwise the bank name and the masked card number
        // are shown.
        tv_card.setText(TextUtils.isEmpty(bean.getCard()) ? "未绑定银行卡"
            : bean.getBank() + " " + StringUtil.handleBankAndPhoneNumber(bean.getCard()));
      }

      @Override
      public void onFailure(String msg) {
        hideLoading();
        showToast(msg);
      }
    });
  }

  private void withdraw() {
    String money = edit_money.getText().toString();
    // Only an empty field is refused here; any other text is sent as typed and left to the server.
    if (TextUtils.isEmpty(money)) {
      showToast("请输入提现金额");
      return;
    }
    showLoading();
    map.clear();
    map.put("token", UserUtil.getToken());
    map.put("money", money);
    // The answer has no body to read, and the result goes to FinishCallBack with a null argument.
    RxNet.requestWithoutBody(ApiManager.getInstance().withdraw(map), new FinishCallBack(null));
  }
}
