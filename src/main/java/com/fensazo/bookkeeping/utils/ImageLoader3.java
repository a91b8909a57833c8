package com.fensazo.bookkeeping.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import b.k.a.k.a_2;

import com.bumptech.glide.load.resource.gif.b_2;

public class ImageLoader3 implements a_2 {

  @Override
  public void a(Context context, int width, int height, ImageView imageView, Uri uri) {
    ImageRequestBuilder<Drawable> request;
    request = ImageLoader.a(context).G(uri);
    request.H(width, height);
    request.J(b.c.a.i.HIGH);
    request.m(imageView);
  }

  @Override
  public void b(Context context, int size, Drawable drawable, ImageView imageView, Uri uri) {
    ImageRequestBuilder<Bitmap> request;
    request = ImageLoader.a(context).l().p(uri);
    request.I(drawable);
    request.H(size, size);
    request.x();
    request.m(imageView);
  }

  @Override
  public void c(Context context, int width, int height, ImageView imageView, Uri uri) {
    ImageRequestBuilder<b_2> request;
    request = ImageLoader.a(context).E().p(uri);
    request.H(width, height);
    request.J(b.c.a.i.HIGH);
    request.m(imageView);
  }

  @Override
  public void d(Context context, int size, Drawable drawable, ImageView imageView, Uri uri) {
    ImageRequestBuilder<Bitmap> request;
    request = ImageLoader.a(context).l().p(uri);
    request.I(drawable);
    request.H(size, size);
    request.x();
    request.m(imageView);
  }
}
