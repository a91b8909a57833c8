// Stand-in for MPAndroidChart 3.1 (not served): a layout shown at the highlighted value; subclasses fill it in
// refreshContent (the charts draw nothing, so it is never shown).
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /**
     * Drops the chart; the library keeps it for getChartView.
     */
    public void setChartView(Chart<?> chart) {
    }

    /** Where the marker's top-left corner goes, relative to the value's point. */
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    /** Called with the highlighted entry before the marker is shown. */
    public void refreshContent(Entry e, Highlight highlight) {
    }
}
