// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.components;

/**
 * The chart's description label (only its enabled flag is kept).
 */
public class Description {
    /**
     * Never read here, unlike MPAndroidChart, which hides the description when disabled.
     */
    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
