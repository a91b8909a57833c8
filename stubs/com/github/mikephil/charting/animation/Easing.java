// Stand-in for MPAndroidChart 3.1 (not served): easing curves for chart animations.
package com.github.mikephil.charting.animation;

public class Easing {

    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            float t = input * 2f;
            if (t < 1f) {
                return 0.5f * t * t;
            }
            t -= 1f;
            return -0.5f * (t * (t - 2f) - 1f);
        }
    };
}
