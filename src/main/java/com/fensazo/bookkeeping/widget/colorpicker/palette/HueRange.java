package com.fensazo.bookkeeping.widget.colorpicker.palette;

import android.graphics.Color;

/**
 * Colours spread evenly over the hues from one angle to another (degrees; the end may pass 360
 * to wrap through red), at one saturation and brightness.
 */
public class HueRange implements GeneratedPalette.ColorGenerator {

    protected final float fromHue;
    protected final float toHue;
    protected final float saturation;
    protected final float value;

    public HueRange(float fromHue, float toHue, float saturation, float value) {
        this.fromHue = fromHue;
        this.toHue = toHue;
        this.saturation = saturation;
        this.value = value;
    }

    @Override
    public int getColor(int index, int count) {
        // Dividing by count rather than count - 1 stops the last colour short of toHue. RAINBOW
        // with 12 colours gives 0, 30, ..., 330, so red is not repeated.
        float hue = fromHue + (toHue - fromHue) * index / Math.max(1, count);
        // Hues past 360 wrap, so RED's range runs from 340 through 0.
        return Color.HSVToColor(new float[]{hue % 360f, saturation, value});
    }
}
