// Stand-in for MPAndroidChart 3.1 (not served): a bar chart view: draws its bars plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    @Override
    protected void drawDataSets(Canvas canvas, RectF c) {
        float[] xr = xRange();
        float halfWidth = mData.getBarWidth() / 2f * c.width() / (xr[1] - xr[0]);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = pixelX(c, e.getX());
                float top = pixelY(c, e.getY());
                float bottom = pixelY(c, 0f);
                if (drawBarShadow) {
                    paint.setColor(0x33000000);
                    canvas.drawRect(cx - halfWidth, c.top, cx + halfWidth, c.bottom, paint);
                }
                GradientColor gradient = set instanceof BarDataSet ? ((BarDataSet) set).getGradientColor(i) : null;
                if (gradient != null) {
                    paint.setShader(new LinearGradient(cx, top, cx, bottom, gradient.getStartColor(),
                            gradient.getEndColor(), Shader.TileMode.MIRROR));
                } else {
                    paint.setColor(set.getColor(i));
                }
                canvas.drawRect(cx - halfWidth, Math.min(top, bottom), cx + halfWidth, Math.max(top, bottom), paint);
                paint.setShader(null);
                if (drawValues(set)) {
                    useValueText(set);
                    float ty = drawValueAboveBar ? top - dp(4) : top + textPaint.getTextSize();
                    canvas.drawText(formatValue(set, e.getY()), cx, ty, textPaint);
                }
            }
        }
    }
}
