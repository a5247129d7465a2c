// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.components;

/**
 * A side axis of a chart (only its enabled flag is kept).
 */
public class YAxis {
    /**
     * Never read here, unlike MPAndroidChart, which hides a disabled axis.
     */
    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
