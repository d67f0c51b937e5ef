/*
 * Narrows the return type of a request-options class so that chained option calls return
 * AppRequestOptions. Each override calls the superclass method of the same name and casts the
 * result, adding no state or behaviour of its own. AppRequestManager.w relies on a to turn any
 * other options object into this type. The casts hold only while the superclass methods return
 * objects of this runtime class.
 */
package com.solvinex.retro_saga.common;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Final, so no subclass can override these methods; the behaviour of a chain is set by this class
 * and the superclass alone.
 */
public final class AppRequestOptions extends r0.f_2 {
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions V(@NonNull Priority priority) {
        return (AppRequestOptions) super.V(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y extends Object> AppRequestOptions Z(
            @NonNull a0.d_2<Y> key, @NonNull Y value) {
        return (AppRequestOptions) super.Z(key, value);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions a0(@NonNull a0.b_2 key) {
        return (AppRequestOptions) super.a0(key);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions c0(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (AppRequestOptions) super.c0(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions d0(boolean useAnimationPool) {
        return (AppRequestOptions) super.d0(useAnimationPool);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions e0(@NonNull a0.h_2<Bitmap> transformation) {
        return (AppRequestOptions) super.e0(transformation);
    }

    @NonNull
    @CheckResult
    @SafeVarargs
    @Override
    public final AppRequestOptions i0(
            @NonNull a0.h_2<Bitmap>... transformations) {
        // The array is forwarded as is; a call with no arguments passes a zero-length array to the
        // superclass.
        return (AppRequestOptions) super.i0(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions j0(boolean transformationRequired) {
        return (AppRequestOptions) super.j0(transformationRequired);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions a(@NonNull r0.a_2<?> toApply) {
        return (AppRequestOptions) super.a(toApply);
    }

    @NonNull
    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @CheckResult
    @Override
    public AppRequestOptions clone() {
        // No fields are declared here, so the copy carries only superclass state; the cast holds
        // only if that copy has this runtime class.
        return (AppRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions e(@NonNull Class<?> resourceClass) {
        return (AppRequestOptions) super.e(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions f(@NonNull d0.c_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions g(
        @NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.g(downsampleStrategy);
    }

    @NonNull @Override
    public AppRequestOptions M() {
        return (AppRequestOptions) super.M();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions N() {
        return (AppRequestOptions) super.N();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions O() {
        return (AppRequestOptions) super.O();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions P() {
        return (AppRequestOptions) super.P();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions S(int overrideSize) {
        // The single size is forwarded unchanged; how it relates to the two-argument T is left to
        // the superclass.
        return (AppRequestOptions) super.S(overrideSize);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions T(int width, int height) {
        return (AppRequestOptions) super.T(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions U(@DrawableRes int placeholderResourceId) {
        return (AppRequestOptions) super.U(placeholderResourceId);
    }
}
