/*
 * Fills and submits the bank card form. onCreate reads an optional card id; with an id, it loads
 * the card from getBankinfoById, filling both the texts and the province and city tags. Province
 * and city are picked through PickCallBack dialogs. The city list is requested with the picked
 * province's id, which is why a tap on city needs a province tag first. submit refuses any empty
 * field, then sends the tags as ids under the loading overlay to addBank or updateBankCard, and
 * FinishCallBack closes the screen on success.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.melleno.iejdnvhr.data.entity.CityBean;
import com.melleno.iejdnvhr.data.entity.OneBankInfoBean;
import com.melleno.iejdnvhr.data.entity.ProvinceBean;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.List;
import java.util.Map;

/**
 * The card form: bank name, card number, branch, and the province and city picked from getProvince
 * and getCity (the picked id is kept as the view's tag). With a card id it edits that card, filled
 * from getBankinfoById; without one it adds a card.
 */
public class BankCardEditAty extends BaseActivity implements View.OnClickListener {

  private EditText edit_bank_name;
  private EditText edit_card;
  private EditText edit_branch;
  private TextView tv_province;
  private TextView tv_city;
  /**
   * The card being edited, or null when adding; it picks both the title and which request submit
   * sends.
   */
  private String id;

  /**
   * id is null to add a card.
   */
  public static Intent getStartIntent(Context context, String id) {
    Intent intent = new Intent(context, BankCardEditAty.class);
    intent.putExtra("id", id);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_bank_card_edit);
    id = getIntent().getStringExtra("id");
    initTitle(id == null ? "添加银行卡" : "修改银行卡");
    edit_bank_name = findViewById(R.id.edit_bank_name);
    edit_card = findViewById(R.id.edit_card);
    edit_branch = findViewById(R.id.edit_branch);
    tv_province = findViewById(R.id.tv_province);
    tv_city = findViewById(R.id.tv_city);
    tv_province.setOnClickListener(this);
    tv_city.setOnClickListener(this);
    findViewById(R.id.btn_submit).setOnClickListener(this);
    // Adding needs nothing loaded, so the fetch below runs only when editing.
    if (id == null) {
      return;
    }
    RxNet.request(ApiManager.getInstance().getBankinfoById(params("id", id)), new RxNetCallBack<OneBankInfoBean>() {
      @Override
      public void onSuccess(OneBankInfoBean bean) {
        OneBankInfoBean.BankinfoBean b = bean.getBankinfo();
        edit_bank_name.setText(b.getBank_name());
        edit_card.setText(b.getCard());
        edit_branch.setText(b.getBranch());
        tv_province.setText(b.getProvince());
        // The ids go into tags so that submit can send ids while the texts show names; the city
        // request reads the province tag.
        tv_province.setTag(b.getProvince_id());
        tv_city.setText(b.getCity());
        tv_city.setTag(b.getCity_id());
      }

      @Override
      public void onFailure(String msg) {
        showToast(msg);
      }
    });
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_province:
        // Provinces are requested with pid "0"; the id of the chosen province later becomes the
        // pid of the city request.
        RxNet.request(ApiManager.getInstance().getProvince(params("pid", "0")), new PickCallBack<ProvinceBean>(tv_province) {
          @Override
          String[] item(ProvinceBean p) {
            return new String[]{p.getId(), p.getName()};
          }
        });
        break;
      case R.id.tv_city:
        // With no province picked, the tap shows the province field's hint as a prompt and sends
        // no request.
        if (tv_province.getTag() == null) {
          showToast(tv_province.getHint().toString());
          return;
        }
        RxNet.request(ApiManager.getInstance().getCity(params("pid", (String) tv_province.getTag())), new PickCallBack<CityBean>(tv_city) {
          @Override
          String[] item(CityBean c) {
            return new String[]{c.getId(), c.getName()};
          }
        });
        break;
      case R.id.btn_submit:
        submit();
        break;
    }
  }

  private void submit() {
    // An empty field is refused with its own hint.
    for (TextView field : new TextView[]{edit_bank_name, edit_card, edit_branch, tv_province, tv_city}) {
      // Province and city are checked by their text, and a pick or the initial load sets text and
      // tag together, so a non-empty text comes with an id to send.
      if (TextUtils.isEmpty(field.getText())) {
        showToast(field.getHint().toString());
        return;
      }
    }
    Map<String, String> map = params("bank_name", edit_bank_name.getText().toString());
    map.put("card", edit_card.getText().toString());
    map.put("branch", edit_branch.getText().toString());
    map.put("provinces_id", (String) tv_province.getTag());
    map.put("city_id", (String) tv_city.getTag());
    // The overlay stays until FinishCallBack hides it, on success or on failure.
    showLoading();
    if (id == null) {
      RxNet.requestWithoutBody(ApiManager.getInstance().addBank(map), new FinishCallBack(null));
    } else {
      // Only an update carries the card id; otherwise both requests send the same fields.
      map.put("id", id);
      RxNet.requestWithoutBody(ApiManager.getInstance().updateBankCard(map), new FinishCallBack(null));
    }
  }

  /**
   * A new request map with the token and one more field.
   */
  private static Map<String, String> params(String key, String value) {
    Map<String, String> map = new ArrayMap<>();
    map.put("token", UserUtil.getToken());
    map.put(key, value);
    return map;
  }

  /**
   * Lists the answer's names in a dialog; the picked one's name and id go to tv. Picking a
   * province empties the city.
   */
  private abstract class PickCallBack<T> implements RxNetCallBack<List<T>> {
    /**
     * The field this picker fills; its hint is also the dialog's title.
     */
    private final TextView tv;

    PickCallBack(TextView tv) {
      this.tv = tv;
    }

    /**
     * The item's id and name.
     */
    abstract String[] item(T t);

    @Override
    public void onSuccess(final List<T> list) {
      // Names are listed in the server's order, so the dialog's which index points back into list.
      String[] names = new String[list.size()];
      for (int i = 0; i < names.length; i++) {
        names[i] = item(list.get(i))[1];
      }
      new AlertDialog.Builder(BankCardEditAty.this).setTitle(tv.getHint()).setItems(names, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // item is called again on the chosen element to get its name and its id.
          tv.setText(item(list.get(which))[1]);
          tv.setTag(item(list.get(which))[0]);
          // A new province makes any chosen city stale, so the city's text and tag are cleared and
          // must be picked again before submit will pass.
          if (tv == tv_province) {
            tv_city.setText("");
            tv_city.setTag(null);
          }
        }
      }).show();
    }

    @Override
    public void onFailure(String msg) {
      showToast(msg);
    }
  }
}
