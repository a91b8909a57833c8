// Stand-in for NewbieGuide (not served): shows the guide pages one after another over the activity - a dimmed layer
// with holes around the highlighted views and the page's layout on top - and records the label in the app's
// preferences so the guide is shown only once per label, unless alwaysShow(true).
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {

    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;
    private boolean alwaysShow;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /**
     * Returns nothing in this stub, unlike NewbieGuide, whose show() returns a Controller for the
     * guide.
     */
    public void show() {
        SharedPreferences preferences = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!alwaysShow && preferences.getBoolean(label, false)) {
            return;
        }
        preferences.edit().putBoolean(label, true).apply();
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // wait for the first layout, so the highlighted views have their places
        content.post(new Runnable() {
            @Override
            public void run() {
                GuideLayout layout = new GuideLayout(activity, content);
                content.addView(layout, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                layout.showPage(0);
            }
        });
    }

    private final class GuideLayout extends FrameLayout {
        private final ViewGroup parent;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private final int[] location = new int[2];
        private final int[] own = new int[2];
        private int index;

        GuideLayout(Context context, ViewGroup parent) {
            super(context);
            this.parent = parent;
            setWillNotDraw(false);
            setClickable(true);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pages.get(index).isEverywhereCancelable()) {
                        showPage(index + 1);
                    }
                }
            });
        }

        void showPage(int i) {
            if (i >= pages.size()) {
                parent.removeView(this);
                return;
            }
            index = i;
            removeAllViews();
            LayoutInflater.from(getContext()).inflate(pages.get(i).getLayoutRes(), this, true);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(0xb2000000);
            getLocationInWindow(own);
            float corner = 8 * getResources().getDisplayMetrics().density;
            for (View view : pages.get(index).getHighLights()) {
                view.getLocationInWindow(location);
                float x = location[0] - own[0];
                float y = location[1] - own[1];
                rect.set(x, y, x + view.getWidth(), y + view.getHeight());
                canvas.drawRoundRect(rect, corner, corner, clearPaint);
            }
            canvas.restoreToCount(save);
        }
    }
}
