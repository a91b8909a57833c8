// Stand-in for MPAndroidChart 3.1 (not served): turns values and axis positions into label text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
