// Stands in for Glide: b = getPhotoCacheDir, e = with(context), whose j = asBitmap and p = load.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import java.io.File;

public final class b_2 {
    public final RequestManager manager;

    private b_2(RequestManager manager) {
        this.manager = manager;
    }

    public static File b(Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    public static b_2 e(Context context) {
        return new b_2(Glide.with(context));
    }

    public j_2<Bitmap> j() {
        return new j_2<>(manager.asBitmap());
    }

    public j_2<Drawable> p(Object model) {
        return new j_2<>(manager.load(model));
    }
}
