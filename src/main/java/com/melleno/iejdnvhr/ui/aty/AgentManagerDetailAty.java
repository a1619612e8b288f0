/*
 * Shows one invited person, passed in the start intent as a parcelable, with their phone, rate and
 * agent state, plus the people from lookPeople, fetched once in onCreate. Both buttons share
 * onClick, which starts from param's token and id. btn_set sends the typed rate to setFanYongBiLi
 * and stores the rate the server returns; btn_stop sends the opposite agent state to restartAgent.
 * Each success updates bean first, then showState redraws the rate text and button label from it,
 * so the screen only shows what the server accepted.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.InvitePeopleBean;
import com.melleno.iejdnvhr.data.entity.LookPeopleBean;
import com.melleno.iejdnvhr.data.entity.SetFanYongBean;
import com.melleno.iejdnvhr.ui.adapter.LookPeopleAdapter;
import com.melleno.iejdnvhr.utils.StringUtil;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.List;
import java.util.Map;

/**
 * Details of one invited person, seen by an agent: the people they invited, their rebate rate
 * (at most the agent's own) and stopping or restarting them as an agent.
 */
public class AgentManagerDetailAty extends BaseActivity implements View.OnClickListener {

  private InvitePeopleBean bean;
  private TextView tvRate;
  private TextView btnStop;

  /**
   * yongjin_bili is the agent's own rate, as AgentSpreadAty.getYongjin_bili returns it.
   */
  public static Intent getStartIntent(Context context, InvitePeopleBean bean, String yongjin_bili) {
    Intent intent = new Intent(context, AgentManagerDetailAty.class);
    // onCreate reads the bean back with getParcelableExtra under this same "bean" key.
    intent.putExtra("bean", bean);
    intent.putExtra("yongjin_bili", yongjin_bili);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_agent_manager_detail);
    // Read before any view is filled, because showState and param both depend on it.
    bean = getIntent().getParcelableExtra("bean");
    initTitle("会员详情");
    ((TextView) findViewById(R.id.tv_phone)).setText(StringUtil.handleBankAndPhoneNumber(bean.getMobile()));
    ((EditText) findViewById(R.id.et_rate)).setHint("返佣比例(%)，不超过" + getIntent().getStringExtra("yongjin_bili"));
    tvRate = findViewById(R.id.tv_rate);
    btnStop = findViewById(R.id.btn_stop);
    // showState writes to tvRate and btnStop, so it can only run after both have been found.
    showState();
    findViewById(R.id.btn_set).setOnClickListener(this);
    btnStop.setOnClickListener(this);
    final LookPeopleAdapter adapter = new LookPeopleAdapter(R.layout.item_look_people);
    initList(R.id.recyclerView, adapter);
    // Loaded once per creation; a failure only shows the message and leaves the list as it was.
    RxNet.request(ApiManager.getInstance().lookPeople(param()), new RxNetCallBack<List<LookPeopleBean>>() {
      @Override
      public void onSuccess(List<LookPeopleBean> list) {
        adapter.setNewData(list);
      }

      @Override
      public void onFailure(String msg) {
        showToast(msg);
      }
    });
  }

  /**
   * Returns a new map on every call, so onClick can add its own fields without affecting other
   * requests.
   */
  private Map<String, String> param() {
    Map<String, String> map = new ArrayMap<>();
    map.put("token", UserUtil.getToken());
    map.put("id", bean.getId() + "");
    return map;
  }

  private void showState() {
    tvRate.setText("返佣比例：" + bean.getAgent_rate() + "%　" + (bean.getAgent_pro() == 1 ? "代理中" : "已停止"));
    btnStop.setText(bean.getAgent_pro() == 1 ? "停止代理" : "恢复代理");
  }

  @Override
  public void onClick(View view) {
    Map<String, String> map = param();
    switch (view.getId()) {
      case R.id.btn_set:
        // The typed text is sent unchanged.
        map.put("agent_rate", ((EditText) findViewById(R.id.et_rate)).getText().toString());
        RxNet.request(ApiManager.getInstance().setFanYongBiLi(map), new RxNetCallBack<SetFanYongBean>() {
          @Override
          public void onSuccess(SetFanYongBean result) {
            // Stores the rate from the server's answer rather than the typed text, so the label
            // shows the value the server accepted.
            bean.setAgent_rate(result.getAgent_rate());
            showState();
            showToast("设置成功");
          }

          @Override
          public void onFailure(String msg) {
            showToast(msg);
          }
        });
        break;
      case R.id.btn_stop:
        // Toggles the state: an active agent (1) is sent 0, any other state is sent 1. The value
        // is final so the callback can store it on success.
        final int status = bean.getAgent_pro() == 1 ? 0 : 1;
        map.put("status", status + "");
        RxNet.requestWithoutBody(ApiManager.getInstance().restartAgent(map), new RxNetCallBack<String>() {
          @Override
          public void onSuccess(String msg) {
            // bean changes only after the server agrees, so after a failed request the label stays
            // as it was and a second tap sends the same status again.
            bean.setAgent_pro(status);
            showState();
            showToast(msg);
          }

          @Override
          public void onFailure(String msg) {
            showToast(msg);
          }
        });
        break;
    }
  }
}
