/*
 * Shows the user's watch list of stocks under a strip of quotes for a fixed set of codes, and
 * keeps both fresh by polling the server every 5 seconds while the screen is visible. It also lets
 * the user sort, reorder, select and delete rows in an edit mode. onCreateView inflates the themed
 * layout and wires the two adapters, onViewCreated adds the footer and empty views, and loadData
 * starts or stops the polls based on hideFmt and login state. The polls and the one-shot delete
 * and reorder requests share the map field for their parameters and the CompositeDisposable for
 * their subscriptions. Entering edit mode stops polling, and leaving it through save or delete
 * calls loadData to start it again.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.ArrayMap;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.ExceptionHandle;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.BaseResponse;
import com.melleno.iejdnvhr.data.entity.MySelectedBean;
import com.melleno.iejdnvhr.data.entity.StockBean;
import com.melleno.iejdnvhr.ui.adapter.MySelectAdapter;
import com.melleno.iejdnvhr.ui.adapter.ZiXuanZhiShuAdapter;
import com.melleno.iejdnvhr.ui.aty.RootAty;
import com.melleno.iejdnvhr.ui.aty.SearchStockAty;
import com.melleno.iejdnvhr.ui.aty.StockDetailsAty;
import com.melleno.iejdnvhr.ui.dialog.LoginAlertDialog;
import com.melleno.iejdnvhr.utils.ScreenUtil;
import com.melleno.iejdnvhr.utils.UserUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MySelectFmt extends BaseFmt {
    @BindView(R.id.tv_status_bar)
    TextView tvStatusBar;
    @BindView(R.id.iv_sousuo)
    ImageView iv_sousuo;
    @BindView(R.id.rv_zhishu)
    RecyclerView rvZhishu;
    @BindView(R.id.tv_zixuan)
    TextView tvZixuan;
    @BindView(R.id.tv_hangqing)
    TextView tvHangqing;
    @BindView(R.id.tv_bianji)
    TextView tvBianji;
    @BindView(R.id.con_table_header)
    LinearLayout con_table_header;
    @BindView(R.id.ll_edit_top)
    LinearLayout ll_edit_top;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.con_edit_bottom)
    ConstraintLayout con_edit_bottom;
    @BindView(R.id.tv_all_select)
    TextView tv_all_select;
    /**
     * Released in onDestroyView, after which the bound view fields no longer point at this layout.
     */
    Unbinder unbinder;
    /**
     * Footer row under the watch list that opens stock search; hidden in edit mode so it cannot be
     * tapped while rows are being edited.
     */
    View footview;
    ZiXuanZhiShuAdapter ziXuanZhiShuAdapter;
    MySelectAdapter mySelectAdapter;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Request parameters shared by every call in this class. Each user first clears it and refills
     * it, and the watch-list poll reads it again on every tick.
     */
    private Map<String, String> map = new ArrayMap<>();
    /**
     * Current sort of the watch list: 0 keeps the server order, 2 sorts by change range and 3 by
     * change amount. It outlives single responses, so each poll result is sorted again the same
     * way.
     */
    private int orderType = 0;
    /**
     * Mirrors the last onHiddenChanged value; when true, loadData stops polling instead of
     * starting it.
     */
    private boolean hideFmt = false;
    /**
     * True between enterEditStatus and enterNormalStatus. While set, row taps do not open details
     * and onResume does not restart polling.
     */
    boolean isEditStatus = false;
    /**
     * Context carrying the day or night theme, so views inflated through it pick up that theme's
     * attributes.
     */
    Context contextThemeWrapper;
    RootAty rootAty;
    /**
     * Codes of the watch-list rows in their shown order, rebuilt after each poll result and passed
     * to the detail screen along with the tapped code.
     */
    private ArrayList<String> codeList = new ArrayList<>();
    private ImageView iv_add;
    private View emptyView;
    /**
     * Direction flag for the change-amount sort, flipped on every tap of that column header; true
     * means ascending.
     */
    private boolean isUpAsc = false;
    /**
     * Direction flag for the change-range sort, flipped on every tap of that column header; true
     * means ascending.
     */
    private boolean isUpRangeAsc = false;
    /**
     * Tracks whether the select-all control currently shows its selected icon; selectAll,
     * allNoSelect and isAllorNoSelect keep it in step with that icon.
     */
    private boolean isSelectAll = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The theme is fixed when the view is created, so a night-mode change only shows after the
        // view is created again.
        if (UserUtil.getIsNightMode()) {
            contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppThemeNight);
        } else {
            contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppThemeLight);
        }
        //主题
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        // Inflating through the cloned inflater, not the one passed in, is what applies the chosen
        // theme to this layout.
        View view = localInflater.inflate(R.layout.fmt_zixuan, container, false);
        unbinder = ButterKnife.bind(this, view);
        //设置顶部高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (UserUtil.getIsNightMode()) {
                tvStatusBar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryNightDark));
            } else {
                tvStatusBar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            }
            tvStatusBar.setHeight(ScreenUtil.getStatusBarHeight(getActivity()));
        } else {
            tvStatusBar.setVisibility(View.GONE);
        }
        initGridRecyclerView(rvZhishu, 3);
        ziXuanZhiShuAdapter = new ZiXuanZhiShuAdapter(R.layout.item_zixuan_zhishu);
        rvZhishu.setAdapter(ziXuanZhiShuAdapter);

        initVerticalRecyclerView(rv_list);
        set1pxDivider(rv_list);
        mySelectAdapter = new MySelectAdapter(R.layout.item_my_select);
        mySelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a row tap must not open the detail screen, because rows are being
                // selected or reordered.
                if (isEditStatus) {
                    return;
                }
                // Sends codeList in its current order, so the detail screen gets the rest of the
                // list in the order it was last rebuilt.
                startActivity(StockDetailsAty.getStartIntent(getActivity(), mySelectAdapter.getData().get(position).getCode(), codeList));
            }
        });
        rv_list.setAdapter(mySelectAdapter);
        mySelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_img:
                        // Flips this row's selection flag and swaps the checkbox icon in place,
                        // then recomputes the select-all state from all rows.
                        if (mySelectAdapter.getData().get(position).isSelect()) {
                            mySelectAdapter.getData().get(position).setSelect(false);
                            ((ImageView) view).setImageResource(R.drawable.ic_myselect_no_selected);
                        } else {
                            mySelectAdapter.getData().get(position).setSelect(true);
                            ((ImageView) view).setImageResource(R.drawable.ic_my_select_selected);
                        }
                        isAllorNoSelect();
                        break;
                    case R.id.iv_to_top:
                        // Moves the row to the top of the data list. For example, position 3 goes
                        // to index 0 and the rows at 0 to 2 shift down to 1 to 3; notifyItemMoved
                        // animates only that move.
                        mySelectAdapter.getData().add(0, mySelectAdapter.getData().remove(position));
                        mySelectAdapter.notifyItemMoved(position, 0);
                        break;
                    default:
                        break;
                }
            }
        });
        //拖动相关
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mySelectAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // Drags start from the iv_drag handle in each row, so orderMySelect later reads the order
        // the user dragged into.
        itemTouchHelper.attachToRecyclerView(rv_list);
        mySelectAdapter.enableDragItem(itemTouchHelper, R.id.iv_drag, true);

        //自选行情tab颜色
        if (UserUtil.getIsNightMode()) {
            tvZixuan.setTextColor(getResources().getColor(R.color.colorWhite));
            tvHangqing.setTextColor(getResources().getColor(R.color.colorBlack_Qian));
            tvZixuan.setBackgroundResource(R.drawable.corners_zixuan_tab_left_night);
            tvHangqing.setBackgroundResource(R.drawable.stroke_zixuan_tab_right_night);
        } else {
            tvZixuan.setTextColor(getResources().getColor(R.color.colorAccent));
            tvHangqing.setTextColor(getResources().getColor(R.color.colorWhite));
            tvZixuan.setBackgroundResource(R.drawable.corners_zixuan_tab_left);
            tvHangqing.setBackgroundResource(R.drawable.stroke_zixuan_tab_right);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must be a RootAty, or this cast throws; it is used to switch to the
        // market tab.
        rootAty = (RootAty) getActivity();
        //添加自选
        footview = LayoutInflater.from(getActivity()).inflate(R.layout.foot_zixuan_tianjia, null, false);
        if (UserUtil.getIsNightMode()) {
            footview.setBackgroundColor(getResources().getColor(R.color.colorModuleNight));
        } else {
            footview.setBackgroundColor(getResources().getColor(R.color.colorModule));
        }
        // Empty view starts hidden. loadData shows it when logged out, and the poll shows it when
        // the server status is not "1".
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_my_select, null, false);
        iv_add = emptyView.findViewById(R.id.btn_add);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-out user gets the login dialog instead of search, since adding to the
                // watch list needs an account.
                if (!UserUtil.isLogin()) {
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                    return;
                }
                startActivity(SearchStockAty.getStartIntent(getActivity(), false));
            }
        });
        emptyView.setVisibility(View.GONE);

        mySelectAdapter.setFooterView(footview);
        mySelectAdapter.setEmptyView(emptyView);
        footview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SearchStockAty.getStartIntent(getActivity(), false));
            }
        });

        // Loading stays on screen until the first poll response or error, or until loadData finds
        // the screen hidden.
        showLoading();
    }

    /**
     * Creates the container lazily so subscriptions can be added at any time, including after a
     * clear.
     */
    public void addCompositeDisposable(Disposable disposable) {
        if (null == mCompositeDisposable) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void clearCompositeDisposable() {
        if (null != mCompositeDisposable) {
            // clear() disposes every subscription but leaves the container usable, so later polls
            // can be added to it again.
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("Dbg777", "onResume");
        // Polling restarts here on every resume, except in edit mode, which keeps it stopped
        // until leaving it reloads; onStop clears it again.
        if (!isEditStatus) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.v("Dbg777", "onStop");
        // Stops all polling and any pending delete or reorder request whenever the screen is no
        // longer visible.
        clearCompositeDisposable();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        hideFmt = hidden;
        // Runs on both hide and show: hiding stops polling and leaves edit mode, and showing
        // starts both polls again.
        loadData();
    }

    /**
     * When shown, the quotes strip always polls, but the watch list polls only for a logged-in
     * user. A logged-out user gets an emptied list and the empty view instead.
     */
    private void loadData() {
        if (hideFmt) {
            hideLoading();
            Log.v("Dbg777", "自选没被选择");
            clearCompositeDisposable();
            enterNormalStatus();
        } else {
            Log.v("Dbg777", "自选被选择");
            getHeaderDataAlways();
            if (UserUtil.isLogin()) {
                Log.v("Dbg777", "登录状态：获取数据");
                getMySelectedAlways();
            } else {
                Log.v("Dbg777", "未登录状态：NULL");
                emptyView.setVisibility(View.VISIBLE);
                mySelectAdapter.getData().clear();
                mySelectAdapter.notifyDataSetChanged();
            }
        }
    }


    @OnClick({R.id.iv_sousuo, R.id.ll_zhangdie, R.id.ll_zhangfu, R.id.tv_bianji, R.id.tv_hangqing, R.id.tv_del_selected, R.id.tv_all_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sousuo:
                startActivity(SearchStockAty.getStartIntent(getActivity(), false));
                break;
            case R.id.ll_zhangfu:
                // Each tap on a sort header flips its direction. First tap gives ascending, so
                // ranges 3, -1, 5 become -1, 3, 5, and the next tap gives 5, 3, -1.
                orderType = 2;
                if (!isUpRangeAsc) {
                    isUpRangeAsc = true;
                } else {
                    isUpRangeAsc = false;
                }
                mySelectedOrder(mySelectAdapter.getData(), orderType);
                break;
            case R.id.ll_zhangdie:
                orderType = 3;
                if (!isUpAsc) {
                    isUpAsc = true;
                } else {
                    isUpAsc = false;
                }
                mySelectedOrder(mySelectAdapter.getData(), orderType);
                break;
            case R.id.tv_bianji:
                // The button text doubles as the mode state: "编辑" enters edit mode and "保存" saves
                // the new order.
                if (tvBianji.getText().toString().equals("编辑")) {
                    // Edit mode is refused for an empty list, since there is nothing to select or
                    // reorder.
                    if (mySelectAdapter.getData().size() == 0) {
                        showToast("请先添加股票");
                        return;
                    }
                    enterEditStatus();
                } else if (tvBianji.getText().toString().equals("保存")) {
                    orderMySelect();
                }
                break;
            case R.id.tv_hangqing:
                // Switching to the market screen is left to the host activity, keyed by this same
                // view id.
                rootAty.clickViewId(R.id.tv_hangqing);
                break;
            case R.id.tv_all_select:
                // Toggles between selecting and clearing every row based on the current select-all
                // state.
                if (!isSelectAll) {
                    selectAll();
                } else {
                    allNoSelect();
                }
                break;
            case R.id.tv_del_selected:
                delSelected();
                break;
            default:
                break;
        }
    }


    /**
     * Sorts the given list in place and hands it to the adapter. Any orderType other than 2 sorts
     * by change amount, and the matching direction flag chooses descending when false and
     * ascending when true.
     */
    private void mySelectedOrder(List<MySelectedBean> data, int orderType) {
        //0:默认（后台默认），2:涨幅，3:涨跌额
        if (orderType == 2) {
            if (!isUpRangeAsc) {
                Collections.sort(data, new Comparator<MySelectedBean>() {
                    @Override
                    public int compare(MySelectedBean mySelectedBean, MySelectedBean t1) {
                        //倒序
                        return t1.getUpOrDownRangeInt() - mySelectedBean.getUpOrDownRangeInt();
                    }
                });
            } else {
                Collections.sort(data, new Comparator<MySelectedBean>() {
                    @Override
                    public int compare(MySelectedBean mySelectedBean, MySelectedBean t1) {
                        return mySelectedBean.getUpOrDownRangeInt() - t1.getUpOrDownRangeInt();
                    }
                });
            }
        } else {
            if (!isUpAsc) {
                Collections.sort(data, new Comparator<MySelectedBean>() {
                    @Override
                    public int compare(MySelectedBean mySelectedBean, MySelectedBean t1) {
                        //倒序
                        return t1.getUpOrDownNumberInt() - mySelectedBean.getUpOrDownNumberInt();
                    }
                });
            } else {
                Collections.sort(data, new Comparator<MySelectedBean>() {
                    @Override
                    public int compare(MySelectedBean mySelectedBean, MySelectedBean t1) {
                        return mySelectedBean.getUpOrDownNumberInt() - t1.getUpOrDownNumberInt();
                    }
                });
            }
        }
        // The same list object that was sorted becomes the adapter's data, so callers passing the
        // adapter's own list just refresh the display.
        mySelectAdapter.setNewData(data);
    }

    private void getHeaderDataAlways() {
        // Emits at once and then every 5 seconds; each tick fetches the quotes for the fixed codes
        // string and stays alive until the disposable is cleared.
        addCompositeDisposable(Observable.interval(0, 5 * 1000, TimeUnit.MILLISECONDS) // 间隔5秒发送事件
                .flatMap(new Function<Long, ObservableSource<BaseResponse<List<StockBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<StockBean>>> apply(Long aLong) throws Exception {
                        return ApiManager.getInstance().getStockDetails("sh000001,399001,sz399006");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        ExceptionHandle.handleException(throwable);
                    }
                })
                // An error does not end the polling: it starts again after the same 5 seconds.
                .retryWhen(RxNet.retryAfter(5 * 1000))
                .subscribe(new Consumer<BaseResponse<List<StockBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<StockBean>> listBaseResponse) throws Exception {
                        hideLoading();
                        // Status "1" replaces the quotes strip data; any other status keeps the
                        // old quotes and shows the server message.
                        if (listBaseResponse.getStatus().equals("1")) {
                            ziXuanZhiShuAdapter.setNewData(listBaseResponse.getData());
                        } else {
                            showToast(listBaseResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        ExceptionHandle.handleException(throwable);
                    }
                }));
    }

    //自选
    private void getMySelectedAlways() {
        // Refills the shared map before polling starts, because delSelected and orderMySelect
        // clear it for their own parameters.
        map.clear();
        map.put("token", UserUtil.getToken());
        map.put("uid", UserUtil.getAccountUid());
        addCompositeDisposable(Observable.interval(0, 5 * 1000, TimeUnit.MILLISECONDS) // 间隔5秒发送事件
                .flatMap(new Function<Long, ObservableSource<BaseResponse<List<MySelectedBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<MySelectedBean>>> apply(Long aLong) throws Exception {
                        Log.v("Dbg777", "获取自选-->" + aLong);
                        return ApiManager.getInstance().getMySeleted(map);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        ExceptionHandle.handleException(throwable);
                    }
                })
                // An error does not end the polling: it starts again after the same 5 seconds.
                .retryWhen(RxNet.retryAfter(5 * 1000))
                .subscribe(new Consumer<BaseResponse<List<MySelectedBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<MySelectedBean>> listBaseResponse) throws Exception {
                        hideLoading();
                        if (listBaseResponse.getStatus().equals("1")) {
                            // With no sort chosen the server order is shown as is; otherwise each
                            // fresh result is sorted the same way, so the user's sort survives
                            // refreshes.
                            if (orderType == 0) {
                                mySelectAdapter.setNewData(listBaseResponse.getData());
                            } else {
                                mySelectedOrder(listBaseResponse.getData(), orderType);
                            }
                            // Rebuilt from the adapter after sorting, so codeList follows the
                            // order on screen rather than the server order.
                            codeList.clear();
                            for (int i = 0; i < mySelectAdapter.getData().size(); i++) {
                                codeList.add(mySelectAdapter.getData().get(i).getCode());
                            }
                        } else {
                            // A status other than "1" empties the list and shows the empty view.
                            mySelectAdapter.setNewData(null);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * Joins the codes of the selected rows with commas; for example, selected rows A and C give
     * "A,C". With no row selected it only shows a toast and sends nothing.
     */
    private void delSelected() {
        StringBuilder codeBuilder = new StringBuilder();
        for (int i = 0; i < mySelectAdapter.getData().size(); i++) {
            if (mySelectAdapter.getData().get(i).isSelect()) {
                if (TextUtils.isEmpty(codeBuilder.toString())) {
                    codeBuilder.append(mySelectAdapter.getData().get(i).getCode());
                } else {
                    codeBuilder.append(",");
                    codeBuilder.append(mySelectAdapter.getData().get(i).getCode());
                }
            }
        }
        if (TextUtils.isEmpty(codeBuilder.toString())) {
            showToast("请选择");
            return;
        }
        showLoading();
        map.clear();
        map.put("token", UserUtil.getToken());
        map.put("code", codeBuilder.toString());
        RxNet.requestWithoutBody(ApiManager.getInstance().delMySelected(map), new RxNetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                showToast(s);
                // On success the select-all icon is reset, edit mode is left, and loadData
                // restarts polling so the list reflects the deletion.
                Drawable drawable = getResources().getDrawable(R.drawable.ic_myselect_no_selected);
                tv_all_select.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                enterNormalStatus();
                loadData();
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Sets the flag on every data row, not only those on screen, so a following delete includes
     * them all.
     */
    private void selectAll() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_my_select_selected);
        tv_all_select.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        isSelectAll = true;
        // Every row is marked, also those scrolled off the screen; rebinding shows the icons.
        for (int i = 0; i < mySelectAdapter.getData().size(); i++) {
            mySelectAdapter.getData().get(i).setSelect(true);
        }
        mySelectAdapter.notifyDataSetChanged();
    }

    private void allNoSelect() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_myselect_no_selected);
        tv_all_select.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        isSelectAll = false;
        for (int i = 0; i < mySelectAdapter.getData().size(); i++) {
            mySelectAdapter.getData().get(i).setSelect(false);
        }
        mySelectAdapter.notifyDataSetChanged();
    }

    /**
     * Counts selected rows. The select-all icon and flag turn on only when every row is selected;
     * for example, 4 of 5 selected leaves it off.
     */
    private void isAllorNoSelect() {
        int answerNum = 0;
        for (int i = 0; i < mySelectAdapter.getData().size(); i++) {
            if (mySelectAdapter.getData().get(i).isSelect()) {
                answerNum += 1;
            }
        }
        if (answerNum == mySelectAdapter.getData().size()) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_my_select_selected);
            tv_all_select.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            isSelectAll = true;
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_myselect_no_selected);
            tv_all_select.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            isSelectAll = false;
        }
    }

    /**
     * Builds "id|position" pairs in displayed order from each row's id, also for rows scrolled off
     * the screen. For example, rows X then Y give "X|0,Y|1". The last pair has no trailing comma.
     */
    private void orderMySelect() {
        StringBuilder codeBuilder = new StringBuilder();
        for (int i = 0; i < mySelectAdapter.getData().size(); i++) {
            if (i != mySelectAdapter.getData().size() - 1) {
                codeBuilder.append(mySelectAdapter.getData().get(i).getId());
                codeBuilder.append("|");
                codeBuilder.append(i);
                codeBuilder.append(",");
            } else {
                codeBuilder.append(mySelectAdapter.getData().get(i).getId());
                codeBuilder.append("|");
                codeBuilder.append(i);
            }
        }
        // Saving sends only ids and positions; the server's order then becomes the list order,
        // since orderType is reset to 0 below.
        showLoading();
        map.clear();
        map.put("token", UserUtil.getToken());
        map.put("arr", codeBuilder.toString());
        RxNet.requestWithoutBody(ApiManager.getInstance().orderMySelect(map), new RxNetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                enterNormalStatus();
                // Back to server order, so the next poll shows the saved order instead of
                // re-sorting by a column.
                orderType = 0;
                loadData();
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                showToast(msg);
                // Failure also leaves edit mode and restarts polling, so any unsaved order is
                // replaced by the server's on the next poll.
                enterNormalStatus();
                orderType = 0;
                loadData();
            }
        });
    }

    /**
     * Restores the normal layout and clears the edit and select flags on every row. It does not
     * restart polling itself; callers that need fresh data call loadData after it.
     */
    private void enterNormalStatus() {
        Log.v("Dbg777", "进入正常状态");
        isEditStatus = false;
        tvBianji.setText("编辑");
        iv_sousuo.setVisibility(View.VISIBLE);
        ll_edit_top.setVisibility(View.GONE);
        footview.setVisibility(View.VISIBLE);
        con_edit_bottom.setVisibility(View.GONE);
        rvZhishu.setVisibility(View.VISIBLE);
        con_table_header.setVisibility(View.VISIBLE);
        // Clearing select here means a later edit session always starts with nothing selected.
        for (int i = 0; i < mySelectAdapter.getData().size(); i++) {
            mySelectAdapter.getData().get(i).setEdit(false);
            mySelectAdapter.getData().get(i).setSelect(false);
        }
        mySelectAdapter.notifyDataSetChanged();
    }

    /**
     * Swaps to the editing layout, hiding the quotes strip, search, footer and column header, and
     * shows the edit toolbar and bottom bar.
     */
    private void enterEditStatus() {
        Log.v("Dbg777", "进入编辑状态");
        isEditStatus = true;
        tvBianji.setText("保存");
        rvZhishu.setVisibility(View.GONE);
        iv_sousuo.setVisibility(View.GONE);
        footview.setVisibility(View.GONE);
        con_table_header.setVisibility(View.GONE);
        ll_edit_top.setVisibility(View.VISIBLE);
        con_edit_bottom.setVisibility(View.VISIBLE);
        // Polling stops here so that a fresh result cannot replace the rows, and with them their
        // order and selection, while the user edits.
        clearCompositeDisposable();
        for (int i = 0; i < mySelectAdapter.getData().size(); i++) {
            // Every row switches to its edit look with selection cleared; notifyDataSetChanged
            // rebinds them so the change shows.
            mySelectAdapter.getData().get(i).setEdit(true);
            mySelectAdapter.getData().get(i).setSelect(false);
        }
        mySelectAdapter.notifyDataSetChanged();
    }
}
