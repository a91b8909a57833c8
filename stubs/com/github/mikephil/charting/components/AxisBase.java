// Stand-in for MPAndroidChart 3.1 (not served): an axis: label formatter, grid/axis lines, label count, minimum
// (taken and dropped, see ComponentBase).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    public void setValueFormatter(ValueFormatter formatter) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }

    public void setLabelCount(int count) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setAxisMinimum(float min) {
    }
}
