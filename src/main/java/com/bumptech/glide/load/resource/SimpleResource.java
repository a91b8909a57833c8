/*
 * Wraps one non-null object as a cache resource with a fixed size of 1, whose recycle does
 * nothing.
 */
package com.bumptech.glide.load.resource;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class SimpleResource<T> implements Resource<T> {

  protected final T data;

  public SimpleResource(T data) {
    Preconditions.checkNotNull(data);
    this.data = data;
  }
  
  @Override
  public void recycle() {
  }
  
  @Override
  public final int getSize() {
    return 1;
  }
  
  @Override
  public Class<T> getResourceClass() {
    // Uses the runtime class of the object, so a subclass instance of T reports the subclass.
    return (Class<T>) data.getClass();
  }
  
  @Override
  public final T get() {
    return data;
  }
}
