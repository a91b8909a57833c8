// Stand-in for MPAndroidChart 3.1 (not served): a pie chart view holding its PieData (draws nothing); a tap
// selects the slice under it (a pie filling the view, starting at the rotation angle) and tells the listener;
// a tap on the selected slice or outside the pie clears the selection.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends Chart<PieData> {

    private OnChartValueSelectedListener selectionListener;
    private Highlight selected;
    private boolean highlightPerTapEnabled = true;
    private float rotationAngle = 270f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    /** Sets the selection without telling the listener; null clears it. */
    public void highlightValues(Highlight[] highs) {
        selected = highs == null || highs.length == 0 ? null : highs[0];
    }

    /** Angle (degrees, clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setHoleColor(int color) {
    }

    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setHoleRadius(float percent) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setCenterTextColor(int color) {
    }

    public void setDrawSliceText(boolean enabled) {
    }

    public void setEntryLabelColor(int color) {
    }

    public void setEntryLabelTypeface(Typeface typeface) {
    }

    public void setEntryLabelTextSize(float size) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    /** The slice under a point of the view (its x is the slice index), or null. */
    private Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        // The library tests against the pie's own radius; here it is half the view's smaller side.
        if (Math.sqrt(dx * dx + dy * dy) > Math.min(getWidth(), getHeight()) / 2f) {
            return null;
        }
        PieDataSet set = mData.getDataSet();
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += set.getEntryForIndex(i).getY();
        }
        float angle = (((float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle) % 360f + 360f) % 360f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getY() / sum * 360f;
            if (angle < sweep) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
            angle -= sweep;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || !highlightPerTapEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            if (h != null && selected != null && h.getX() == selected.getX()) {
                h = null;
            }
            selected = h;
            if (h == null) {
                // The listener is not null-checked here, unlike the library, which skips the call
                // when none is set.
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(mData.getDataSet().getEntryForIndex((int) h.getX()), h);
            }
            performClick();
        }
        return true;
    }
}
