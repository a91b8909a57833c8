// Stand-in for NewbieGuide (not served): entry point; with(activity) starts a Builder for one guide.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
