package com.melleno.iejdnvhr.klinelib.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * KLineView with an optional horizontal limit line. The line sits at the first bar's open,
 * the earliest price the chart shows, so it always lies inside the drawn price range.
 */
public class KLineView2 extends KLineView {

    private boolean limitLine;

    public KLineView2(Context context) {
        super(context);
    }

    public KLineView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns the limit line on. It is drawn only while there are bars, so calling this before
     * initData shows nothing until data arrives.
     */
    public void setLimitLine() {
        limitLine = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The line is drawn after the candles so it sits on top. priceY relies on the max and min
        // the super call just set.
        super.onDraw(canvas);
        // The super call returned early in these cases and left max and min stale, so the same
        // checks are repeated here.
        if (!limitLine || data.isEmpty() || getWidth() == 0 || getHeight() == 0) return;
        float y = priceY(data.get(0).getOpen());
        paint.setColor(Color.BLUE);
        canvas.drawLine(0, y, getWidth(), y, paint);
    }
}
