/*
 * Lets the user pick one term length from a five-column grid in a bottom sheet and reports the
 * pick to the host activity. newInstance packs the title, a type code, the currently selected
 * number and the list of available numbers into the arguments. onCreateView builds the grid and
 * its click handler, and onViewCreated reads the arguments back and fills the adapter. A click
 * passes the type and the clicked entry's number to the activity, which must implement
 * OnSelectedListener, then closes the sheet.
 */
package com.melleno.iejdnvhr.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.CaoPanQixianBean;
import com.melleno.iejdnvhr.ui.adapter.SelectCaopanDateAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectCaoPanDateDialog extends BottomDialogFmt {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;

    private SelectCaopanDateAdapter adapter;

    private String title;
    /**
     * Rebuilt from the arguments in onViewCreated and handed to the adapter, so a clicked position
     * indexes straight into it.
     */
    private List<CaoPanQixianBean> list = new ArrayList<>();
    private int type;
    private int number;//选中的number
    private ArrayList<Integer> timeItems = new ArrayList<>();

    public static SelectCaoPanDateDialog newInstance(String title, int type, int number, ArrayList<Integer> timeItems) {
        SelectCaoPanDateDialog fragment = new SelectCaoPanDateDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        bundle.putInt("number", number);
        bundle.putIntegerArrayList("list", timeItems);
        fragment.setArguments(bundle);
        return fragment;
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_xuanze_caopan_qx, container, false);
        unbinder = ButterKnife.bind(this, view);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        rv.setLayoutManager(gridLayoutManager);
        adapter = new SelectCaopanDateAdapter(R.layout.item_select_caopan_qixian);
        // The host activity is cast at click time, so an activity that does not implement
        // OnSelectedListener throws ClassCastException here.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((OnSelectedListener) getActivity()).onSelectListener(type, list.get(position).getNumber());
                dismiss();
            }
        });

        rv.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        title = getArguments().getString("title");
        tv_title.setText(title);
        type = getArguments().getInt("type");
        number = getArguments().getInt("number");
        timeItems = getArguments().getIntegerArrayList("list");
        // Clearing first keeps entries from doubling when the view is recreated for the same
        // fragment instance.
        list.clear();
        // Each number becomes one entry labelled 天 for type 1 and 月 for types 2 and 3, flagged as
        // selected only when it equals number. Any other type adds nothing. For example, items 7,
        // 14 and 30 with type 1 and number 14 give 7天, a selected 14天, and 30天.
        for (int i = 0; i < timeItems.size(); i++) {
            // The Integer from the list is unboxed against the int, so this compares values.
            if (timeItems.get(i) == number) {
                if (type == 1) {
                    list.add(new CaoPanQixianBean(timeItems.get(i) + "天", timeItems.get(i), true));
                } else if (type == 2) {
                    list.add(new CaoPanQixianBean(timeItems.get(i) + "月", timeItems.get(i), true));
                } else if (type == 3) {
                     list.add(new CaoPanQixianBean(timeItems.get(i) + "月", timeItems.get(i), true));
                }
            } else {
                if (type == 1) {
                    list.add(new CaoPanQixianBean(timeItems.get(i) + "天", timeItems.get(i), false));
                } else if (type == 2) {
                    list.add(new CaoPanQixianBean(timeItems.get(i) + "月", timeItems.get(i), false));
                }else if (type == 3) {
                    list.add(new CaoPanQixianBean(timeItems.get(i) + "月", timeItems.get(i), false));
                }
            }
        }
        adapter.setNewData(list);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the fragment holds no views once its view is
        // destroyed.
        unbinder.unbind();
    }

    /**
     * Implemented by the host activity; number is the value taken from the clicked entry, not its
     * position.
     */
    public interface OnSelectedListener {
        void onSelectListener(int type, int number);
    }
}
