package com.bumptech.glide.load.o.c;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class b_2 implements Resource<byte[]> {
  private final byte[] a;

  public b_2(byte[] data) {
    Preconditions.checkNotNull(data);
    this.a = data;
  }

  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public byte[] get() {
    return a;
  }

  @Override
  public int getSize() {
    return a.length;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
