package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.ui.view.BaseView;
import com.melleno.iejdnvhr.ui.wight.AppToast;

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
    hideLoading();
    showToast("加载失败，请稍后重试");
  }

  public Context getContext() {
    return this;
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
  public void setPriceTvColor(TextView priceTv, String startStrin, String endString) {
    double start;
    double end;
    try {
      start = Double.parseDouble(startStrin);
      end = Double.parseDouble(endString);
    } catch (NumberFormatException | NullPointerException e) {
      start = 0;
      end = 0;
    }
    if (start > end) {
      priceTv.setTextColor(getResources().getColor(R.color.colorAccent));
    } else if (start < end) {
      priceTv.setTextColor(getResources().getColor(R.color.colorDieSe));
    } else {
      priceTv.setTextColor(getResources().getColor(R.color.colorBlack_Qian));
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
      return position != RecyclerView.NO_POSITION && position < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      if (!hasLine(view, parent)) {
        outRect.set(0, 0, 0, 0);
      } else if (isHorizontal(parent)) {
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
