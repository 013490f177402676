/*
 * A coroutine body that loads a FileItem into a ShapeableImageView when invokeSuspend runs. invoke
 * copies the coroutine through create with the new continuation and runs it at once with unit, so
 * the load request is issued inside invoke itself and unit is returned. invokeSuspend passes its
 * input to f_2.N before issuing the request and never suspends.
 */
package app.thumbnail;

import V5.j_2;

import T5.d_2;
import app.filepicker.model.FileItem;

import com.google.android.material.imageview.ShapeableImageView;

import d6.p_2;

import o6.B_2;

import U5.a_2;

import G.f_2;

/**
 * Coroutine that loads the given item into a ShapeableImageView using Glide.
 */
public final class ImageLoadCoroutine extends j_2 implements p_2<Object, Object, Object> {

    public final ShapeableImageView view;
    public final FileItem glideLoader;

    public ImageLoadCoroutine(ShapeableImageView view, FileItem glideLoader, d_2 continuation) {
        super(2, continuation);
        this.view = view;
        this.glideLoader = glideLoader;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new ImageLoadCoroutine(this.view, this.glideLoader, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageLoadCoroutine coroutine = (ImageLoadCoroutine) create((B_2) obj, (d_2) obj2);
        P5.j_2 unit = P5.j_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        f_2.N(obj);
        // The view's own context is passed to b_2.e, then the FileItem goes to p and the same view
        // to I.
        com.bumptech.glide.b_2.e(this.view.getContext())
                .p(this.glideLoader)
                .I(this.view);
        return P5.j_2.a;
    }
}
