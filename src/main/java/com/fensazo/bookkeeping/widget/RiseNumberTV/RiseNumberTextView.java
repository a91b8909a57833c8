/*
 * Animates the shown number between two values over one second: setFloat stores both ends and
 * start runs a 0-to-1 animator, and each update writes the interpolated value as text.
 */
package com.fensazo.bookkeeping.widget.RiseNumberTV;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fensazo.bookkeeping.utils.CommonUtils;

/**
 * TextView that counts its number up (or down) from one value to another: setFloat sets both
 * ends, start runs the count, showing each step with two decimals.
 */
public class RiseNumberTextView extends TextView {

    private static final long DURATION = 1000;

    /**
     * Read on every animation frame, so calling setFloat during a run changes the rest of that
     * run.
     */
    private double fromNumber;
    private double toNumber;
    private ValueAnimator animator;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFloat(double fromNumber, double toNumber) {
        this.fromNumber = fromNumber;
        this.toNumber = toNumber;
    }

    public void start() {
        // A second start cancels the running count so two animators never write to the text at
        // once.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // The last frame uses toNumber itself so the count ends exactly on it; counting
                // from 0 to 200, fraction 0.25 gives 50.
                double value = fraction >= 1f ? toNumber : fromNumber + (toNumber - fromNumber) * fraction;
                setText(CommonUtils.createTwoDecimalFormat().format(value));
            }
        });
        animator.start();
    }
}
