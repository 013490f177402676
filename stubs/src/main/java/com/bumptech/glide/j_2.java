// Stands in for Glide's RequestBuilder: O = load(path), f = diskCacheStrategy (NONE unless a
// DiskCacheStrategy is given), w = skipMemoryCache(true), J and I = into(target or view).
package com.bumptech.glide;

import android.widget.ImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;

public final class j_2<T> {
    public final RequestBuilder<T> builder;

    public j_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public j_2<T> O(String path) {
        return new j_2<>(builder.load(path));
    }

    public j_2<T> f(Object strategy) {
        return new j_2<>(builder.diskCacheStrategy(strategy instanceof DiskCacheStrategy ? (DiskCacheStrategy) strategy : DiskCacheStrategy.NONE));
    }

    public j_2<T> w() {
        return new j_2<>(builder.skipMemoryCache(true));
    }

    @SuppressWarnings("unchecked")
    public <Y extends Target<?>> Y J(Y target, Object options) {
        return (Y) builder.into((Target<T>) target);
    }

    public void I(ImageView view) {
        builder.into(view);
    }

    /** transform */
    public j_2<T> z(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        return new j_2<>(builder.transform(transformation));
    }
}
