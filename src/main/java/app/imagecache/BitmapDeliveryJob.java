/*
 * Coroutine body that passes one stored bitmap to a stored Glide data callback through
 * onDataReady. It takes a scope and a continuation as its two arguments. create builds a fresh
 * instance holding the same callback and bitmap for each run, and invoke runs that instance at
 * once.
 */
package app.imagecache;

import android.graphics.Bitmap;

import com.bumptech.glide.load.data.DataFetcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BitmapDeliveryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataFetcher.DataCallback callback;
    public final Bitmap bitmap;

    public BitmapDeliveryJob(DataFetcher.DataCallback callback, Bitmap bitmap, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The first argument is ignored and only the completion differs between copies, so every
        // run delivers the same bitmap to the same callback.
        return new BitmapDeliveryJob(callback, bitmap, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        BitmapDeliveryJob job = (BitmapDeliveryJob) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        // invoke discards what invokeSuspend returns and hands back Unit in its place.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        G.f_2.N(result);
        callback.onDataReady(bitmap);
        return Unit.INSTANCE;
    }
}
