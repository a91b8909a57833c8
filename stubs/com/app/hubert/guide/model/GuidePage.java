// Stand-in for NewbieGuide (not served): one guide page - the layout shown over the screen and the views left
// uncovered (highlighted) by the dimmed background.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    private final List<View> highLights = new ArrayList<>();
    private int layoutRes;
    private boolean everywhereCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        highLights.add(view);
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /** true: a tap anywhere goes on to the next page. */
    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public List<View> getHighLights() {
        return highLights;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }
}
