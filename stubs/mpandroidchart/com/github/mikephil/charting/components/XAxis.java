// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

/**
 * The bottom axis of a chart. Its settings are kept; the stand-in charts draw no axis labels.
 */
public class XAxis {
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private float mTextSize = 10f;
    private int mTextColor = Color.BLACK;
    private DashPathEffect mGridDashPathEffect;

    public void setLabelCount(int count, boolean force) {
        // Stored as given. MPAndroidChart clamps the count to 2..25.
        mLabelCount = count;
        mForceLabels = force;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
}
