/*
 * A chart marker that shows a time label and an amount for the touched entry. When a non-empty
 * list has been passed to setData, the label is that list's se_type at index x minus one.
 * Otherwise the label, or the label on any exception, comes from the value formatter applied to x.
 * getOffset places the marker centered above the point.
 */
package com.fensazo.bookkeeping.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.fensazo.bookkeeping.bean.StatisticsExpenditureBean;
import com.krsh.cd.crjz.R;

import java.util.ArrayList;
import java.util.List;

public class XYLineChartMarkerView extends MarkerView {

    private final TextView contentView;
    private final ValueFormatter valueFormatter;
    /**
     * It starts empty, so the formatter is used until setData supplies items.
     */
    private List<StatisticsExpenditureBean>dataList = new ArrayList<>();

    public XYLineChartMarkerView(Context context,  ValueFormatter valueFormatter) {
        super(context, R.layout.custom_marker_view);
        this.valueFormatter = valueFormatter;
        contentView = findViewById(R.id.tvContent);
    }

    @Override
    public MPPointF getOffset() {
        // The bottom-center of the marker sits on the point. With integer division, a width of 101
        // gives an x offset of -50.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Entry x values are taken as 1-based and truncated by the cast. For example, x 3.0 gives
        // index 2, and 2.7 gives index 1.
        int i = ((int) e.getX())-1;
        try {
            if (dataList!=null&&dataList.size()>0) {
                contentView.setText(String.format("时间: %s, 金额: %s",dataList.get(i).getSe_type(), e.getY()));
            }else {
                contentView.setText(String.format("时间: %s, 金额: %s", valueFormatter.getFormattedValue(e.getX()), e.getY()));
            }
        }catch (Exception e1){
            contentView.setText(String.format("时间: %s, 金额: %s", valueFormatter.getFormattedValue(e.getX()), e.getY()));
        }
        // Passes the new content to MarkerView, which re-measures and lays out the view for the
        // new text.
        super.refreshContent(e, highlight);
    }
    public void setData(List<StatisticsExpenditureBean>dataList){
        // Passing null also falls back to the formatter label, because of the null check in
        // refreshContent.
        this.dataList = dataList;
    }
}
