package com.melleno.iejdnvhr.ui.aty;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.ui.fmt.HangQingFmt;
import com.melleno.iejdnvhr.ui.fmt.KeFuFmt;
import com.melleno.iejdnvhr.ui.fmt.MineFmt;
import com.melleno.iejdnvhr.ui.fmt.MySelectFmt;
import com.melleno.iejdnvhr.ui.fmt.TouGuFmt;
import com.melleno.iejdnvhr.ui.fmt.TradeFmt;
import com.melleno.iejdnvhr.utils.UserUtil;

/**
 * Main screen with six bottom tabs. Each tab fragment is made the first time its tab is chosen and
 * switched with show/hide transactions, so the fragments learn of it through onHiddenChanged. The
 * fragments load their own data.
 */
public class RootAty extends BaseActivity {

  /**
   * Tab ids in bar order; the first is the home tab. A tab's id is also the tag of its fragment.
   */
  private static final int[] TAB_IDS = {R.id.tv_tougu, R.id.tv_hangqing, R.id.tv_zixuan, R.id.tv_jiaoyi, R.id.tv_kefu, R.id.tv_wode};

  /**
   * Id of the selected tab. Callers that switch tabs themselves set it after setCurrentSelect and
   * setCurrentFragment.
   */
  public int currentId;
  LinearLayout ll_tab;
  private ColorStateList tabTextColor;
  /**
   * Tab fragments made so far, keyed by tab id.
   */
  private SparseArray<Fragment> fmts = new SparseArray<>();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_root);
    // fmt_hangqing and fmt_zixuan reuse tv_hangqing and tv_zixuan, so tabs are looked up inside the
    // bar only.
    ll_tab = findViewById(R.id.ll_tab);
    // One listener serves all six tabs; it switches to the tapped tab's id.
    View.OnClickListener tabListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        clickViewId(view.getId());
      }
    };
    for (int id : TAB_IDS) {
      ll_tab.findViewById(id).setOnClickListener(tabListener);
    }
    // The default colours are taken before any tab is coloured, so unselected tabs get back the
    // bar's own colour.
    tabTextColor = ((TextView) ll_tab.findViewById(R.id.tv_tougu)).getTextColors();
    setBarColor();
    // The home tab is selected unless a saved state names another.
    currentId = R.id.tv_tougu;
    if (savedInstanceState != null) {
      // The framework has already restored the tab fragments; they are found again by tag.
      currentId = savedInstanceState.getInt("currentId", R.id.tv_tougu);
      for (int id : TAB_IDS) {
        Fragment fmt = getFragmentManager().findFragmentByTag(String.valueOf(id));
        if (fmt != null) {
          fmts.put(id, fmt);
        }
      }
    }
    // The fragments are already in fmts on restore, so setCurrentFragment shows them instead of
    // adding second copies.
    setCurrentSelect(currentId);
    setCurrentFragment(currentId);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved so a recreated screen reopens on the same tab.
    outState.putInt("currentId", currentId);
  }

  /**
   * Switches to the tab with this id, as a tap on it does. The selected tab ignores it.
   */
  public void clickViewId(int id) {
    if (id == currentId) {
      return;
    }
    setCurrentSelect(id);
    setCurrentFragment(id);
    // Set only after the switch; setCurrentFragment works from its argument, not from currentId.
    currentId = id;
  }

  /**
   * Colours the tab with this id colorAccent and the other tabs the bar's default colour.
   */
  public void setCurrentSelect(int id) {
    for (int tabId : TAB_IDS) {
      TextView tab = ll_tab.findViewById(tabId);
      if (tabId == id) {
        tab.setTextColor(getResources().getColor(R.color.colorAccent));
      } else {
        tab.setTextColor(tabTextColor);
      }
    }
  }

  /**
   * Shows the fragment of the tab with this id, making it on first use, and hides all others.
   */
  public void setCurrentFragment(int id) {
    FragmentTransaction transaction = getFragmentManager().beginTransaction();
    // Every fragment made so far is hidden except the target, restored ones included.
    for (int i = 0; i < fmts.size(); i++) {
      if (fmts.keyAt(i) != id) {
        transaction.hide(fmts.valueAt(i));
      }
    }
    Fragment fmt = fmts.get(id);
    if (fmt == null) {
      fmt = newFmt(id);
      fmts.put(id, fmt);
      // The tag is the tab id as a string, the same key onCreate uses to find it again.
      transaction.add(R.id.fl_content, fmt, String.valueOf(id));
    } else {
      transaction.show(fmt);
    }
    transaction.commit();
  }

  /**
   * Called by TouGuFmt after it has switched day/night mode and repainted itself. Every other tab
   * fragment is removed, so it is made again in the new mode the next time its tab is chosen.
   */
  public void delFmt() {
    Fragment current = fmts.get(currentId);
    FragmentTransaction transaction = getFragmentManager().beginTransaction();
    for (int i = 0; i < fmts.size(); i++) {
      // Compared by reference; only the current tab's fragment survives.
      if (fmts.valueAt(i) != current) {
        transaction.remove(fmts.valueAt(i));
      }
    }
    transaction.commit();
    // fmts keeps only the current fragment, so the others are made afresh on their next selection.
    fmts.clear();
    fmts.put(currentId, current);
    // Repaints the bar for the new day/night mode.
    setBarColor();
  }

  private Fragment newFmt(int id) {
    switch (id) {
      case R.id.tv_hangqing:
        return new HangQingFmt();
      case R.id.tv_zixuan:
        return new MySelectFmt();
      case R.id.tv_jiaoyi:
        return new TradeFmt();
      case R.id.tv_kefu:
        return new KeFuFmt();
      case R.id.tv_wode:
        return new MineFmt();
      // Covers tv_tougu and any id not listed above.
      default:
        return new TouGuFmt();
    }
  }

  private void setBarColor() {
    if (UserUtil.getIsNightMode()) {
      ll_tab.setBackgroundColor(getResources().getColor(R.color.colorModuleNight));
    } else {
      ll_tab.setBackgroundColor(getResources().getColor(R.color.colorModule));
    }
  }
}
