// Stand-in for SmartRefreshLayout (not served): a layout around one scrolling content view; pulling the content down
// past the header height (while it is at its top) shows a header in the primary colour, calls the refresh listener
// and stays open until finishRefresh, which slides the content back after the given delay.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 250;

    private final FrameLayout header;
    private final int headerHeight;
    private final int touchSlop;
    private boolean enableRefresh = true;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private OnRefreshListener refreshListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new FrameLayout(context);
        ProgressBar progress = new ProgressBar(context);
        header.addView(progress, new LayoutParams(headerHeight / 2, headerHeight / 2, Gravity.CENTER));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        header.setTranslationY(-headerHeight);
    }

    /** The content view, inflated after the header this layout adds first. */
    private View getContent() {
        return getChildAt(1);
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        // this stand-in has no load-more footer: nothing to switch
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** The first colour paints the header background. */
    public SmartRefreshLayout setPrimaryColors(int... primaryColors) {
        header.setBackgroundColor(primaryColors[0]);
        return this;
    }

    /** Ends the refresh after delayed milliseconds and slides the content back. */
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                animateTo(0);
            }
        }, delayed);
        return this;
    }

    private void moveTo(float offset) {
        getContent().setTranslationY(offset);
        header.setTranslationY(offset - headerHeight);
    }

    private void animateTo(float offset) {
        getContent().animate().translationY(offset).setDuration(ANIMATION_DURATION).start();
        header.animate().translationY(offset - headerHeight).setDuration(ANIMATION_DURATION).start();
    }

    private boolean canPull() {
        return enableRefresh && !refreshing && !getContent().canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull() && ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull() && ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    moveTo(Math.max(0, (ev.getY() - downY) * DRAG_RATE));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                float offset = Math.max(0, (ev.getY() - downY) * DRAG_RATE);
                if (offset >= headerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    refreshing = true;
                    animateTo(headerHeight);
                    // The listener is called without a null check, so refreshing before
                    // setOnRefreshListener throws NullPointerException; SmartRefreshLayout checks
                    // for a missing listener instead.
                    refreshListener.onRefresh(this);
                } else {
                    animateTo(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
