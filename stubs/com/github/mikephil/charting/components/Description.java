// Stand-in for MPAndroidChart 3.1 (not served): the chart's description text (taken and dropped, see ComponentBase).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    public void setText(String text) {
    }
}
