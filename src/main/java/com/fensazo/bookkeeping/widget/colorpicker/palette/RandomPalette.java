/*
 * Makes count random opaque RGB colours for a palette item once, then hands back that same array
 * on every later request.
 */
package com.fensazo.bookkeeping.widget.colorpicker.palette;

import android.graphics.Color;

import java.util.Random;

/**
 * count random opaque colours in a square grid, made once when first asked for.
 */
public class RandomPalette extends PaletteItem {

    private final int count;
    private int[] colors;

    public RandomPalette(String key, String title, int count) {
        super(key, title, squareColumns(count));
        this.count = count;
    }

    @Override
    public String getType() {
        return "random";
    }

    @Override
    public int[] getColors() {
        // Generated only on the first call; later calls return the stored array, so the colours
        // stay the same while this object lives.
        if (colors == null) {
            Random random = new Random();
            colors = new int[count];
            for (int i = 0; i < count; i++) {
                colors[i] = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
            }
        }
        return colors;
    }
}
