// Stand-in for MPAndroidChart 3.1 (not served): a line chart view: draws its lines and points plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawDataSets(Canvas canvas, RectF c) {
        for (ILineDataSet set : mData.getDataSets()) {
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(pixelX(c, e.getX()), pixelY(c, e.getY()));
                } else {
                    path.lineTo(pixelX(c, e.getX()), pixelY(c, e.getY()));
                }
            }
            paint.setColor(set.getColor(0));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(line != null ? line.getLineWidth() : 1f));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            float radius = dp(line != null ? line.getCircleRadius() : 3f);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = pixelX(c, e.getX());
                float py = pixelY(c, e.getY());
                paint.setColor(set.getColor(i));
                canvas.drawCircle(px, py, radius, paint);
                if (line == null || line.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, radius / 2f, paint);
                }
                if (drawValues(set)) {
                    useValueText(set);
                    canvas.drawText(formatValue(set, e.getY()), px, py - radius - dp(2), textPaint);
                }
            }
        }
    }
}
