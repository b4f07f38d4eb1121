/*
 * Extends Glide's RequestManager so that the builders it creates are GlideRequestBuilder instances
 * and the options passed through u always reach the superclass as GlideRequestOptions. k creates
 * the builder, m asks k for a Drawable builder, and the other load overrides delegate and cast.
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

import y4.f_2;

public final class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final void u(f_2 options) {
        // Options that are already the subclass pass through untouched, while any others are
        // merged onto a fresh GlideRequestOptions through applyOptions.
        if (options instanceof GlideRequestOptions) {
            super.u(options);
        } else {
            super.u(new GlideRequestOptions().applyOptions(options));
        }
    }

    @Override
    public final RequestBuilder k(Class clz) {
        Glide glide = a;
        // The inherited fields a and b are passed as the Glide instance and the context.
        return new GlideRequestBuilder(glide, this, clz, b);
    }

    @Override
    public final RequestBuilder l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final RequestBuilder m() {
        return (GlideRequestBuilder) k(Drawable.class);
    }

    @Override
    public final RequestBuilder p(Uri uri) {
        return (GlideRequestBuilder) super.p(uri);
    }

    @Override
    public final RequestBuilder q(Integer integer) {
        return (GlideRequestBuilder) super.q(integer);
    }

    @Override
    public final RequestBuilder r(String string) {
        return (GlideRequestBuilder) super.r(string);
    }
}
