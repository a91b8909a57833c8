package com.bumptech.glide.load.o;

import b.c.a.t.i;

import com.bumptech.glide.load.n.u;

public class a_2<T> implements u<T> {

  protected final T a;

  public a_2(T data) {
    i.d(data);
    this.a = data;
  }
  
  @Override
  public void d() {
  }
  
  @Override
  public final int e() {
    return 1;
  }
  
  @Override
  public Class<T> f() {
    return (Class<T>) a.getClass();
  }
  
  @Override
  public final T get() {
    return a;
  }
}
