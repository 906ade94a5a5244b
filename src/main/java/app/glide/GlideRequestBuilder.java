/*
 * Extends Glide's RequestBuilder so that every chained option call and load call returns this
 * builder type. Each override calls a superclass or inherited method and casts the result to
 * GlideRequestBuilder. A cast holds only when that method returns an instance of this class;
 * otherwise the call throws ClassCastException. GlideRequests creates these builders in as(), so a
 * request started from that manager keeps this type through the whole chain. A few overrides get
 * their result through a method with a different name, or set state directly.
 */
package app.glide;

import key.CacheKey;
import imaging.ImageTransform;
import imaging.OptionKey;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import bitmap.DownsampleMode;

import engine.CacheStrategy;

import request.BaseOptions;
import request.LoadListener;

public final class GlideRequestBuilder extends RequestBuilder {

    /**
     * Passes all four arguments to RequestBuilder unchanged. GlideRequests.as supplies its glide
     * field, itself as the manager, the requested class and its context.
     */
    public GlideRequestBuilder(Glide glideBuilder, RequestManager requestManager,
                        Class transcodeClass, Context context) {
        super(glideBuilder, requestManager, transcodeClass, context);
    }

    @Override
    public BaseOptions setPlaceholder(Drawable p) {
        return (GlideRequestBuilder) super.setPlaceholder(p);
    }

    @Override
    public BaseOptions setPriority(Priority value) {
        return (GlideRequestBuilder) super.setPriority(value);
    }

    @Override
    public BaseOptions setOption(OptionKey option, Object value) {
        return (GlideRequestBuilder) super.setOption(option,value);
    }

    @Override
    public BaseOptions setTransformation(CacheKey key) {
        return (GlideRequestBuilder) super.setTransformation(key);
    }

    @Override
    public BaseOptions setSizeMultiplier(float f) {
        return (GlideRequestBuilder) super.setSizeMultiplier(f);
    }

    @Override
    public BaseOptions setUseAnimation(boolean value) {
        return (GlideRequestBuilder) super.setUseAnimation(value);
    }

    @Override
    public BaseOptions setTheme(Resources.Theme theme) {
        return (GlideRequestBuilder) super.setTheme(theme);
    }

    @Override
    public BaseOptions setFallbackTransition(ImageTransform transitionOptions) {
        // Goes through applyTransformation with the flag set to true, not through a superclass
        // method of the same name, and then casts what it returns.
        return (GlideRequestBuilder) applyTransformation(transitionOptions,true);
    }

    @Override
    public BaseOptions disallowFades() {
        return (GlideRequestBuilder) super.disallowFades();
    }

    @Override
    public RequestBuilder O(LoadListener requestListener) {
        return (GlideRequestBuilder) super.O(requestListener);
    }

    @Override
    public RequestBuilder apply(BaseOptions options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    @Override
    public BaseOptions mergeOptions(BaseOptions baseRequestOptions) {
        // Calls super.apply, the same path that apply takes above, so merging options and applying
        // options behave alike for this builder.
        return (GlideRequestBuilder) super.apply(baseRequestOptions);
    }

    @Override
    public RequestBuilder a0_3() {
        return (GlideRequestBuilder) super.a0_3();
    }

    @Override
    public Object clone() {
        // clone does not use Object.clone. Like copyBuilderOptions and a0_3, it returns the cast
        // result of super.a0_3, so all three give the same kind of object.
        return (GlideRequestBuilder) super.a0_3();
    }

    @Override
    public RequestBuilder e0(LoadListener thumbnailListener) {
        return (GlideRequestBuilder) super.e0(thumbnailListener);
    }

    @Override
    public RequestBuilder f0() {
        return (GlideRequestBuilder) super.f0();
    }

    @Override
    public RequestBuilder load(Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    @Override
    public RequestBuilder load(Object model) {
        // Object models and String models both pass through j0, while the Uri overload above calls
        // super.load.
        return (GlideRequestBuilder) j0(model);
    }

    @Override
    public BaseOptions disallowFadesCopy() {
        return (GlideRequestBuilder) super.disallowFadesCopy();
    }

    @Override
    public RequestBuilder load(String str) {
        return (GlideRequestBuilder) j0(str);
    }

    @Override
    public BaseOptions copyBuilderOptions() {
        return (GlideRequestBuilder) super.a0_3();
    }

    @Override
    public BaseOptions setResourceClass(Class transcodeClass) {
        return (GlideRequestBuilder) super.setResourceClass(transcodeClass);
    }

    @Override
    public BaseOptions setTransitionOptions(CacheStrategy transitionOptions) {
        return (GlideRequestBuilder) super.setTransitionOptions(transitionOptions);
    }

    @Override
    public RequestBuilder thumbnail(float sizeMultiplier) {
        return (GlideRequestBuilder) super.thumbnail(sizeMultiplier);
    }

    @Override
    public BaseOptions setDownsample(DownsampleMode strategy) {
        // Stores the mode under DownsampleMode.option through this class's own setOption, so it
        // gets the same cast as any other option.
        return (GlideRequestBuilder) setOption(DownsampleMode.option,strategy);
    }

    @Override
    public RequestBuilder transition(TransitionOptions priority) {
        return (GlideRequestBuilder) super.transition(priority);
    }

    @Override
    public BaseOptions setPlaceholderResId(int resourceId) {
        return (GlideRequestBuilder) super.setPlaceholderResId(resourceId);
    }

    @Override
    public BaseOptions setFallbackDrawable(Drawable drawable) {
        return (GlideRequestBuilder) super.setFallbackDrawable(drawable);
    }

    @Override
    public BaseOptions lockOptions() {
        // Sets the inherited locked flag and returns this directly, with no superclass call and no
        // copy.
        locked = true;
        return this;
    }

    @Override
    public BaseOptions useFullSizeOverride() {
        return (GlideRequestBuilder) super.useFullSizeOverride();
    }

    @Override
    public BaseOptions disableMemoryCache() {
        return (GlideRequestBuilder) super.disableMemoryCache();
    }

    @Override
    public BaseOptions useOnlyRetrieveFromCache() {
        return (GlideRequestBuilder) super.useOnlyRetrieveFromCache();
    }

    @Override
    public BaseOptions setOverrideSize(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder) super.setOverrideSize(overrideWidth, overrideHeight);
    }

    @Override
    public BaseOptions setTimeout(int value) {
        return (GlideRequestBuilder) super.setTimeout(value);
    }

}
