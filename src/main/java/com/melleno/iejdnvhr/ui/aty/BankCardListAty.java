/*
 * Lists the member's bank cards and leads to the card form for adding or editing. The list is
 * fetched in onResume, so it also reloads after returning from the form. For a delete, the tapped
 * card's id is kept in delId while a confirmation dialog shows; onSureListener then sends delBank
 * with that id and fetches the list again on success.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.BankListBean;
import com.melleno.iejdnvhr.ui.adapter.BankCardListAdapter;
import com.melleno.iejdnvhr.ui.dialog.CommonDialogFmt;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.Map;

/**
 * 我的银行卡: the member's cards, loaded again each time the screen shows. 添加 opens the empty card
 * form, 修改 the form of that card, and 删除 asks before deleting it.
 */
public class BankCardListAty extends BaseActivity implements CommonDialogFmt.OnSureListener {

  private BankCardListAdapter adapter;
  /**
   * Id of the card the open delete dialog refers to; it is set just before the dialog shows and
   * read when the delete is confirmed.
   */
  private String delId;

  /**
   * username is shown on every card.
   */
  public static Intent getStartIntent(Context context, String username) {
    Intent intent = new Intent(context, BankCardListAty.class);
    intent.putExtra("username", username);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_list);
    initTitle("我的银行卡");
    TextView tvRight = findViewById(R.id.tv_right);
    tvRight.setText("添加");
    tvRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(BankCardEditAty.getStartIntent(BankCardListAty.this, null));
      }
    });
    adapter = new BankCardListAdapter(R.layout.item_bank_card, getIntent().getStringExtra("username"));
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
        // Both child buttons act on this row's card id: tv_update opens the form, and any other
        // child view is taken as delete.
        String id = adapter.getItem(position).getId();
        if (view.getId() == R.id.tv_update) {
          startActivity(BankCardEditAty.getStartIntent(BankCardListAty.this, id));
        } else {
          delId = id;
          CommonDialogFmt.newInstance(true, "del_bank", "删除银行卡", "确定删除该银行卡？", "删除", "取消")
              .show(getFragmentManager(), "del_bank");
        }
      }
    });
    initList(R.id.recyclerView, adapter);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Fetching here instead of in onCreate also covers the first display, since onResume follows
    // onCreate.
    getData();
  }

  private void getData() {
    showLoading();
    RxNet.request(ApiManager.getInstance().getBankCardList(UserUtil.getToken()), new RxNetCallBack<BankListBean>() {
      @Override
      public void onSuccess(BankListBean bean) {
        hideLoading();
        // setNewData replaces the whole list, so a deleted or edited card shows in its current
        // state.
        adapter.setNewData(bean.getBanks());
      }

      @Override
      public void onFailure(String msg) {
        hideLoading();
        showToast(msg);
      }
    });
  }

  @Override
  public void onSureListener(String action) {
    // The action string goes unused; the card to delete comes from delId.
    Map<String, String> map = new ArrayMap<>();
    map.put("token", UserUtil.getToken());
    map.put("id", delId);
    RxNet.requestWithoutBody(ApiManager.getInstance().delBank(map), new ToastCallBack() {
      @Override
      public void onSuccess(String msg) {
        // super shows the server's message before the list is fetched again.
        super.onSuccess(msg);
        getData();
      }
    });
  }
}
