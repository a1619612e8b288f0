package com.melleno.iejdnvhr.ui.aty;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.ui.adapter.FmtPagerAdapter;
import com.melleno.iejdnvhr.ui.view.BaseView;
import com.melleno.iejdnvhr.ui.wight.AppToast;

import java.util.Arrays;
import java.util.List;

/**
 * 基类activity，BaseFmt 的公共方法都委托到这里
 */
public class BaseActivity extends AppCompatActivity implements BaseView {

  /**
   * Full-window overlay with a spinner, added to the decor view on first use and then only shown
   * or hidden, so repeated calls neither stack nor cost more than a visibility change.
   */
  private FrameLayout loadingView;

  @Override
  public void showLoading() {
    if (loadingView == null) {
      loadingView = new FrameLayout(this);
      // Clickable so taps do not reach the page below while loading.
      loadingView.setClickable(true);
      loadingView.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
      ((ViewGroup) getWindow().getDecorView()).addView(loadingView, new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    loadingView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    if (loadingView != null) {
      loadingView.setVisibility(View.GONE);
    }
  }

  @Override
  public void showToast(String msg) {
    AppToast.show(msg);
  }

  @Override
  public void showErr() {
    // Also hides the loading, so a failed request does not leave the screen blocked.
    hideLoading();
    showToast("加载失败，请稍后重试");
  }

  public Context getContext() {
    return this;
  }

  /**
   * The title bar: shows title, and the back arrow closes the screen.
   */
  protected void initTitle(String title) {
    ((TextView) findViewById(R.id.tv_biaoti)).setText(title);
    findViewById(R.id.iv_fanhui).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  /**
   * The list with that id goes vertical with 1 px lines and shows adapter.
   */
  protected RecyclerView initList(int id, BaseQuickAdapter adapter) {
    RecyclerView rv = findViewById(id);
    initVerticalRecyclerView(rv);
    // Each call adds another divider decoration, so a second call on the same list adds another
    // pixel of spacing.
    set1pxDivider(rv);
    rv.setAdapter(adapter);
    return rv;
  }

  /**
   * aty_stock_list with its title, its list showing adapter.
   */
  protected void initStockList(String title, BaseQuickAdapter adapter) {
    setContentView(R.layout.aty_stock_list);
    initTitle(title);
    initList(R.id.rv, adapter);
  }

  /**
   * aty_pager with its title and the pages, named by titles and all kept alive.
   */
  protected void initPager(String title, String[] titles, Fragment... pages) {
    setContentView(R.layout.aty_pager);
    initTitle(title);
    ViewPager viewPager = findViewById(R.id.viewPager);
    // A limit equal to the page count keeps every page's view once it is made, so switching tabs
    // does not rebuild pages.
    viewPager.setOffscreenPageLimit(pages.length);
    // The platform FragmentManager, because the pages are android.app.Fragment.
    viewPager.setAdapter(new FmtPagerAdapter(getFragmentManager(), Arrays.asList(pages), titles));
  }

  /**
   * Runs action after each change of edit's text.
   */
  protected void afterTextChanged(EditText edit, final Runnable action) {
    edit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only the after-change callback acts; the other two do nothing.
        action.run();
      }
    });
  }

  public void initVerticalRecyclerView(RecyclerView recyclerView) {
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
  }

  public void initHorizontalRecyclerView(RecyclerView recyclerView) {
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
  }

  public void initGridRecyclerView(RecyclerView recyclerView, int numColumns) {
    recyclerView.setLayoutManager(new GridLayoutManager(this, numColumns));
  }

