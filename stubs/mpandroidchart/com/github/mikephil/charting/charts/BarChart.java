// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * A bar chart: keeps its BarData and draws one bar per entry from zero up to its value, 0.85 x
 * units wide, scaled to fill the view.
 */
public class BarChart extends Chart<BarData> {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        RectF b = new RectF(Float.MAX_VALUE, 0, -Float.MAX_VALUE, 0);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                b.union(e.getX() - 0.5f, e.getY());
                b.union(e.getX() + 0.5f, e.getY());
            }
        }
        if (b.isEmpty()) return;
        float sx = (getWidth() - 2 * PAD) / b.width(), sy = (getHeight() - 2 * PAD) / b.height();
        float zero = getHeight() - PAD + b.top * sy;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float x = PAD + (e.getX() - b.left) * sx, y = zero - e.getY() * sy;
                // Fixed 0.85 width and one color; MPAndroidChart takes BarData's bar width and
                // each set's colors.
                canvas.drawRect(x - 0.425f * sx, Math.min(y, zero), x + 0.425f * sx, Math.max(y, zero), mPaint);
            }
        }
    }
}
