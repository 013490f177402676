/*
 * RequestOptions subclass whose overrides keep every chained call typed as CacheRequestOptions;
 * most delegate to super and cast the result. Three of them differ: g stores the downsample
 * strategy through this class's u under DownsampleStrategy.g, z applies the transformation through
 * A with true as the second argument, and k sets the inherited flag m0 and returns the same
 * object. clone goes through d_3, so both names share one body. CacheRequestManager.t uses
 * applyFrom to convert options of another type.
 */
package app.imagecache;

import android.content.res.Resources;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class CacheRequestOptions extends RequestOptions {
    @Override
    public final BaseRequestOptions C() {
        return (CacheRequestOptions) super.C();
    }

    /**
     * Same body as a, but declared to return CacheRequestOptions, so callers such as
     * CacheRequestManager.t need no cast of their own.
     */
    public final CacheRequestOptions applyFrom(BaseRequestOptions option) {
        return (CacheRequestOptions) super.a(option);
    }

    @Override
    public final BaseRequestOptions a(BaseRequestOptions option) {
        return (CacheRequestOptions) super.a(option);
    }

    @Override
    public final BaseRequestOptions b() {
        return (CacheRequestOptions) super.b();
    }

    @Override
    public final BaseRequestOptions c() {
        return (CacheRequestOptions) super.c();
    }

    @Override
    public final Object clone() {
        // clone is routed to super.d_3, the same call the d_3 override below makes, so either name
        // yields the same result.
        return (CacheRequestOptions) super.d_3();
    }

    @Override
    public final BaseRequestOptions d_3() {
        return (CacheRequestOptions) super.d_3();
    }

    @Override
    public final BaseRequestOptions e(Class resourceClass) {
        return (CacheRequestOptions) super.e(resourceClass);
    }

    @Override
    public final BaseRequestOptions f(q2.l_2 transformation) {
        return (CacheRequestOptions) super.f(transformation);
    }

    @Override
    public final BaseRequestOptions g(DownsampleStrategy option) {
        // Goes through this class's own u, which casts super.u's result again, with
        // DownsampleStrategy.g as the option key.
        return (CacheRequestOptions) u(DownsampleStrategy.g, option);
    }

    @Override
    public final BaseRequestOptions h(int value) {
        return (CacheRequestOptions) super.h(value);
    }

    @Override
    public final BaseRequestOptions k() {
        // Unlike its neighbours this does not call super: it sets m0 directly and returns the
        // receiver, so the chain keeps this very instance.
        m0 = true;
        return this;
    }

    @Override
    public final BaseRequestOptions l() {
        return (CacheRequestOptions) super.l();
    }

    @Override
    public final BaseRequestOptions m() {
        return (CacheRequestOptions) super.m();
    }

    @Override
    public final BaseRequestOptions n() {
        return (CacheRequestOptions) super.n();
    }

    @Override
    public final BaseRequestOptions p(int width, int height) {
        return (CacheRequestOptions) super.p(width, height);
    }

    @Override
    public final BaseRequestOptions q() {
        return (CacheRequestOptions) super.q();
    }

    @Override
    public final BaseRequestOptions r() {
        return (CacheRequestOptions) super.r();
    }

    @Override
    public final BaseRequestOptions u(Option option, Object value) {
        return (CacheRequestOptions) super.u(option, value);
    }

    @Override
    public final BaseRequestOptions v(o2.f_2 option) {
        return (CacheRequestOptions) super.v(option);
    }

    @Override
    public final BaseRequestOptions w() {
        return (CacheRequestOptions) super.w();
    }

    @Override
    public final BaseRequestOptions x(Resources.Theme theme) {
        return (CacheRequestOptions) super.x(theme);
    }

    @Override
    public final BaseRequestOptions z(Transformation transformation) {
        // Calls A with true as its second argument; the cast holds only while A returns this
        // class.
        return (CacheRequestOptions) A(transformation, true);
    }
}
