/*
 * Presents five query entries inside TradeAty. Tapping one opens QueryAty with a number from 1 to
 * 5 and the child id and name currently chosen in the host. ButterKnife wires the click handler
 * when the view is created, and the returned Unbinder releases it when the view is destroyed.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.ui.aty.QueryAty;
import com.melleno.iejdnvhr.ui.aty.TradeAty;

public class QueryFmt extends BaseLazyWithFirstLoadFmt {

    /**
     * Set in initViews and used in onDestroyView, so it is non-null only between those two calls.
     */
    Unbinder unbinder;
    String childid, childname;
    TradeAty tradeAty;
    @Override
    protected void initData() {

    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fmt_chaxun, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This cast throws ClassCastException if the host is not a TradeAty.
        tradeAty = (TradeAty) getActivity();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_weituo, R.id.tv_chengjiao, R.id.tv_jiaoge, R.id.tv_zjls, R.id.tv_cqcx})
    public void onViewClicked(View view) {
        // Child id and name are read at click time rather than cached in initViews, so a selection
        // changed in the host after the view was created is still used.
        childid = tradeAty.getCurrentChildId();
        childname = tradeAty.getCurrentChildName();
        switch (view.getId()) {
            // tv_weituo sends 1, tv_chengjiao 2, tv_jiaoge 3, tv_zjls 4 and tv_cqcx 5. Only this
            // number tells QueryAty which entry was tapped.
            case R.id.tv_weituo:
                startActivity(QueryAty.getStartIntent(getActivity(), 1,childid,childname));
                break;
            case R.id.tv_chengjiao:
                startActivity(QueryAty.getStartIntent(getActivity(), 2,childid,childname));
                break;
            case R.id.tv_jiaoge:
                startActivity(QueryAty.getStartIntent(getActivity(), 3,childid,childname));
                break;
            case R.id.tv_zjls:
                startActivity(QueryAty.getStartIntent(getActivity(), 4,childid,childname));
                break;
            case R.id.tv_cqcx:
                startActivity(QueryAty.getStartIntent(getActivity(), 5,childid,childname));
                break;
        }
    }
}
