// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * A bar chart: keeps its BarData and draws one bar per entry from zero up to its value, 0.85 x
 * units wide, scaled to fill the view. The display settings are only kept.
 */
public class BarChart extends View {
    private static final float PAD = 8f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description mDescription = new Description();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private BarData mData;
    private boolean mDrawGridBackground = true, mTouchEnabled = true, mDragEnabled = true, mScaleEnabled = true, mPinchZoom;
    private int mAnimateXMillis;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.rgb(140, 234, 255));
    }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }

    public void animateX(int durationMillis) { mAnimateXMillis = durationMillis; }

    public Description getDescription() { return mDescription; }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    /** Null until setData is first called. */
    public BarData getData() {
        return mData;
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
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
                canvas.drawRect(x - 0.425f * sx, Math.min(y, zero), x + 0.425f * sx, Math.max(y, zero), mPaint);
            }
        }
    }
}
