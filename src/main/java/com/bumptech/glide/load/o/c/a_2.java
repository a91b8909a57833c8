package com.bumptech.glide.load.o.c;

import com.bumptech.glide.load.m.e_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class a_2 implements e_2<ByteBuffer> {
  private final ByteBuffer a;

  public a_2(ByteBuffer buffer) {
    this.a = buffer;
  }

  @Override
  public ByteBuffer a() {
    ((Buffer) a).position(0);
    return a;
  }

  @Override
  public void b() {
    // Do nothing.
  }

  /**
   * Factory for producing {@link com.bumptech.glide.load.o.c.a_2}s from {@link ByteBuffer}s.
   */
  public static class a_3 implements e_2.a_2<ByteBuffer> {

    @Override
    public e_2<ByteBuffer> b(ByteBuffer data) {
      return new com.bumptech.glide.load.o.c.a_2(data);
    }

    @Override
    public Class<ByteBuffer> a() {
      return ByteBuffer.class;
    }
  }
}
