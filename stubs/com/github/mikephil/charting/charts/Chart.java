// Stand-in for MPAndroidChart 3.1 (not served): base chart view: holds the data, description, legend, x axis,
// marker and selection listener; a tap selects the value under it and tells the listener; draws plainly.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    private Highlight[] indicesToHighlight;
    private boolean highlightPerTapEnabled = true;
    private final float[] extraOffsets = new float[4];
    private float dragDecelerationFrictionCoef = 0.9f;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(T data) {
        this.mData = data;
        this.indicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
        invalidate();
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = coef;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    /** Sets the highlighted values without telling the listener; null clears them. */
    public void highlightValues(Highlight[] highs) {
        indicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return indicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return indicesToHighlight != null && indicesToHighlight.length > 0 && indicesToHighlight[0] != null;
    }

    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(new Highlight(x, Float.NaN, dataSetIndex), true);
    }

    public void highlightValue(Highlight high) {
        highlightValue(high, true);
    }

    /**
     * Highlights the value the highlight points at (null or no such value clears the selection)
     * and, if asked, tells the listener.
     */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = high == null || mData == null ? null : mData.getEntryForHighlight(high);
        if (e == null) {
            indicesToHighlight = null;
        } else {
            high = new Highlight(high.getX(), e.getY(), high.getDataSetIndex());
            indicesToHighlight = new Highlight[]{high};
        }
        invalidate();
        if (callListener && selectionListener != null) {
            if (e == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(e, high);
            }
        }
    }

    /** The value under a point of the view, or null. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where the marker for a highlighted value points, in pixels. */
    protected abstract MPPointF getMarkerPosition(Highlight high);

    /** Draws the data sets inside the content rectangle. */
    protected abstract void drawData(Canvas canvas, RectF content);

    /** The view minus its padding and the extra offsets: where the data is drawn. */
    protected RectF getContentRect() {
        return new RectF(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]), getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || !highlightPerTapEnabled || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            // tapping the value already selected clears the selection
            if (h != null && valuesToHighlight() && h.equalTo(indicesToHighlight[0])) {
                h = null;
            }
            highlightValue(h, true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, 0, null);
    }

    public void animateY(int durationMillis) {
        animate(0, durationMillis, null);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animate(0, durationMillis, easing);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animate(durationMillisX, durationMillisY, null);
    }

    private void animate(int durationX, int durationY, final Easing.EasingFunction easing) {
        if (durationX > 0) {
            phaseX = 0f;
            startPhase(durationX, easing, true);
        }
        if (durationY > 0) {
            phaseY = 0f;
            startPhase(durationY, easing, false);
        }
    }

    private void startPhase(int duration, final Easing.EasingFunction easing, final boolean isX) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (easing != null) {
                    phase = easing.getInterpolation(phase);
                }
                if (isX) {
                    phaseX = phase;
                } else {
                    phaseY = phase;
                }
                invalidate();
            }
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The label for a data set's value, through its formatter (or one decimal place). */
    protected String formatValue(IDataSet<?> set, float value) {
        ValueFormatter f = set.getValueFormatter();
        return f != null ? f.getFormattedValue(value) : new DecimalFormat("###,###,##0.0").format(value);
    }

    protected void useValueText(IDataSet<?> set) {
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextSize(dp(set.getValueTextSize()));
        textPaint.setTypeface(set.getValueTypeface());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        RectF content = getContentRect();
        drawData(canvas, content);
        if (description.isEnabled() && description.getText() != null && description.getText().length() > 0) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextSize(dp(description.getTextSize()));
            textPaint.setTypeface(description.getTypeface());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right, content.bottom - dp(description.getYOffset()), textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
        if (marker != null && valuesToHighlight()) {
            Highlight high = indicesToHighlight[0];
            Entry e = mData.getEntryForHighlight(high);
            if (e != null) {
                MPPointF pos = getMarkerPosition(high);
                marker.refreshContent(e, high);
                marker.draw(canvas, pos.x, pos.y);
            }
        }
    }
}
