package com.fensazo.bookkeeping.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for panels at the bottom of the screen (the keypad): in from below its own
 * height, and out the same way.
 */
public class AnimationUtils {

    /**
     * Milliseconds, shared by slide-in and slide-out.
     */
    private static final long DURATION = 300;

    public static Animation slideInAnimation() {
        return slide(1f, 0f);
    }

    public static Animation slideOutAnimation() {
        return slide(0f, 1f);
    }

    /**
     * Values are fractions of the view's own height: 1f starts or ends one full height lower, e.g.
     * 480 px for a 480 px keypad.
     */
    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
