package com.bumptech.glide.load.resource;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * Transformation that hands back the given resource unchanged. One shared instance serves every T.
 */
public final class UnitTransformation<T> implements Transformation<T> {
  @SuppressWarnings("rawtypes")
  private static final Transformation<?> TRANSFORMATION = new UnitTransformation();

  public static <T> UnitTransformation<T> get() {
    // Safe because there are no actual instances of T in the transformation.
    @SuppressWarnings("unchecked")
    UnitTransformation<T> instance = (UnitTransformation<T>) TRANSFORMATION;
    return instance;
  }

  private UnitTransformation() {
    // Private to ensure we only create one instance, thus making it safe to return the same
    // instance every time with an unsafe cast.
  }

  /**
   * Returns the same resource object; context, width and height are ignored.
   */
  @Override
  public Resource<T> transform(
      Context context, Resource<T> resource, int outWidth, int outHeight) {
    return resource;
  }

  /**
   * Writes nothing to the digest, so the disk cache key stays as it would be without this
   * transformation.
   */
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }
}
