/*
 * Coroutine body that reports one stored exception to a stored Glide data callback through
 * onLoadFailed; it is the failure counterpart of BitmapDeliveryJob. create rebuilds it with the
 * same callback and error, and invoke runs the new copy at once and returns Unit whatever
 * invokeSuspend returns.
 */
package app.imagecache;

import com.bumptech.glide.load.data.DataFetcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ErrorDeliveryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataFetcher.DataCallback callback;
    public final Exception error;

    public ErrorDeliveryJob(DataFetcher.DataCallback callback, Exception error, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ErrorDeliveryJob(callback, error, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ErrorDeliveryJob job = (ErrorDeliveryJob) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        G.f_2.N(result);
        // There is no catch here, so an exception thrown by the callback propagates out of the
        // coroutine.
        callback.onLoadFailed(error);
        return Unit.INSTANCE;
    }
}
