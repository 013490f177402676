/*
 * A two-argument coroutine body that reports a stored exception to a stored loader by calling the
 * loader's e method. invoke builds a fresh copy through create, runs its invokeSuspend with the
 * unit value and returns unit. invokeSuspend passes its input to f_2.N first and returns without
 * suspending.
 */
package app.thumbnail;

import V5.j_2;

import T5.d_2;

import d6.p_2;

import o6.B_2;

import U5.a_2;

import G.f_2;

/**
 * A coroutine that passes a data fetch failure to the Glide callback.
 */
public final class DataFetchFailureCoroutine extends j_2 implements p_2<Object, Object, Object> {

    public final com.bumptech.glide.load.data.d_2 fetcher;
    public final Exception error;

    public DataFetchFailureCoroutine(com.bumptech.glide.load.data.d_2 glideLoader, Exception exception, d_2 continuation) {
        super(2, continuation);
        this.fetcher = glideLoader;
        this.error = exception;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new DataFetchFailureCoroutine(this.fetcher, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create rebinds the same fetcher and error to the new continuation; the first argument is
        // only cast, never read.
        DataFetchFailureCoroutine coroutine = (DataFetchFailureCoroutine) create((B_2) obj, (d_2) obj2);
        P5.j_2 unit = P5.j_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        f_2.N(obj);
        this.fetcher.e(this.error);
        return P5.j_2.a;
    }
}