  /**
   * Only the colours are set; callers add their own refresh listener.
   */
  public void initSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
    swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
  }

  public void set1pxDivider(RecyclerView recyclerView) {
    recyclerView.addItemDecoration(new OnePxDivider(getResources().getColor(R.color.colorLine), false));
  }

  /**
   * Same as set1pxDivider but with no line after the last item.
   */
  public void set1pxDividerNoBottom(RecyclerView recyclerView) {
    recyclerView.addItemDecoration(new OnePxDivider(getResources().getColor(R.color.colorLine), true));
  }

  /**
   * Colours priceTv by comparing the two numbers: higher is colorAccent (rise), lower is
   * colorDieSe (fall), and equal, or either string not a number, is colorBlack_Qian.
   */
  public void setPriceTvColor(TextView priceTv, String startString, String endString) {
    double start;
    double end;
    try {
      start = Double.parseDouble(startString);
      end = Double.parseDouble(endString);
    } catch (NumberFormatException | NullPointerException e) {
      start = 0;
      end = 0;
    }
    // For example, "10.5" against "10.2" gives colorAccent.
    if (start > end) {
      priceTv.setTextColor(getResources().getColor(R.color.colorAccent));
    } else if (start < end) {
      priceTv.setTextColor(getResources().getColor(R.color.colorDieSe));
    } else {
      priceTv.setTextColor(getResources().getColor(R.color.colorBlack_Qian));
    }
  }

  /**
   * Shows the server's message whether the request succeeds or fails.
   */
  protected class ToastCallBack implements RxNetCallBack<String> {
    @Override
    public void onSuccess(String msg) {
      showToast(msg);
    }

    @Override
    public void onFailure(String msg) {
      showToast(msg);
    }
  }

  /**
   * For a request made under the loading: the loading hides and the server's message shows; a
   * success opens next (when not null) and closes the screen.
   */
  protected class FinishCallBack implements RxNetCallBack<String> {
    private final Intent next;

    protected FinishCallBack(Intent next) {
      this.next = next;
    }

    @Override
    public void onSuccess(String msg) {
      hideLoading();
      showToast(msg);
      if (next != null) {
        startActivity(next);
      }
      // The screen closes even after next starts, so back skips this screen.
      finish();
    }

    @Override
    public void onFailure(String msg) {
      hideLoading();
      showToast(msg);
    }
  }

  /**
   * For a list request made under the loading: the loading hides, and the list fills adapter or
   * the failure message shows.
   */
  protected class FillCallBack<T> implements RxNetCallBack<List<T>> {
    private final BaseQuickAdapter<T, ?> adapter;

    protected FillCallBack(BaseQuickAdapter<T, ?> adapter) {
      this.adapter = adapter;
    }

    @Override
    public void onSuccess(List<T> data) {
      hideLoading();
      adapter.setNewData(data);
    }

    @Override
    public void onFailure(String msg) {
      hideLoading();
      showToast(msg);
    }
  }

  /**
   * Draws a 1 px line after each item: below it in a vertical list, to its right in a
   * horizontal one.
   */
  private static class OnePxDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final boolean noBottom;

    OnePxDivider(int color, boolean noBottom) {
      paint.setColor(color);
      this.noBottom = noBottom;
    }

    private boolean isHorizontal(RecyclerView parent) {
      RecyclerView.LayoutManager lm = parent.getLayoutManager();
      return lm instanceof LinearLayoutManager
          && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    private boolean hasLine(View child, RecyclerView parent) {
      if (!noBottom) {
        return true;
      }
      int position = parent.getChildAdapterPosition(child);
      // The last item, and a child not bound to a position (for example one animating out), get no
      // line.
      return position != RecyclerView.NO_POSITION && position < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      if (!hasLine(view, parent)) {
        // No offset where no line is drawn, so the last item reserves no empty pixel.
        outRect.set(0, 0, 0, 0);
      } else if (isHorizontal(parent)) {
        // The 1 px of room at the right, or at the bottom below, is where onDraw paints the line.
        outRect.set(0, 0, 1, 0);
      } else {
        outRect.set(0, 0, 0, 1);
      }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
      boolean horizontal = isHorizontal(parent);
      for (int i = 0; i < parent.getChildCount(); i++) {
        View child = parent.getChildAt(i);
        if (!hasLine(child, parent)) {
          continue;
        }
        if (horizontal) {
          // Adding the translation keeps the line with the item while the item moves.
          int left = child.getRight() + (int) child.getTranslationX();
          c.drawRect(left, child.getTop(), left + 1, child.getBottom(), paint);
        } else {
          int top = child.getBottom() + (int) child.getTranslationY();
          c.drawRect(child.getLeft(), top, child.getRight(), top + 1, paint);
        }
      }
    }
  }
}
