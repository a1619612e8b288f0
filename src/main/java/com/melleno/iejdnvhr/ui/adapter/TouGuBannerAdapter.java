/*
 * Feeds a ViewPager with one full-size ImageView per IndexBannerBean and turns a tap on each image
 * into navigation chosen by the bean's jump id. The Fragment given at construction supplies the
 * Activity for intents, the child fragment manager for the login dialog, and the context for image
 * loading. setBannerBeanList stores the list that getCount, instantiateItem and the click handlers
 * all read. For jump id 4, a logged-in tap runs getMineInfo, which fetches the profile before
 * choosing a screen.
 */
package com.melleno.iejdnvhr.ui.adapter;

import android.app.Fragment;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.IndexBannerBean;
import com.melleno.iejdnvhr.data.entity.MineInfoBean;
import com.melleno.iejdnvhr.ui.aty.AgentSpreadAty;
import com.melleno.iejdnvhr.ui.aty.FreeTryAty;
import com.melleno.iejdnvhr.ui.aty.RequestCaoPanAty;
import com.melleno.iejdnvhr.ui.aty.RootAty;
import com.melleno.iejdnvhr.ui.aty.SpreadAty;
import com.melleno.iejdnvhr.ui.aty.TextDetailAty;
import com.melleno.iejdnvhr.ui.aty.WebAty;
import com.melleno.iejdnvhr.ui.dialog.LoginAlertDialog;
import com.melleno.iejdnvhr.ui.wight.AppToast;
import com.melleno.iejdnvhr.utils.ImageUtil;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.List;

public class TouGuBannerAdapter extends PagerAdapter {

    /**
     * Null until setBannerBeanList is called; getCount treats null as zero pages.
     */
    private List<IndexBannerBean> bannerBeanList;
    /**
     * Its Activity is used whenever a page is tapped, and jump ids 3 and 4 cast that Activity to
     * RootAty.
     */
    private Fragment fragment;

    public TouGuBannerAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only stores the reference; the pager picks up a new list once notifyDataSetChanged is called
     * on this adapter.
     */
    public void setBannerBeanList(List<IndexBannerBean> bannerBeanList) {
        this.bannerBeanList = bannerBeanList;
    }

    @Override
    public int getCount() {
        if (bannerBeanList == null) {
            return 0;
        }
        return bannerBeanList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is the ImageView that instantiateItem returns, so an identity
        // check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        // The bean is looked up by position when tapped. Id 7 opens WebAty only with a non-empty
        // URL, ids 2 and 4 show the login dialog and stop when logged out, id 3 moves RootAty's
        // selection, fragment and currentId to tv_hangqing, and id 6 or any unlisted id does
        // nothing.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (bannerBeanList.get(position).getJumpid()) {
                    case 7:
                        if (TextUtils.isEmpty(bannerBeanList.get(position).getUrl())) {
                        } else {
                            fragment.startActivity(WebAty.getStartIntent(fragment.getActivity(), bannerBeanList.get(position).getTitle(), bannerBeanList.get(position).getUrl()));
                        }
                        break;
                    case 1:
                        fragment.startActivity(FreeTryAty.getStartIntent(fragment.getActivity()));
                        break;
                    case 2:
                        if (!UserUtil.isLogin()) {
                            LoginAlertDialog dialog = LoginAlertDialog.newInstance();
                            dialog.show(fragment.getChildFragmentManager(), "login_alert");
                            return;
                        }
                        fragment.startActivity(RequestCaoPanAty.getStartIntent(fragment.getActivity(), 1));
                        break;
                    case 3:
                        ((RootAty) fragment.getActivity()).setCurrentSelect(R.id.tv_hangqing);
                        ((RootAty) fragment.getActivity()).setCurrentFragment(R.id.tv_hangqing);
                        ((RootAty) fragment.getActivity()).currentId = R.id.tv_hangqing;
                        break;
                    case 4:
                        if (!UserUtil.isLogin()) {
                            LoginAlertDialog dialog = LoginAlertDialog.newInstance();
                            dialog.show(fragment.getChildFragmentManager(), "login_alert");
                            return;
                        }
                        getMineInfo();
                        break;
                    case 5:
                        fragment.startActivity(TextDetailAty.getStartIntent(fragment.getActivity(), bannerBeanList.get(position).getColomid() + "", "2"));
                        break;
                    case 6:
                        break;
                }
            }
        });
        // FIT_XY stretches the image to fill the page without keeping its aspect ratio. The view
        // must be added to the container before it is returned, as PagerAdapter requires.
        ImageUtil.loadNetPic(fragment, bannerBeanList.get(position).getImg_url(), imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same ImageView that instantiateItem added and returned as the key.
        container.removeView((ImageView) object);
    }

    /**
     * Shows RootAty's loading indicator, then requests the profile with the stored token. Both
     * callbacks hide the indicator again. An agent_id other than 0 or 3 opens AgentSpreadAty, 0 or
     * 3 opens SpreadAty, and a failure shows its message as a toast.
     */
    private void getMineInfo() {
        ((RootAty) fragment.getActivity()).showLoading();
        RxNet.request(ApiManager.getInstance().getMineInfo(UserUtil.getToken()), new RxNetCallBack<MineInfoBean>() {
            @Override
            public void onSuccess(MineInfoBean bean) {
                ((RootAty) fragment.getActivity()).hideLoading();
                if (bean.getInfo().getAgent_id() != 0 && bean.getInfo().getAgent_id() != 3) {
                    fragment.startActivity(AgentSpreadAty.getStartIntent(fragment.getActivity()));
                } else {
                    fragment.startActivity(SpreadAty.getStartIntent(fragment.getActivity()));
                }
            }

            @Override
            public void onFailure(String msg) {
                ((RootAty) fragment.getActivity()).hideLoading();
                AppToast.show(msg);
            }
        });
    }

}
