/*
 * Makes the request manager hand out AppRequestBuilder and keep options as AppRequestOptions. d
 * builds the builders itself, while g, k, m, q and r cast what the superclass returns, which
 * succeeds only when those results are AppRequestBuilder instances such as d creates. w converts
 * any other options object before passing it to the superclass.
 */
package com.solvinex.retro_saga.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

public class AppRequestManager extends RequestManager {

    public AppRequestManager(
            @NonNull Glide glide,
            @NonNull o0.h_2 lifecycle,
            @NonNull o0.m_2 treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> d(@NonNull Class<ResourceType> resourceClass) {
        // Inherited fields e and f fill the constructor's first and last slots, and this manager
        // is passed as the builder's request manager.
        return new AppRequestBuilder<>(e, this, resourceClass, f);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Bitmap> g() {
        return (AppRequestBuilder<Bitmap>) super.g();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> k() {
        return (AppRequestBuilder<Drawable>) super.k();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<File> m() {
        return (AppRequestBuilder<File>) super.m();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> q(@Nullable Object model) {
        return (AppRequestBuilder<Drawable>) super.q(model);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> r(@Nullable String url) {
        return (AppRequestBuilder<Drawable>) super.r(url);
    }

    @Override
    public void w(@NonNull r0.f_2 requestOptions) {
        // Options already of the subtype pass through untouched. Anything else is wrapped, so the
        // superclass receives AppRequestOptions in both branches, because AppRequestOptions.a
        // casts its own result.
        if (requestOptions instanceof AppRequestOptions) {
            super.w(requestOptions);
        } else {
            super.w(new AppRequestOptions().a(requestOptions));
        }
    }
}
