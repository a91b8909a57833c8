/*
 * Accepts every File and decodes it by wrapping the same file in a FileResource, ignoring the
 * requested width, height and options.
 */
package com.bumptech.glide.load.resource.file;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileDecoder implements ResourceDecoder<File, File> {

  @Override
  public Resource<File> decode(
      File source, int width, int height, Options options) {
    return new FileResource(source);
  }

  @Override
  public boolean handles(File source, Options options) {
    return true;
  }
}
