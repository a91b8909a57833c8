package com.fensazo.bookkeeping.utils;

import com.bumptech.glide.module.AppGlideModule;

/**
 * <p>描述：自定义APP模块</p>
 */
public class MyGlideAppModule extends AppGlideModule {
}
