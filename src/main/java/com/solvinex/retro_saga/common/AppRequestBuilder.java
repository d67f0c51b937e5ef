/*
 * Narrows the return type of a Glide request builder so that chained calls keep returning
 * AppRequestBuilder instead of the base class. Each override only calls the superclass method of
 * the same name with the same arguments and casts what comes back, so all behaviour lives in the
 * superclass and this class adds none. Instances are created by AppRequestManager.d. The casts
 * succeed only while the superclass methods return objects of this runtime class; otherwise the
 * chain fails with ClassCastException at the call.
 */
package com.solvinex.retro_saga.common;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * TranscodeType is the type of resource the finished request yields; it is fixed by the class
 * passed to the constructor and stays the same along a chain.
 */
public class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> {

    /**
     * All four arguments go straight to the superclass; AppRequestManager.d supplies them and
     * passes the manager that created the builder.
     */
    public AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> k0(@Nullable r0.e<TranscodeType> requestListener) {
        // At runtime only the raw class is checked because TranscodeType is erased, so this cast
        // catches a result that is not an AppRequestBuilder but cannot catch a mismatched resource
        // type.
        return (AppRequestBuilder<TranscodeType>) super.k0(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> a(@NonNull r0.a_2<?> requestOptionsSource) {
        return (AppRequestBuilder<TranscodeType>) super.a(requestOptionsSource);
    }


    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // The cast holds only if the object super.clone returns has this runtime class; this class
        // declares no fields, so nothing extra needs copying.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> e(@NonNull Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.e(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> f(@NonNull d0.c_2 diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.f(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> g(@NonNull DownsampleStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.g(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> x0(@Nullable Object model) {
        return (AppRequestBuilder<TranscodeType>) super.x0(model);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> y0(@Nullable String url) {
        return (AppRequestBuilder<TranscodeType>) super.y0(url);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> N() {
        return (AppRequestBuilder<TranscodeType>) super.N();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> O() {
        return (AppRequestBuilder<TranscodeType>) super.O();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> P() {
        return (AppRequestBuilder<TranscodeType>) super.P();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> T(int width, int height) {
        // Width and height are passed on as given; any validation of them happens in the
        // superclass, not here.
        return (AppRequestBuilder<TranscodeType>) super.T(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> U(@DrawableRes int placeholderResourceId) {
        return (AppRequestBuilder<TranscodeType>) super.U(placeholderResourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> V(@NonNull Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.V(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y extends Object> AppRequestBuilder<TranscodeType> Z(@NonNull a0.d_2<Y> option, @NonNull Y value) {
        // Y binds value to the option's type parameter, so a mismatched option and value fail to
        // compile instead of reaching the superclass.
        return (AppRequestBuilder<TranscodeType>) super.Z(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> a0(@NonNull a0.b_2 signature) {
        return (AppRequestBuilder<TranscodeType>) super.a0(signature);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> c0(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // @FloatRange is only a lint hint; a value outside 0 to 1 is forwarded unchanged at
        // runtime.
        return (AppRequestBuilder<TranscodeType>) super.c0(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> d0(boolean toAnimationPool) {
        return (AppRequestBuilder<TranscodeType>) super.d0(toAnimationPool);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> e0(@NonNull a0.h_2<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.e0(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> j0(boolean transformationRequired) {
        return (AppRequestBuilder<TranscodeType>) super.j0(transformationRequired);
    }
}
