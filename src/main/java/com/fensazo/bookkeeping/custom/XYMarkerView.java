/*
 * Popup drawn over a highlighted chart entry, showing in one line of text the entry's category
 * (its x value run through the given formatter) and its amount.
 */
package com.fensazo.bookkeeping.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.krsh.cd.crjz.R;

import java.text.DecimalFormat;

/**
 * 自定义 MarkerView
 *
 */
@SuppressLint("ViewConstructor")
public class XYMarkerView extends MarkerView {

    private final TextView contentView;
    private final ValueFormatter valueFormatter;
    private final DecimalFormat decimalFormat;

    public XYMarkerView(Context context, ValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_marker_view);
        this.valueFormatter = xAxisValueFormatter;
        contentView = findViewById(R.id.tvContent);
        // "###.0" keeps one decimal place and needs no integer digit, so 0.5 shows as ".5" and
        // 12.34 as "12.3".
        decimalFormat = new DecimalFormat("###.0");
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally on the point and lifts it by its full height so it sits
        // above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        contentView.setText(String.format("类别: %s, 金额: %s", valueFormatter.getFormattedValue(e.getX()), decimalFormat.format(e.getY())));
        // The base call measures and lays out the view, so it comes after the text is set and the
        // new text size is used.
        super.refreshContent(e, highlight);
    }

}
