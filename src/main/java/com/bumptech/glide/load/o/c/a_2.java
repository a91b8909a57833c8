package com.bumptech.glide.load.o.c;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class a_2 implements DataRewinder<ByteBuffer> {
  private final ByteBuffer a;

  public a_2(ByteBuffer buffer) {
    this.a = buffer;
  }

  @Override
  public ByteBuffer rewindAndGet() {
    ((Buffer) a).position(0);
    return a;
  }

  @Override
  public void cleanup() {
    // Do nothing.
  }

  /**
   * Factory for producing {@link com.bumptech.glide.load.o.c.a_2}s from {@link ByteBuffer}s.
   */
  public static class a_3 implements DataRewinder.Factory<ByteBuffer> {

    @Override
    public DataRewinder<ByteBuffer> build(ByteBuffer data) {
      return new com.bumptech.glide.load.o.c.a_2(data);
    }

    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }
  }
}
