/*
 * Turns a chart x value into the type name of a spending bean, reading the beans set through
 * setBeans as a list that starts at 1.
 */
package com.fensazo.bookkeeping.custom;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.fensazo.bookkeeping.bean.StatisticsExpenditureBean;

import java.util.ArrayList;
import java.util.List;

public class ExpenditureTypeFormatter extends ValueFormatter {

    private List<StatisticsExpenditureBean> beans = new ArrayList<>();


    public ExpenditureTypeFormatter(BarLineChartBase<?> chart) {

    }

    public void setBeans(List<StatisticsExpenditureBean> beans) {
        this.beans = beans;

    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        try {

            if (beans != null && beans.size() > 0) {
                // x = 1 maps to the first bean. An x of 0, an x past the end of the list, or any
                // failure falls back to the number itself, e.g. 5 with three beans gives "5".
                return beans.get(index - 1).getSe_type();
            } else {
                return index + "";
            }
        } catch (Exception e) {
            return index + "";
        }

    }

}
