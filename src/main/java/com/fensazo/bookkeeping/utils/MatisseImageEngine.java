/*
 * Implements Matisse's ImageEngine by building an ImageLoader request for each call, applying size
 * and display options, and loading the result into the given ImageView. Full images and GIFs load
 * at Glide's HIGH priority at the requested width and height. Both thumbnail methods load a still
 * bitmap cropped to a size-by-size square with the given placeholder.
 */
package com.fensazo.bookkeeping.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.zhihu.matisse.engine.ImageEngine;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class MatisseImageEngine implements ImageEngine {

  @Override
  public void loadImage(Context context, int width, int height, ImageView imageView, Uri uri) {
    ImageRequestBuilder<Drawable> request = ImageLoader.with(context).load(uri);
    request.override(width, height);
    request.priority(com.bumptech.glide.Priority.HIGH);
    request.into(imageView);
  }

  @Override
  public void loadThumbnail(Context context, int size, Drawable drawable, ImageView imageView, Uri uri) {
    ImageRequestBuilder<Bitmap> request = ImageLoader.with(context).asBitmap().load(uri);
    request.placeholder(drawable);
    request.override(size, size);
    request.centerCrop();
    request.into(imageView);
  }

  @Override
  public void loadGifImage(Context context, int width, int height, ImageView imageView, Uri uri) {
    ImageRequestBuilder<GifDrawable> request = ImageLoader.with(context).asGif().load(uri);
    request.override(width, height);
    request.priority(com.bumptech.glide.Priority.HIGH);
    request.into(imageView);
  }

  @Override
  public void loadGifThumbnail(Context context, int size, Drawable drawable, ImageView imageView, Uri uri) {
    // Requested as a bitmap like an ordinary thumbnail, so the GIF is not animated in this view.
    ImageRequestBuilder<Bitmap> request = ImageLoader.with(context).asBitmap().load(uri);
    request.placeholder(drawable);
    request.override(size, size);
    request.centerCrop();
    request.into(imageView);
  }
}
