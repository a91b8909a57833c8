package com.fensazo.bookkeeping.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads one picture (a Bitmap, a file path or a URL) into an ImageView through Glide, showing the
 * placeholder resource while it loads and when it fails.
 */
public class PlaceholderImageLoader {

    /**
     * source may be a Bitmap, a file path or URL string, or anything else Glide's load(Object)
     * accepts.
     */
    public static void loadImage(Context context, Object source, int placeholder, ImageView imageView) {
        // One resource covers both loading and failure; dontAnimate drops the fade so the image
        // swaps in at once.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .dontAnimate();
        if (source instanceof Bitmap) {
            // a Bitmap in memory: Glide keeps it out of the disk cache
            Glide.with(context).load((Bitmap) source).apply(options).into(imageView);
        } else {
            Glide.with(context).load(source).apply(options).into(imageView);
        }
    }
}
