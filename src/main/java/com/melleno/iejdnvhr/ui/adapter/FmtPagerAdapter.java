/*
 * Supplies ViewPager pages from a fixed list of android.app.Fragment objects. instantiateItem and
 * destroyItem only queue add, attach or detach steps on one shared FragmentTransaction, and
 * finishUpdate commits that transaction and clears it. A fragment that has been added once is
 * reattached later rather than added again. setPrimaryItem keeps the current page in current and
 * switches user-visible hints, so only that page holds true, and a page handed out while it is not
 * current gets false.
 */
package com.melleno.iejdnvhr.ui.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager 页面适配器，页面为 android.app.Fragment（各页都继承 BaseFmt）。
 * 页面只 attach/detach，不重复创建；可见页通过 setUserVisibleHint 通知，懒加载由此触发。
 */
public class FmtPagerAdapter extends PagerAdapter {
    private final FragmentManager fm;
    private final List<? extends Fragment> fragments;
    private final String[] titles;
    /**
     * Opened by the first instantiateItem or destroyItem of an update pass and shared by every
     * later call in that pass; it is null again once finishUpdate has committed it.
     */
    private FragmentTransaction transaction;
    private Fragment current;

    public FmtPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        this.fm = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? null : titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fm.beginTransaction();
        }
        Fragment fragment = fragments.get(position);
        if (fragment.isAdded()) {
            transaction.attach(fragment);
        } else {
            // The tag joins the container id and the position, e.g. container 7 and position 1
            // give "page:7:1".
            transaction.add(container.getId(), fragment, "page:" + container.getId() + ":" + position);
        }
        // A page reattached or added while another page is current is marked not visible;
        // setPrimaryItem later marks the chosen page.
        if (fragment != current) {
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fm.beginTransaction();
        }
        transaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != current) {
            if (current != null) {
                current.setUserVisibleHint(false);
            }
            fragment.setUserVisibleHint(true);
            current = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // Runs the queued steps synchronously and does not throw if the activity's state is
            // already saved; clearing the field makes the next pass open a fresh transaction.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
