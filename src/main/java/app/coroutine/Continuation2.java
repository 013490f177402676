package app.coroutine;

import kotlin.coroutines.Continuation;

/** A coroutine continuation, as the saved-state classes of the workers receive it. */
public interface Continuation2 extends Continuation<Object> {
}
