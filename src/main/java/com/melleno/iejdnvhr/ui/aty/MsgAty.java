/*
 * Shows the signed-in user's messages as a paged list and offers a one-tap mark-all-read. getData
 * sends the token and the current page. LoadMoreHelper merges each reply into the adapter and
 * returns the page to ask for next. The adapter's load-more callback calls getData again, so page
 * and map are shared by the first request and every later one.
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
import com.melleno.iejdnvhr.data.entity.MsgListBean;
import com.melleno.iejdnvhr.ui.adapter.MsgListAdapter;
import com.melleno.iejdnvhr.ui.wight.LoadProgressView;
import com.melleno.iejdnvhr.utils.LoadMoreHelper;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.Map;

/**
 * Message list, 10 a page; "全部已读" marks every message read.
 */
public class MsgAty extends BaseActivity implements View.OnClickListener {

  private MsgListAdapter adapter;
  /**
   * Reused for every page request, and each call overwrites token and page.
   */
  private Map<String, String> map = new ArrayMap<>();
  /**
   * Page to request next, starting at 1; after each successful reply it is replaced by
   * LoadMoreHelper's return value.
   */
  private int page = 1;

  public static Intent getStartIntent(Context context) {
    return new Intent(context, MsgAty.class);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_list);
    initTitle("消息中心");
    TextView tvRight = findViewById(R.id.tv_right);
    tvRight.setText("全部已读");
    tvRight.setOnClickListener(this);
    adapter = new MsgListAdapter(R.layout.item_msg_list);
    adapter.setEnableLoadMore(false);
    adapter.setLoadMoreView(new LoadProgressView());
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        getData();
      }
    }, initList(R.id.recyclerView, adapter));
    getData();
  }

  private void getData() {
    map.put("token", UserUtil.getToken());
    map.put("page", page + "");
    RxNet.request(ApiManager.getInstance().getMsgList(map), new RxNetCallBack<MsgListBean>() {
      @Override
      public void onSuccess(MsgListBean bean) {
        // The page size of 10 goes to the helper together with the rows and the current page, and
        // the value it returns becomes the next page.
        page = LoadMoreHelper.handleSuccessData(10, page, adapter, bean.getMsg());
      }

      @Override
      public void onFailure(String msg) {
        showToast(msg);
        // page is not changed on failure, so the next load-more asks for the same page again.
        LoadMoreHelper.handleFailedData(page, adapter);
      }
    });
  }

  @Override
  public void onClick(View view) {
    // Sends only the token, and the reply goes to ToastCallBack; the list already on screen is not
    // reloaded.
    RxNet.requestWithoutBody(ApiManager.getInstance().setAllMsgRead(UserUtil.getToken()), new ToastCallBack());
  }
}
