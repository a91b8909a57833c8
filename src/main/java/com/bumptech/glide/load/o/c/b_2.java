package com.bumptech.glide.load.o.c;

import b.c.a.t.i;

import com.bumptech.glide.load.n.u;

public class b_2 implements u<byte[]> {
  private final byte[] a;

  public b_2(byte[] data) {
    i.d(data);
    this.a = data;
  }

  @Override
  public Class<byte[]> f() {
    return byte[].class;
  }

  @Override
  public byte[] get() {
    return a;
  }

  @Override
  public int e() {
    return a.length;
  }

  @Override
  public void d() {
    // Do nothing.
  }
}
