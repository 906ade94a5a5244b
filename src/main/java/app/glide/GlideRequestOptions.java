/*
 * Extends RequestOptionsHelper so that option chains keep returning GlideRequestOptions. Each
 * override calls a superclass or inherited method and casts the result back to this class; the
 * cast throws ClassCastException if that method returned another type. GlideRequests relies on
 * this class to hold its default options, and converts any other RequestOptionsHelper through
 * applyOptions. No constructor is declared, so instances come from the implicit no-argument one.
 */
package app.glide;

import key.CacheKey;
import imaging.ImageTransform;
import imaging.OptionKey;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;

import bitmap.DownsampleMode;

import engine.CacheStrategy;

import request.BaseOptions;
import request.RequestOptionsHelper;

public final class GlideRequestOptions extends RequestOptionsHelper {

    @Override
    public BaseOptions setPlaceholder(Drawable p) {
        return (GlideRequestOptions) super.setPlaceholder(p);
    }

    @Override
    public BaseOptions setPriority(Priority value) {
        return (GlideRequestOptions) super.setPriority(value);
    }

    @Override
    public

    BaseOptions setOption(OptionKey option, Object value) {
        return (GlideRequestOptions) super.setOption(option, value);
    }

    @Override
    public BaseOptions setTransformation(CacheKey transformation) {
        return (GlideRequestOptions) super.setTransformation(transformation);
    }

    @Override
    public BaseOptions setSizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions) super.setSizeMultiplier(sizeMultiplier);
    }

    @Override
    public BaseOptions setUseAnimation(boolean value) {
        return (GlideRequestOptions) super.setUseAnimation(value);
    }

    @Override
    public BaseOptions setTheme(Resources.Theme theme) {
        return (GlideRequestOptions) super.setTheme(theme);
    }

    @Override
    public BaseOptions setFallbackTransition(ImageTransform transitionOptions) {
        // Routes the transform through applyTransformation with the flag set to true, not through
        // a superclass method of the same name.
        return (GlideRequestOptions) applyTransformation(transitionOptions,true);
    }

    @Override
    public BaseOptions disallowFades() {
        return (GlideRequestOptions) super.disallowFades();
    }

    /**
     * Passes the given options to super.mergeOptions and returns the result already typed as
     * GlideRequestOptions, so callers need no cast. GlideRequests calls it on a fresh instance to
     * turn a plain RequestOptionsHelper into this class.
     */
    public final GlideRequestOptions applyOptions(RequestOptionsHelper baseRequestOptions) {
        return (GlideRequestOptions) super.mergeOptions(baseRequestOptions);
    }

    @Override
    public BaseOptions mergeOptions(BaseOptions baseRequestOptions) {
        // Makes the same superclass call as applyOptions above, but is reached through the
        // BaseOptions signature and returns BaseOptions.
        return (GlideRequestOptions) super.mergeOptions(baseRequestOptions);
    }

    @Override
    public Object clone() {
        // clone skips Object.clone and returns the cast result of super.copyBuilderOptions, the
        // same as copyBuilderOptions below.
        return (GlideRequestOptions) super.copyBuilderOptions();
    }

    @Override
    public BaseOptions applyPreset() {
        return (GlideRequestOptions) super.applyPreset();
    }

    @Override
    public BaseOptions disallowFadesCopy() {
        return (GlideRequestOptions) super.disallowFadesCopy();
    }

    @Override
    public BaseOptions copyBuilderOptions() {
        return (GlideRequestOptions) super.copyBuilderOptions();
    }

    @Override
    public BaseOptions setResourceClass(Class decodeTypeClass) {
        return (GlideRequestOptions) super.setResourceClass(decodeTypeClass);
    }

    @Override
    public BaseOptions setTransitionOptions(CacheStrategy transitionOptions) {
        return (GlideRequestOptions) super.setTransitionOptions(transitionOptions);
    }

    @Override
    public BaseOptions setDownsample(DownsampleMode strategy) {
        // Stores the mode under DownsampleMode.option through this class's setOption override, so
        // it goes through the same cast as any other option.
        return (GlideRequestOptions) setOption(DownsampleMode.option,strategy);
    }

    @Override
    public BaseOptions setPlaceholderResId(int resourceId) {
        return (GlideRequestOptions) super.setPlaceholderResId(resourceId);
    }

    @Override
    public BaseOptions setFallbackDrawable(Drawable drawable) {
        return (GlideRequestOptions) super.setFallbackDrawable(drawable);
    }

    @Override
    public BaseOptions setDecodeFormat(DecodeFormat decodeFormat) {
        // Passes the format straight to the superclass; only the type of the returned object is
        // narrowed.
        return (GlideRequestOptions) super.setDecodeFormat(decodeFormat);
    }

    @Override
    public BaseOptions lockOptions() {
        // Sets the inherited locked flag and returns this itself, with no superclass call and no
        // copy.
        locked = true;
        return this;
    }

    @Override
    public BaseOptions useFullSizeOverride() {
        return (GlideRequestOptions) super.useFullSizeOverride();
    }

    @Override
    public BaseOptions disableMemoryCache() {
        return (GlideRequestOptions) super.disableMemoryCache();
    }

    @Override
    public BaseOptions useCacheStrategy() {
        return (GlideRequestOptions) super.useCacheStrategy();
    }

    @Override
    public BaseOptions useOnlyRetrieveFromCache() {
        return (GlideRequestOptions) super.useOnlyRetrieveFromCache();
    }

    @Override
    public BaseOptions setOverrideSize(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.setOverrideSize(overrideWidth, overrideHeight);
    }

    @Override
    public BaseOptions setTimeout(int value) {
        return (GlideRequestOptions) super.setTimeout(value);
    }
}
