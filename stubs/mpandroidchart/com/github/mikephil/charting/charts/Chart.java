// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

/**
 * What the two charts share: the data they keep and draw, and the display settings, which are only
 * kept.
 */
public abstract class Chart<T> extends View {
    static final float PAD = 8f;
    final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description mDescription = new Description();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    T mData;
    private boolean mDrawGridBackground = true, mTouchEnabled = true, mDragEnabled = true, mScaleEnabled = true, mPinchZoom;
    private int mAnimateXMillis;

    Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.rgb(140, 234, 255));
    }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }

    /**
     * Only stores the duration, as the setters above only store their flags; MPAndroidChart
     * animates the chart along the x-axis and applies those settings to drawing and touch.
     */
    public void animateX(int durationMillis) { mAnimateXMillis = durationMillis; }

    public Description getDescription() { return mDescription; }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    /** Null until setData is first called. */
    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }
}
