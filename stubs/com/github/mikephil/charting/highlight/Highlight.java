// Stand-in for MPAndroidChart 3.1 (not served): a selected value: its x (a pie's slice index).
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;

    /**
     * y and dataSetIndex are dropped; MPAndroidChart keeps both, with getters.
     */
    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
    }

    public float getX() {
        return x;
    }
}
