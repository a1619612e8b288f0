package com.melleno.iejdnvhr.klinelib.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melleno.iejdnvhr.klinelib.model.HisData;

import java.util.ArrayList;
import java.util.List;

/**
 * Candle chart: the top three quarters hold one candle per bar, the bottom fifth the volume.
 * Bars share the width equally in list order. Touching picks the bar under the finger and
 * lifting clears it.
 */
public class KLineView extends View {

    /** Rise colour (the app's colorAccent role) and fall colour (colorDieSe role). */
    protected static final int RISE = Color.RED;
    /**
     * A bar whose close equals its open takes RISE, as onDraw compares with >=.
     */
    protected static final int FALL = Color.GREEN;

    protected final List<HisData> data = new ArrayList<>();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Index of the touched bar, -1 when none. */
    protected int selected = -1;
    /** Price range and height of the price area, set by the last draw. */
    protected double max;
    protected double min;
    protected float priceHeight;
    private MyValueSeletedListener listener;

    public KLineView(Context context) {
        this(context, null);
    }

    public KLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The one stroke width serves wicks, the crosshair and the limit line in KLineView2.
        paint.setStrokeWidth(2);
    }

    public void setMyValueSeletedListener(MyValueSeletedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows a copy of the list, replacing what was shown before.
     */
    public void initData(List<HisData> list) {
        data.clear();
        // A null list throws NullPointerException after the clear, which leaves the chart empty.
        data.addAll(list);
        // Reset because the old index may not exist in the new list.
        selected = -1;
        invalidate();
    }

    /**
     * Returns the live list, not a copy. A change made through it shows only after invalidate().
     */
    public List<HisData> getData() {
        return data;
    }

    /** Y of a price inside the price area; a flat range sits in its middle. */
    protected float priceY(double price) {
        // Higher prices get smaller y. For example max 12, min 10 and priceHeight 300 put price 11
        // at y 150 and price 12 at 0.
        return max > min ? (float) ((max - price) / (max - min) * priceHeight) : priceHeight / 2;
    }

    /** Draws volume bar i, scaled to maxVol, in the bottom fifth of the view. */
    protected void drawVol(Canvas canvas, int i, float slot, long maxVol) {
        // Guards the division: when every volume is zero, no volume bars are drawn.
        if (maxVol <= 0) return;
        // Centre of slot i. Each body spans 0.35 of the slot on either side, so 70% of its width.
        float cx = slot * (i + 0.5f);
        // Computed in float, so a large long volume does not overflow. For example height 400, vol
        // 50 and maxVol 100 give h 40.
        float h = getHeight() * 0.2f * data.get(i).getVol() / maxVol;
        canvas.drawRect(cx - slot * 0.35f, getHeight() - h, cx + slot * 0.35f, getHeight(), paint);
    }

    /** Crosshair through the touched bar's centre and close. */
    protected void drawSelection(Canvas canvas, float slot) {
        // Also covers a selection left over after the live list shrank.
        if (selected < 0 || selected >= data.size()) return;
        float cx = slot * (selected + 0.5f);
        float y = priceY(data.get(selected).getClose());
        paint.setColor(Color.GRAY);
        canvas.drawLine(cx, 0, cx, getHeight(), paint);
        canvas.drawLine(0, y, getWidth(), y, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = data.size();
        // Returns before slot divides by a zero count, and before layout gives the view a size.
        if (n == 0 || getWidth() == 0 || getHeight() == 0) return;
        // For example 300 px wide with 60 bars gives 5 px per bar.
        float slot = getWidth() / (float) n;
        // Prices use the top 75% and volume the bottom 20%, so a 5% gap lies between them.
        priceHeight = getHeight() * 0.75f;
        // -MAX_VALUE, not Double.MIN_VALUE, which is the smallest positive double and would beat
        // negative highs.
        max = -Double.MAX_VALUE;
        min = Double.MAX_VALUE;
        long maxVol = 0;
        for (HisData d : data) {
            max = Math.max(max, d.getHigh());
            min = Math.min(min, d.getLow());
            maxVol = Math.max(maxVol, d.getVol());
        }
        for (int i = 0; i < n; i++) {
            HisData d = data.get(i);
            float cx = slot * (i + 0.5f);
            float top = priceY(Math.max(d.getOpen(), d.getClose()));
            // At least 1 px tall, so a bar with open equal to close still shows as a line.
            float bottom = Math.max(priceY(Math.min(d.getOpen(), d.getClose())), top + 1);
            paint.setColor(d.getClose() >= d.getOpen() ? RISE : FALL);
            canvas.drawLine(cx, priceY(d.getHigh()), cx, priceY(d.getLow()), paint);
            canvas.drawRect(cx - slot * 0.35f, top, cx + slot * 0.35f, bottom, paint);
            drawVol(canvas, i, slot, maxVol);
        }
        // Drawn last so the crosshair lies over the candles. It uses the max and min just
        // computed.
        drawSelection(canvas, slot);
    }

    /**
     * Down and move select the bar under x (clamped to the first and last bar) and report it
     * with its close when it changes; up and cancel clear the selection.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With no bars, touches are still consumed but select nothing.
                if (data.isEmpty()) break;
                // Keeps a scrolling parent (e.g. a ViewPager) from taking the gesture away.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // Maps x to a bar: x 130 on a 300 px view with 60 bars gives 26. Math.max avoids
                // dividing by zero before layout.
                int i = (int) (event.getX() * data.size() / Math.max(getWidth(), 1));
                // Clamps, so a finger past either edge picks the end bar. x equal to the width
                // would otherwise give n.
                i = Math.max(0, Math.min(data.size() - 1, i));
                // The listener fires only when the bar changes, so holding still does not repeat
                // the callback.
                if (i != selected) {
                    selected = i;
                    invalidate();
                    if (listener != null) listener.onMyValueSelected(data.get(i), data.get(i).getClose());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up with nothing selected, such as on empty data, fires no
                // onMyNothingSelected.
                if (selected >= 0) {
                    selected = -1;
                    invalidate();
                    if (listener != null) listener.onMyNothingSelected();
                }
                break;
        }
        // Consuming ACTION_DOWN is what makes the MOVE and UP events of the gesture arrive here.
        return true;
    }
}
