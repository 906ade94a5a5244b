/*
 * A Glide RequestManager whose builders are GlideRequestBuilder instances and whose stored default
 * options are GlideRequestOptions. as() is where builders are made and asDrawable goes through it.
 * The other loading methods cast what the superclass returns.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import request.RequestOptionsHelper;

public final class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide,
                         Lifecycle lifecycle,
                         RequestManagerTreeNode treeNode,
                         Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public RequestBuilder as(Class transcodeClass) {
        // Creates the builder with this manager and the inherited glide and context fields, which
        // is what lets the cast in asDrawable hold.
        return new GlideRequestBuilder(glide,this, transcodeClass,context);
    }

    @Override
    public RequestBuilder b() {
        return (GlideRequestBuilder) super.b();
    }

    @Override
    public RequestBuilder asDrawable() {
        return (GlideRequestBuilder) as(Drawable.class);
    }

    @Override
    public RequestBuilder e() {
        return (GlideRequestBuilder) super.e();
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    @Override
    public final RequestBuilder load(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public final RequestBuilder load(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    @Override
    public final void setRequestOptions(RequestOptionsHelper requestOptions) {
        // Options that are already of this class are stored as given. Any other kind is merged
        // into a new GlideRequestOptions, so the superclass receives this class in either case.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
            return;
        }
        super.setRequestOptions(new GlideRequestOptions().applyOptions(requestOptions));
    }
}
