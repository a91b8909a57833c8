/*
 * Holds a non-null byte array as a resource whose size is the array length in bytes. get returns
 * the same array that was passed in, and recycling does nothing.
 */
package com.bumptech.glide.load.resource.bytes;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class BytesResource implements Resource<byte[]> {
  private final byte[] bytes;

  public BytesResource(byte[] data) {
    Preconditions.checkNotNull(data);
    this.bytes = data;
  }

  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public int getSize() {
    return bytes.length;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
