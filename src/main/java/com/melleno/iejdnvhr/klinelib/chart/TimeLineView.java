package com.melleno.iejdnvhr.klinelib.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.melleno.iejdnvhr.klinelib.model.HisData;

/**
 * Intraday line: the close of each minute joined by a line, volume below, and a dashed line at
 * the previous day's close. Shares data handling, scaling, volume bars and touch selection
 * with KLineView; only the drawing of prices differs.
 */
public class TimeLineView extends KLineView {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double lastClose;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);
    }

    /**
     * Previous day's close: the line is red when the latest price is at or above it, green
     * below. 0 means unknown, and then no reference line is drawn.
     */
    public void setLastClose(double lastClose) {
        this.lastClose = lastClose;
        invalidate();
    }

    /** Appends one minute after initData. */
    public void addData(HisData hisData) {
        data.add(hisData);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = data.size();
        // Nothing is drawn before data arrives or before layout, which also keeps the slot width
        // from dividing by zero minutes.
        if (n == 0 || getWidth() == 0 || getHeight() == 0) return;
        // Each minute gets an equal share of the width, with its point in the middle of the share.
        // For example, 300 px for 240 minutes gives 1.25 px per minute.
        float slot = getWidth() / (float) n;
        priceHeight = getHeight() * 0.75f;
        // The price range is rebuilt on every draw. Seeding it with lastClose, when known, keeps
        // the dashed reference line inside the scaled range; otherwise only the closes set it.
        max = lastClose > 0 ? lastClose : -Double.MAX_VALUE;
        min = lastClose > 0 ? lastClose : Double.MAX_VALUE;
        long maxVol = 0;
        for (HisData d : data) {
            max = Math.max(max, d.getClose());
            min = Math.min(min, d.getClose());
            maxVol = Math.max(maxVol, d.getVol());
        }
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            HisData d = data.get(i);
            float x = slot * (i + 0.5f);
            // The path starts at the first minute and joins each later close in order.
            if (i == 0) path.moveTo(x, priceY(d.getClose()));
            else path.lineTo(x, priceY(d.getClose()));
            // The first minute has open 0, so it counts as a rise.
            paint.setColor(d.getClose() >= d.getOpen() ? RISE : FALL);
            drawVol(canvas, i, slot, maxVol);
        }
        if (lastClose > 0) {
            Path ref = new Path();
            ref.moveTo(0, priceY(lastClose));
            ref.lineTo(getWidth(), priceY(lastClose));
            linePaint.setColor(Color.GRAY);
            linePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
            canvas.drawPath(ref, linePaint);
            // The dash is removed at once, because the price line below is drawn with this same
            // paint and must stay solid.
            linePaint.setPathEffect(null);
        }
        // The colour compares the last minute with lastClose. With lastClose 0, any non-negative
        // close counts as a rise.
        linePaint.setColor(data.get(n - 1).getClose() >= lastClose ? RISE : FALL);
        canvas.drawPath(path, linePaint);
        drawSelection(canvas, slot);
    }
}
