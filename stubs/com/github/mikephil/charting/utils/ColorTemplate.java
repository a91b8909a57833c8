// Stand-in for MPAndroidChart 3.1 (not served): ready-made colour lists for data sets.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] VORDIPLOM_COLORS = {
            rgb("#c0ff8c"), rgb("#fff78c"), rgb("#ffd08c"), rgb("#8ceaff"), rgb("#ff8c9d")
    };
    public static final int[] JOYFUL_COLORS = {
            rgb("#d9508a"), rgb("#fe9507"), rgb("#fef778"), rgb("#6acc72"), rgb("#35c2d1")
    };
    public static final int[] COLORFUL_COLORS = {
            rgb("#c12552"), rgb("#ff6600"), rgb("#f5c700"), rgb("#6a961f"), rgb("#b36435")
    };
    public static final int[] LIBERTY_COLORS = {
            rgb("#cff8f6"), rgb("#94d4d4"), rgb("#88b4bb"), rgb("#76aeaf"), rgb("#2a6d82")
    };
    public static final int[] PASTEL_COLORS = {
            rgb("#40598d"), rgb("#6a7a9b"), rgb("#bca3c2"), rgb("#e3b6c2"), rgb("#c2dbe8")
    };

    /** A colour from "#rrggbb". */
    public static int rgb(String hex) {
        // Color.parseColor also takes colour names and "#aarrggbb"; MPAndroidChart reads only six
        // hex digits.
        return Color.parseColor(hex);
    }

    /** The Holo theme's light blue. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
