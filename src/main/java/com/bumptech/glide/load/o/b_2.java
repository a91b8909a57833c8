package com.bumptech.glide.load.o;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class b_2<T> implements Transformation<T> {
  @SuppressWarnings("rawtypes")
  private static final Transformation<?> b = new b_2();

  public static <T> b_2<T> c() {
    // Safe because there are no actual instances of T in the transformation.
    @SuppressWarnings("unchecked")
    b_2<T> instance = (b_2<T>) b;
    return instance;
  }

  private b_2() {
    // Private to ensure we only create one instance, thus making it safe to return the same
    // instance every time with an unsafe cast.
  }

  @Override
  public Resource<T> transform(
      Context context, Resource<T> resource, int outWidth, int outHeight) {
    return resource;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }
}
