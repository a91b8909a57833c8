package com.fensazo.bookkeeping.widget.colorpicker.palette;

import android.graphics.Color;

/**
 * One hue in shades: from a light tint to a deep tone as the index grows.
 */
public class HuePoint extends HueRange {

    public HuePoint(float hue) {
        super(hue, hue, 1f, 1f);
    }

    @Override
    public int getColor(int index, int count) {
        // With 5 colours the steps 0 to 1 give saturation 0.3, 0.65, 1, 1, 1 and brightness 1, 1,
        // 1, 0.75, 0.5. A single colour is full.
        float step = count > 1 ? (float) index / (count - 1) : 0.5f;
        float s = 0.3f + 0.7f * Math.min(1f, step * 2f);
        float v = 1f - 0.5f * Math.max(0f, step * 2f - 1f);
        return Color.HSVToColor(new float[]{fromHue % 360f, s, v});
    }
}
