// Stand-in for MPAndroidChart 3.1 (not served): a pie chart view: keeps its settings, draws the slices plainly,
// and maps a tap to the slice under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private int centerTextColor = Color.BLACK;
    private boolean drawSliceText = true;
    private int entryLabelColor = Color.WHITE;
    private Typeface entryLabelTypeface;
    private float entryLabelTextSize = 13f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** When on, each slice shows its share of the slice sum in percent instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    /** Whether each slice's entry label is drawn. */
    public void setDrawSliceText(boolean enabled) {
        this.drawSliceText = enabled;
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        this.entryLabelTypeface = typeface;
    }

    public void setEntryLabelTextSize(float size) {
        this.entryLabelTextSize = size;
    }

    /** Angle (degrees, clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    private RectF pieBounds() {
        RectF c = getContentRect();
        float radius = Math.max(0f, Math.min(c.width(), c.height()) / 2f - dp(12));
        return new RectF(c.centerX() - radius, c.centerY() - radius, c.centerX() + radius, c.centerY() + radius);
    }

    /** Start angle of each slice and, last, the end of the pie, in degrees. */
    private float[] sliceAngles() {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float[] angles = new float[set.getEntryCount() + 1];
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            angles[i] = angle;
            angle += sum == 0f ? 0f : set.getEntryForIndex(i).getY() / sum * 360f * phaseY;
        }
        angles[angles.length - 1] = angle;
        return angles;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        RectF pie = pieBounds();
        float dx = x - pie.centerX();
        float dy = y - pie.centerY();
        if (Math.sqrt(dx * dx + dy * dy) > pie.width() / 2f) {
            return null;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float[] angles = sliceAngles();
        for (int i = 0; i < angles.length - 1; i++) {
            float from = ((angles[i] % 360f) + 360f) % 360f;
            float sweep = angles[i + 1] - angles[i];
            float rel = (((touchAngle - from) % 360f) + 360f) % 360f;
            if (rel < sweep) {
                return new Highlight(i, mData.getDataSet().getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected MPPointF getMarkerPosition(Highlight high) {
        RectF pie = pieBounds();
        float[] angles = sliceAngles();
        int i = Math.max(0, Math.min((int) high.getX(), angles.length - 2));
        double mid = Math.toRadians((angles[i] + angles[i + 1]) / 2f);
        float r = pie.width() / 2f * 0.75f;
        return new MPPointF((float) (pie.centerX() + r * Math.cos(mid)), (float) (pie.centerY() + r * Math.sin(mid)));
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSet();
        RectF pie = pieBounds();
        float radius = pie.width() / 2f;
        float sum = mData.getYValueSum();
        float[] angles = sliceAngles();
        Highlight[] highlighted = getHighlighted();
        int selected = valuesToHighlight() ? (int) highlighted[0].getX() : -1;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = angles[i + 1] - angles[i];
            if (sweep <= 0f) {
                continue;
            }
            double mid = Math.toRadians(angles[i] + sweep / 2f);
            RectF oval = new RectF(pie);
            if (i == selected) {
                float shift = dp(set.getSelectionShift());
                oval.offset((float) (shift * Math.cos(mid)), (float) (shift * Math.sin(mid)));
            }
            // half the slice space on either side of each slice
            float gap = set.getEntryCount() > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / 2f / radius) : 0f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angles[i] + gap, Math.max(0f, sweep - 2 * gap), true, paint);

            PieEntry e = set.getEntryForIndex(i);
            float value = usePercentValues && sum != 0f ? e.getY() / sum * 100f : e.getY();
            float labelRadius = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE ? radius + dp(8) : radius * 0.65f;
            float lx = (float) (oval.centerX() + labelRadius * Math.cos(mid));
            float ly = (float) (oval.centerY() + labelRadius * Math.sin(mid));
            useValueText(set);
            canvas.drawText(formatValue(set, value), lx, ly, textPaint);
            if (drawSliceText && e.getLabel() != null) {
                textPaint.setColor(entryLabelColor);
                textPaint.setTextSize(dp(entryLabelTextSize));
                textPaint.setTypeface(entryLabelTypeface);
                canvas.drawText(e.getLabel(), lx, ly + textPaint.getTextSize(), textPaint);
            }
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(pie.centerX(), pie.centerY(), radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(pie.centerX(), pie.centerY(), radius * holeRadius / 100f, paint);
        }
    }
}
