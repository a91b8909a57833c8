// Stand-in for MPAndroidChart 3.1 (not served): base of the bar and line charts: left/right y axes, value
// ranges, plain axes and labels, and the tap -> nearest x mapping.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground;
    private boolean pinchZoom;
    private int maxVisibleValueCount = 100;
    private float zoomX = 1f;
    private float zoomY = 1f;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /** Values are drawn only while a data set has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    /** Zooms by the given factors relative to the current zoom, about the point (x, y). */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        zoomX *= scaleX;
        zoomY *= scaleY;
        invalidate();
    }

    public float getZoomX() {
        return zoomX;
    }

    /** Lowest and highest x of all entries, widened by half a unit on both sides. */
    protected float[] xRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getX());
                max = Math.max(max, set.getEntryForIndex(i).getX());
            }
        }
        if (min > max) {
            return new float[]{0f, 1f};
        }
        return new float[]{min - 0.5f, max + 0.5f};
    }

    /** The left axis range: its minimum (or the lowest value, at most 0) to the highest value plus spaceTop. */
    protected float[] yRange() {
        float min = 0f;
        float max = 0f;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getY());
                max = Math.max(max, set.getEntryForIndex(i).getY());
            }
        }
        if (axisLeft.isAxisMinCustom()) {
            min = axisLeft.getAxisMinimum();
        }
        max += (max - min) * axisLeft.getSpaceTop() / 100f;
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    /** The content rectangle less room for the axis labels. */
    @Override
    protected RectF getContentRect() {
        RectF c = super.getContentRect();
        c.left += dp(axisLeft.isEnabled() ? 40 : 8);
        c.right -= dp(axisRight.isEnabled() ? 40 : 8);
        c.top += dp(8);
        c.bottom -= dp(getXAxis().getTextSize() + 8);
        return c;
    }

    protected float pixelX(RectF c, float x) {
        float[] r = xRange();
        return c.left + (x - r[0]) / (r[1] - r[0]) * c.width() * phaseX;
    }

    protected float pixelY(RectF c, float y) {
        float[] r = yRange();
        return c.bottom - (y - r[0]) / (r[1] - r[0]) * c.height() * phaseY;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        RectF c = getContentRect();
        float[] r = xRange();
        float xValue = r[0] + (x - c.left) / c.width() * (r[1] - r[0]);
        Highlight best = null;
        float bestDistance = 0.5f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(e.getX() - xValue);
                if (distance <= bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected MPPointF getMarkerPosition(Highlight high) {
        RectF c = getContentRect();
        return new MPPointF(pixelX(c, high.getX()), pixelY(c, high.getY()));
    }

    /** Whether the values of a data set are drawn as text. */
    protected boolean drawValues(IDataSet<?> set) {
        return set.getEntryCount() < maxVisibleValueCount;
    }

    @Override
    protected void drawData(Canvas canvas, RectF unused) {
        RectF c = getContentRect();
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, paint);
        }
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp(1));
        XAxis xAxis = getXAxis();
        if (xAxis.isDrawAxisLineEnabled()) {
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? c.top : c.bottom;
            canvas.drawLine(c.left, y, c.right, y, paint);
        }
        // y labels: labelCount steps from the axis minimum to its maximum
        float[] yr = yRange();
        int count = Math.max(2, axisLeft.getLabelCount());
        for (int i = 0; i < count; i++) {
            float value = yr[0] + (yr[1] - yr[0]) * i / (count - 1);
            float py = c.bottom - (value - yr[0]) / (yr[1] - yr[0]) * c.height();
            if (axisLeft.isEnabled()) {
                drawAxisText(canvas, axisLeft.getFormattedLabel(value), c.left - dp(4), py, Paint.Align.RIGHT, axisLeft);
            }
            if (axisRight.isEnabled()) {
                drawAxisText(canvas, axisRight.getFormattedLabel(value), c.right + dp(4), py, Paint.Align.LEFT, axisRight);
            }
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(c.left, py, c.right, py, paint);
            }
        }
        // x labels under the entries of the first data set
        IDataSet<? extends Entry> first = mData.getDataSetByIndex(0);
        if (xAxis.isEnabled() && first != null) {
            for (int i = 0; i < first.getEntryCount(); i++) {
                float x = first.getEntryForIndex(i).getX();
                drawAxisText(canvas, xAxis.getFormattedLabel(x), pixelX(c, x), c.bottom + dp(xAxis.getTextSize() + 4),
                        Paint.Align.CENTER, xAxis);
            }
        }
        drawDataSets(canvas, c);
    }

    private void drawAxisText(Canvas canvas, String text, float x, float y, Paint.Align align,
                              com.github.mikephil.charting.components.AxisBase axis) {
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setTypeface(axis.getTypeface());
        textPaint.setTextAlign(align);
        canvas.drawText(text, x, y, textPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Draws the bars or lines inside the content rectangle. */
    protected abstract void drawDataSets(Canvas canvas, RectF content);
}
