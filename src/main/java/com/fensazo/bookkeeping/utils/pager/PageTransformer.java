package com.fensazo.bookkeeping.utils.pager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Card pager effect: the centred page is full size and the pages beside it are drawn smaller and
 * a little faded, growing back as they slide to the centre.
 */
public class PageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        // Distance past one page is held at 1, so pages further off stay at the smallest size and
        // faintest alpha instead of shrinking on.
        float distance = Math.min(1f, Math.abs(position));
        // Example: position 0.5 gives scale 0.925 and alpha 0.8.
        page.setScaleY(1f - (1f - MIN_SCALE) * distance);
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
