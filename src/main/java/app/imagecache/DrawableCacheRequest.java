/*
 * Glide RequestBuilder subclass that CacheRequestManager.i creates. Its overrides keep chained
 * calls typed as DrawableCacheRequest by casting super's result. The same object also carries the
 * request options, so g, k and z repeat the bodies of the same-named overrides in
 * CacheRequestOptions. The model entry points N and O both go to P, while L and M delegate to
 * super. a, clone and d_3 reuse E_4 and H_3, so each pair of names shares one body.
 */
package app.imagecache;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public final class DrawableCacheRequest extends RequestBuilder {
    @Override
    public final BaseRequestOptions C() {
        return (DrawableCacheRequest) super.C();
    }

    @Override
    public final RequestBuilder D(l8.a_2 option) {
        return (DrawableCacheRequest) super.D(option);
    }

    @Override
    public final RequestBuilder E_4(BaseRequestOptions option) {
        return (DrawableCacheRequest) super.E_4(option);
    }

    @Override
    public final RequestBuilder H_3() {
        return (DrawableCacheRequest) super.H_3();
    }

    @Override
    public final RequestBuilder K(l8.a_2 option) {
        return (DrawableCacheRequest) super.K(option);
    }

    @Override
    public final RequestBuilder L(Uri uri) {
        return (DrawableCacheRequest) super.L(uri);
    }

    @Override
    public final RequestBuilder M(Integer value) {
        return (DrawableCacheRequest) super.M(value);
    }

    @Override
    public final RequestBuilder N(Object value) {
        // N and O skip super and call P directly, so an Object model and a String model take the
        // same path.
        return (DrawableCacheRequest) P(value);
    }

    @Override
    public final RequestBuilder O(String value) {
        return (DrawableCacheRequest) P(value);
    }

    @Override
    public final RequestBuilder Q(z2.b_2 option) {
        return (DrawableCacheRequest) super.Q(option);
    }

    @Override
    public final BaseRequestOptions a(BaseRequestOptions option) {
        // a is redirected to super.E_4 rather than super.a, so merging options through either name
        // runs the same code as the E_4 override above.
        return (DrawableCacheRequest) super.E_4(option);
    }

    @Override
    public final Object clone() {
        // clone and d_3 both go to super.H_3, the method the H_3 override also calls, so all three
        // give the same kind of copy.
        return (DrawableCacheRequest) super.H_3();
    }

    @Override
    public final BaseRequestOptions d_3() {
        return (DrawableCacheRequest) super.H_3();
    }

    @Override
    public final BaseRequestOptions e(Class resourceClass) {
        return (DrawableCacheRequest) super.e(resourceClass);
    }

    @Override
    public final BaseRequestOptions f(q2.l_2 transformation) {
        return (DrawableCacheRequest) super.f(transformation);
    }

    @Override
    public final BaseRequestOptions g(DownsampleStrategy option) {
        // Passes DownsampleStrategy.g as the option key through this class's u, which casts
        // super.u's result once more.
        return (DrawableCacheRequest) u(DownsampleStrategy.g, option);
    }

    @Override
    public final BaseRequestOptions h(int value) {
        return (DrawableCacheRequest) super.h(value);
    }

    @Override
    public final BaseRequestOptions k() {
        // Sets the inherited m0 and returns the receiver without calling super, so the chain keeps
        // this very builder.
        m0 = true;
        return this;
    }

    @Override
    public final BaseRequestOptions l() {
        return (DrawableCacheRequest) super.l();
    }

    @Override
    public final BaseRequestOptions m() {
        return (DrawableCacheRequest) super.m();
    }

    @Override
    public final BaseRequestOptions n() {
        return (DrawableCacheRequest) super.n();
    }

    @Override
    public final BaseRequestOptions p(int width, int height) {
        return (DrawableCacheRequest) super.p(width, height);
    }

    @Override
    public final BaseRequestOptions q() {
        return (DrawableCacheRequest) super.q();
    }

    @Override
    public final BaseRequestOptions r() {
        return (DrawableCacheRequest) super.r();
    }

    @Override
    public final BaseRequestOptions u(Option option, Object value) {
        return (DrawableCacheRequest) super.u(option, value);
    }

    @Override
    public final BaseRequestOptions v(o2.f_2 option) {
        return (DrawableCacheRequest) super.v(option);
    }

    @Override
    public final BaseRequestOptions w() {
        return (DrawableCacheRequest) super.w();
    }

    @Override
    public final BaseRequestOptions x(Resources.Theme theme) {
        return (DrawableCacheRequest) super.x(theme);
    }

    @Override
    public final BaseRequestOptions z(Transformation transformation) {
        // Calls A with true as its second argument; the result is cast like the other overrides.
        return (DrawableCacheRequest) A(transformation, true);
    }

    /**
     * Arguments go straight to RequestBuilder; CacheRequestManager.i passes its inherited a and b
     * as the Glide instance and the context.
     */
    public DrawableCacheRequest(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }
}
