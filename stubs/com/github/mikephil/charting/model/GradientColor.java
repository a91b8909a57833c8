// Stand-in for MPAndroidChart 3.1 (not served): a start and end colour for a bar gradient.
package com.github.mikephil.charting.model;

public class GradientColor {

    /**
     * Both colours are dropped; MPAndroidChart keeps them for the gradient.
     */
    public GradientColor(int startColor, int endColor) {
    }
}
