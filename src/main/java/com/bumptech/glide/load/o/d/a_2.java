package com.bumptech.glide.load.o.d;

import com.bumptech.glide.load.i;
import com.bumptech.glide.load.j;
import com.bumptech.glide.load.n.u;

import java.io.File;

public class a_2 implements j<File, File> {

  @Override
  public u<File> a(
      File source, int width, int height, i options) {
    return new b_2(source);
  }

  @Override
  public boolean b(File source, i options) {
    return true;
  }
}
