// Stand-in for MPAndroidChart 3.1 (not served): a data set a chart holds.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
}
