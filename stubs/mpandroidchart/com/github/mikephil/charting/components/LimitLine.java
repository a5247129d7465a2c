// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

/**
 * A marker line at a fixed value with a label. Its settings are only kept.
 */
public class LimitLine {
    /**
     * Only RIGHT_BOTTOM exists here. MPAndroidChart also has LEFT_TOP, LEFT_BOTTOM and RIGHT_TOP.
     */
    public enum LimitLabelPosition { RIGHT_BOTTOM }

    private final float mLimit;
    private final String mLabel;
    private float mLineWidth = 2f;
    private DashPathEffect mDashPathEffect;
    private LimitLabelPosition mLabelPosition = LimitLabelPosition.RIGHT_BOTTOM;
    private float mTextSize = 10f;

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setLabelPosition(LimitLabelPosition position) {
        mLabelPosition = position;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }
}
