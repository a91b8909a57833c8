package com.fensazo.bookkeeping.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide requests for one context under the app's own names: with(context) and then load a path or
 * Uri, or ask for a Bitmap or a GIF first. Every call hands back an ImageRequestBuilder, which is a
 * Glide RequestBuilder.
 */
public final class ImageLoader {

    private final Context context;
    private final Glide glide;
    private final RequestManager requestManager;

    private ImageLoader(Context context) {
        this.context = context;
        this.glide = Glide.get(context);
        this.requestManager = Glide.with(context);
    }

    /**
     * Builds a new loader on every call; Glide.with ties its requests to this context's lifecycle.
     */
    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /**
     * Every builder shares this loader's Glide and RequestManager; resourceClass decides what
     * into() delivers.
     */
    private <T> ImageRequestBuilder<T> as(Class<T> resourceClass) {
        return new ImageRequestBuilder<>(glide, requestManager, resourceClass, context);
    }

    public ImageRequestBuilder<Drawable> load(String path) {
        return as(Drawable.class).load(path);
    }

    public ImageRequestBuilder<Drawable> load(Uri uri) {
        return as(Drawable.class).load(uri);
    }

    /**
     * decodeTypeOf makes Glide decode straight to a Bitmap.
     */
    public ImageRequestBuilder<Bitmap> asBitmap() {
        ImageRequestBuilder<Bitmap> builder = as(Bitmap.class);
        builder.apply(RequestOptions.decodeTypeOf(Bitmap.class));
        return builder;
    }

    /**
     * Only a GIF source decodes to a GifDrawable; other formats fail the request.
     */
    public ImageRequestBuilder<GifDrawable> asGif() {
        ImageRequestBuilder<GifDrawable> builder = as(GifDrawable.class);
        builder.apply(RequestOptions.decodeTypeOf(GifDrawable.class));
        return builder;
    }
}
