// Stand-in for CalendarView (com.haibin, not served): the vertical container that holds a CalendarView above the
// content shown under it (here a plain vertical LinearLayout; no collapsing to a week row).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
