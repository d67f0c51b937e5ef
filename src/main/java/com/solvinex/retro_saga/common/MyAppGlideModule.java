/*
 * Empty subclass of Glide's AppGlideModule that adds no options of its own.
 */
package com.solvinex.retro_saga.common;

public class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
