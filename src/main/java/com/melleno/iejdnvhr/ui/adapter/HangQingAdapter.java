/*
 * Binds a market list in which index rows, three collapsible section headers and their list rows
 * share one RecyclerView. Each item's getItemType picks both its layout and its branch in convert.
 * Header rows toggle their section through the library's collapse and expand. Three boolean fields
 * track whether each section is open; they persist across binds and decide the header icon. Row
 * values arrive as strings and are parsed to floats only to choose a colour or background by sign.
 * Clicks on rows and on the headers' tv_gengduo views start other screens with the context stored
 * by the public constructor.
 */
package com.melleno.iejdnvhr.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melleno.iejdnvhr.AppInit;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.HangQingDieFuBiaoTiBean;
import com.melleno.iejdnvhr.data.entity.HangQingDieFuListBean;
import com.melleno.iejdnvhr.data.entity.HangQingReMenBiaoTiBean;
import com.melleno.iejdnvhr.data.entity.HangQingReMenListBean;
import com.melleno.iejdnvhr.data.entity.HangQingZhangFuBiaoTiBean;
import com.melleno.iejdnvhr.data.entity.HangQingZhangFuListBean;
import com.melleno.iejdnvhr.data.entity.HangQingZhiShuBean;
import com.melleno.iejdnvhr.ui.aty.HotIndustryAty;
import com.melleno.iejdnvhr.ui.aty.OneIndustryAty;
import com.melleno.iejdnvhr.ui.aty.StockDetailsAty;
import com.melleno.iejdnvhr.ui.aty.UpDownRankAty;

import java.util.List;

public class HangQingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity ,BaseViewHolder>{

    /**
     * Each item's getItemType must return one of these seven values so the library can pick the
     * layout registered in the constructor; convert's switch has no branch for any other value.
     */
    public static final int TYPE_ZHISHU=10001;
    /**
     * One open flag per collapsible header type, all starting true. Each is read when its header
     * is bound to pick the icon, and flipped by that header's click just before collapse or
     * expand.
     */
    private boolean isFristOpen=true;
    private boolean isSecondOpen=true;
    private boolean isThreeOpen=true;
    public static final int TYPE_REMEN_BIAOTI=10002;
    public static final int TYPE_REMEN_List=10003;
    public static final int TYPE_ZHANGFU_BAIOTI=10004;
    public static final int TYPE_ZHANGFU_List=10005;
    public static final int TYPE_DIEFU_BIAOTI=10006;
    public static final int TYPE_DIEFU_List=10007;
    /**
     * Every click handler uses this context to start screens; only the public constructor sets it.
     */
    private Context context;
    /**
     * Each header bean is kept from the first bind of its type; the null checks in convert stop
     * later binds from replacing it.
     */
    private HangQingReMenBiaoTiBean hangQingReMenBiaoTiBean;
    private HangQingZhangFuBiaoTiBean hangQingZhangFuBiaoTiBean;
    private HangQingDieFuBiaoTiBean hangQingDieFuBiaoTiBean;

