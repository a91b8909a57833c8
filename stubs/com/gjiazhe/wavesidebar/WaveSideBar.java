// Stand-in for WaveSideBar (not served): a vertical strip of index letters; touching or sliding over it highlights the
// letter under the finger and tells the listener each time the selected letter changes.
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private String[] indexItems = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private int selected = -1;
    private OnSelectIndexItemListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexItems(String... indexItems) {
        this.indexItems = indexItems;
        selected = -1;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexItems.length;
    }

    /**
     * Draws the letters in a flat column, while the library's bar bulges the letters near the
     * finger out in a wave.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float x = getWidth() / 2f;
        for (int i = 0; i < indexItems.length; i++) {
            paint.setColor(i == selected ? Color.rgb(0x40, 0x9e, 0xff) : Color.GRAY);
            paint.setFakeBoldText(i == selected);
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(indexItems[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                index = Math.max(0, Math.min(indexItems.length - 1, index));
                if (index != selected) {
                    selected = index;
                    invalidate();
                    listener.onSelectIndexItem(indexItems[index]);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
