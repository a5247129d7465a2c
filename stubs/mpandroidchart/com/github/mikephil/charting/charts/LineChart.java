// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * A line chart: keeps its LineData and draws each data set as a polyline through its points,
 * scaled to fill the view.
 */
public class LineChart extends Chart<LineData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3f);
    }

    /**
     * This stub strokes only each set's polyline, all in one shared paint; MPAndroidChart's
     * LineChart also draws axes, grid lines, labels, a legend and point circles, and colors each
     * set on its own.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        RectF b = null;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (b == null) b = new RectF(e.getX(), e.getY(), e.getX(), e.getY());
                else b.union(e.getX(), e.getY());
            }
        }
        if (b == null) return;
        float sx = (getWidth() - 2 * PAD) / (b.width() == 0 ? 1 : b.width());
        float sy = (getHeight() - 2 * PAD) / (b.height() == 0 ? 1 : b.height());
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            Path path = new Path();
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float x = PAD + (e.getX() - b.left) * sx, y = getHeight() - PAD - (e.getY() - b.top) * sy;
                if (j == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            canvas.drawPath(path, mPaint);
        }
    }
}