    /**
     * Registers one layout per item type; both stock list types share item_hangqing_zhangdie_list.
     * It is private, so callers go through the constructor that also stores the context.
     */
    private HangQingAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_ZHISHU, R.layout.item_hangqing_zhishu);
        addItemType(TYPE_REMEN_BIAOTI, R.layout.layout_hangqing_remen_hangye_biaoti);
        addItemType(TYPE_REMEN_List, R.layout.item_hangqing_remen_list);
        addItemType(TYPE_ZHANGFU_BAIOTI, R.layout.layout_hangqing_zhangfu_biaoti);
        addItemType(TYPE_ZHANGFU_List, R.layout.item_hangqing_zhangdie_list);
        addItemType(TYPE_DIEFU_BIAOTI, R.layout.layout_hangqing_diefu_biaoti);
        addItemType(TYPE_DIEFU_List, R.layout.item_hangqing_zhangdie_list);
    }

    public HangQingAdapter(Context context, List<MultiItemEntity> data) {
        this(data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Switches on the holder's view type, which the library took from the item's getItemType,
        // so each cast below matches the bean class that reported that type.
        switch (holder.getItemViewType()){
            //指数
            case TYPE_ZHISHU:
                HangQingZhiShuBean hangQingZhiShuBean= (HangQingZhiShuBean) item;
                holder.setText(R.id.tv_mingcheng,hangQingZhiShuBean.getName());
                holder.setText(R.id.tv_zhishu,hangQingZhiShuBean.getCur_price());
                // The sign of the up string picks the price colour. For example "12.5" gives
                // colorAccent, "0" or "-0.00" gives colorBlack_Qian because -0.0 equals 0, and
                // "-3.1" gives colorDieSe. Non-numeric text makes Float.parseFloat throw
                // NumberFormatException.
                if (Float.parseFloat(hangQingZhiShuBean.getUp())>0){
                    holder.setTextColor(R.id.tv_zhishu, AppInit.getContextObject().getResources().getColor(R.color.colorAccent));
                }else if (Float.parseFloat(hangQingZhiShuBean.getUp())==0){
                    holder.setTextColor(R.id.tv_zhishu, AppInit.getContextObject().getResources().getColor(R.color.colorBlack_Qian));
                }else {
                    holder.setTextColor(R.id.tv_zhishu, AppInit.getContextObject().getResources().getColor(R.color.colorDieSe));
                }
                holder.setText(R.id.tv_zhangdie,hangQingZhiShuBean.getUp());
                holder.setText(R.id.tv_zhangfu,hangQingZhiShuBean.getUpRange());
                // Only the row at adapter position 2 hides iv_shu. The else branch must set it
                // back to visible, because a recycled holder keeps whatever state it had last.
                if (holder.getAdapterPosition()==2){
                    holder.getView(R.id.iv_shu).setVisibility(View.GONE);
                }else {
                    holder.getView(R.id.iv_shu).setVisibility(View.VISIBLE);
                }
                break;
                //热门标题
            case TYPE_REMEN_BIAOTI:
                // Casting only while the field is null keeps the first header bean of this type,
                // even when the header is bound again.
                if (hangQingReMenBiaoTiBean==null){
                    hangQingReMenBiaoTiBean= (HangQingReMenBiaoTiBean) item;
                }
                ImageView image= holder.getView(R.id.iv_img);
                // The icon follows the section flag at bind time: ic_hangqing_fangxiang while
                // open, ic_tougu_xiayibu while collapsed.
                if (isFristOpen){
                    image.setImageResource(R.drawable.ic_hangqing_fangxiang);
                }else {
                    image.setImageResource(R.drawable.ic_tougu_xiayibu);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not captured at bind, so it stays
                        // correct after rows above were collapsed or expanded. The flag flips
                        // before collapse or expand so that any rebind of this header shows the
                        // new icon.
                        int type = holder.getAdapterPosition();
                        if (isFristOpen) {
                            isFristOpen = false;
                            collapse(type);

                        } else {
                            isFristOpen = true;
                            expand(type);
                        }
                    }
                });
                // This listener sits on the header's tv_gengduo child, separate from the row
                // listener, and opens HotIndustryAty.
                holder.getView(R.id.tv_gengduo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //更多
                        context.startActivity(HotIndustryAty.getStartIntent(context));
                    }
                });
                break;
                //热门List
            case TYPE_REMEN_List:
                final HangQingReMenListBean hangQingReMenListBean= (HangQingReMenListBean) item;
                holder.setText(R.id.tv_hangye_mingzi,hangQingReMenListBean.getName());
                // A percent sign is appended to the range, and its sign sets the text colour with
                // the same three-way rule as the index rows.
                holder.setText(R.id.tv_hangye_zhangfu,hangQingReMenListBean.getUpRange()+"%");
                Log.v("Lin2","涨幅："+hangQingReMenListBean.getUpRange());
                if (Float.parseFloat(hangQingReMenListBean.getUpRange())>0){
                        holder.setTextColor(R.id.tv_hangye_zhangfu, AppInit.getContextObject().getResources().getColor(R.color.colorAccent));
                }else if (Float.parseFloat(hangQingReMenListBean.getUpRange())==0){
                        holder.setTextColor(R.id.tv_hangye_zhangfu, AppInit.getContextObject().getResources().getColor(R.color.colorBlack_Qian));
                }else {
                        holder.setTextColor(R.id.tv_hangye_zhangfu, AppInit.getContextObject().getResources().getColor(R.color.colorDieSe));
                }
                // The first_ fields fill the company name, latest price and range columns without
                // any colouring.
                holder.setText(R.id.tv_gongsi_mingzi,hangQingReMenListBean.getFirst_name());
                holder.setText(R.id.tv_gongsi_zuixinjia,hangQingReMenListBean.getFirst_cur_price());
                holder.setText(R.id.tv_gongsi_zhangfu,hangQingReMenListBean.getFirst_upRange());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the row's name and id to OneIndustryAty. The bean is final so the
                        // anonymous listener can capture it.
                        context.startActivity(OneIndustryAty.getStartIntent(context,hangQingReMenListBean.getName(),hangQingReMenListBean.getId()));
                    }
                });
                break;
            //涨幅标题
            case TYPE_ZHANGFU_BAIOTI:
                // Same caching, icon and toggle pattern as the first header, driven by
                // isSecondOpen.
                if (hangQingZhangFuBiaoTiBean==null){
                    hangQingZhangFuBiaoTiBean= (HangQingZhangFuBiaoTiBean) item;
                }
                ImageView image1= holder.getView(R.id.iv_img);
                if (isSecondOpen){
                    image1.setImageResource(R.drawable.ic_hangqing_fangxiang);
                }else {
                    image1.setImageResource(R.drawable.ic_tougu_xiayibu);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int type = holder.getAdapterPosition();
                        if (isSecondOpen) {
                            isSecondOpen = false;
                            collapse(type);

                        } else {
                            isSecondOpen = true;
                            expand(type);
                        }
                    }
                });
                // Both stock-list headers open UpDownRankAty and differ only in the title string
                // and the boolean flag, which is true here and false in the other header.
                holder.getView(R.id.tv_gengduo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //更多
                        context.startActivity(UpDownRankAty.getStartIntent(context,"涨幅榜",true));
                    }
                });
                break;
                //涨幅List
            case TYPE_ZHANGFU_List:
                final HangQingZhangFuListBean hangQingZhangFuListBean= (HangQingZhangFuListBean) item;
                holder.setText(R.id.tv_mingcheng,hangQingZhangFuListBean.getName());
                holder.setText(R.id.tv_daima,hangQingZhangFuListBean.getCode());
                holder.setText(R.id.tv_zhishu,hangQingZhangFuListBean.getCur_price());
                holder.setText(R.id.tv_zhangdie,hangQingZhangFuListBean.getUpRange()+"%");
                // Here a background drawable, not a text colour, marks the sign. For example
                // upRange "2.35" shows "2.35%" on corners_chengse, "0" uses corners_gray and
                // "-1.2" uses corners_die.
                if (Float.parseFloat(hangQingZhangFuListBean.getUpRange())>0){
                    holder.setBackgroundRes(R.id.tv_zhangdie,R.drawable.corners_chengse);
                }else if (Float.parseFloat(hangQingZhangFuListBean.getUpRange())==0){
                    holder.setBackgroundRes(R.id.tv_zhangdie,R.drawable.corners_gray);
                }else {
                    holder.setBackgroundRes(R.id.tv_zhangdie,R.drawable.corners_die);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens StockDetailsAty with the stock code and null as the second
                        // argument.
                        context.startActivity(StockDetailsAty.getStartIntent(context,hangQingZhangFuListBean.getCode(),null));
                    }
                });
                break;
                //跌幅标题
            case TYPE_DIEFU_BIAOTI:
                // Same pattern as the other headers, driven by isThreeOpen.
                if (hangQingDieFuBiaoTiBean==null){
                    hangQingDieFuBiaoTiBean= (HangQingDieFuBiaoTiBean) item;
                }
                ImageView image2= holder.getView(R.id.iv_img);
                if (isThreeOpen){
                    image2.setImageResource(R.drawable.ic_hangqing_fangxiang);
                }else {
                    image2.setImageResource(R.drawable.ic_tougu_xiayibu);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int type = holder.getAdapterPosition();
                        if (isThreeOpen) {
                            isThreeOpen = false;
                            collapse(type);

                        } else {
                            isThreeOpen = true;
                            expand(type);
                        }
                    }
                });
                holder.getView(R.id.tv_gengduo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //更多
                        context.startActivity(UpDownRankAty.getStartIntent(context,"跌幅榜",false));
                    }
                });
                break;
                //跌幅List
            case TYPE_DIEFU_List:
                // Binds exactly like the TYPE_ZHANGFU_List case on the same layout. The drawable
                // still follows the value's sign, so a positive value in this list also gets
                // corners_chengse.
                final HangQingDieFuListBean dieFuListBean= (HangQingDieFuListBean) item;
                holder.setText(R.id.tv_mingcheng,dieFuListBean.getName());
                holder.setText(R.id.tv_daima,dieFuListBean.getCode());
                holder.setText(R.id.tv_zhishu,dieFuListBean.getCur_price());
                holder.setText(R.id.tv_zhangdie,dieFuListBean.getUpRange()+"%");
                if (Float.parseFloat(dieFuListBean.getUpRange())>0){
                    holder.setBackgroundRes(R.id.tv_zhangdie,R.drawable.corners_chengse);
                }else if (Float.parseFloat(dieFuListBean.getUpRange())==0){
                    holder.setBackgroundRes(R.id.tv_zhangdie,R.drawable.corners_gray);
                }else {
                    holder.setBackgroundRes(R.id.tv_zhangdie,R.drawable.corners_die);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(StockDetailsAty.getStartIntent(context,dieFuListBean.getCode(),null));
                    }
                });
                break;
        }
    }
    /**
     * Return the current open state of the three sections; in this class only header clicks change
     * these flags.
     */
    public boolean isFristOpen(){
        return isFristOpen;
    }
    public boolean isSecondOpen(){
        return isSecondOpen;
    }
    public boolean isThreeOpen(){
        return isThreeOpen;
    }

}
