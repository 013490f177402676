/*
 * Glide request manager whose builders and options are this package's subclasses. i builds a
 * DrawableCacheRequest, and j, n, o, p and q cast super's result to that type. k asks i for a
 * Drawable builder. t turns any other options into CacheRequestOptions before passing them to
 * super.
 */
package app.imagecache;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class CacheRequestManager extends RequestManager {
    @Override
    public final RequestBuilder i(Class resourceClass) {
        // Uses the inherited fields a and b in the slots where the DrawableCacheRequest
        // constructor takes the Glide instance and the Context.
        return new DrawableCacheRequest(a, this, resourceClass, b);
    }

    @Override
    public final RequestBuilder j() {
        return (DrawableCacheRequest) super.j();
    }

    @Override
    public final RequestBuilder k() {
        return (DrawableCacheRequest) i(Drawable.class);
    }

    @Override
    public final RequestBuilder n(Uri uri) {
        return (DrawableCacheRequest) super.n(uri);
    }

    @Override
    public final RequestBuilder o(Integer value) {
        return (DrawableCacheRequest) super.o(value);
    }

    @Override
    public final RequestBuilder p(Object value) {
        return (DrawableCacheRequest) super.p(value);
    }

    @Override
    public final RequestBuilder q(String value) {
        return (DrawableCacheRequest) super.q(value);
    }

    @Override
    public final void t(RequestOptions requestOptions) {
        // Options that are already the subclass go on unchanged, and any other kind is copied into
        // a new CacheRequestOptions through applyFrom, so super.t only ever receives the subclass.
        if (requestOptions instanceof CacheRequestOptions) {
            super.t(requestOptions);
        } else {
            super.t(new CacheRequestOptions().applyFrom(requestOptions));
        }
    }

    public CacheRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
