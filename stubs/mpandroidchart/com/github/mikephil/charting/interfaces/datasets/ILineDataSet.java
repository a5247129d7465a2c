// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * A line of a LineChart: its points in order.
 */
public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);
}
