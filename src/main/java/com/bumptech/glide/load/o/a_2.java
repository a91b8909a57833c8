package com.bumptech.glide.load.o;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class a_2<T> implements Resource<T> {

  protected final T a;

  public a_2(T data) {
    Preconditions.checkNotNull(data);
    this.a = data;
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
    return (Class<T>) a.getClass();
  }
  
  @Override
  public final T get() {
    return a;
  }
}
