/*
 * Builds colours for a generated palette from a random hue plus the saturation and value fixed at
 * construction.
 */
package com.fensazo.bookkeeping.widget.colorpicker.palette;

import android.graphics.Color;

import java.util.Random;

/**
 * Random hues at one saturation and brightness.
 */
public class RandomColorGenerator implements GeneratedPalette.ColorGenerator {

    private final Random random = new Random();
    private final float saturation;
    private final float value;

    public RandomColorGenerator(float saturation, float value) {
        this.saturation = saturation;
        this.value = value;
    }

    @Override
    public int getColor(int index, int count) {
        // Ignores index and count: each call draws a new hue in [0, 360), so two calls for the
        // same index usually give different colours.
        return Color.HSVToColor(new float[]{random.nextFloat() * 360f, saturation, value});
    }
}
