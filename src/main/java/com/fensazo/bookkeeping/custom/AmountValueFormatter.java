/*
 * Formats chart numbers with thousands grouping and one decimal place, e.g. 1234.56 becomes
 * "1,234.6". Value labels always get the unit appended; axis labels get it only on non-X axes and
 * only for positive values.
 */
package com.fensazo.bookkeeping.custom;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class AmountValueFormatter extends ValueFormatter {

    private String unit;

    private final DecimalFormat decimalFormat;


    public AmountValueFormatter(String unit) {
        decimalFormat = new DecimalFormat("###,###,###,##0.0");
        this.unit = unit;

    }


    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // X-axis labels, and labels of zero or below on other axes, carry no unit, e.g. -5 shows
        // as "-5.0".
        if (axis instanceof XAxis) {
            return decimalFormat.format(value);
        } else if (value > 0) {
            return decimalFormat.format(value) + unit;
        } else {
            return decimalFormat.format(value);
        }
    }


    @Override
    public String getFormattedValue(float value) {
        return decimalFormat.format(value) + unit;
    }
}
