// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda (obfuscated name): create() takes and
// gives the obfuscated continuation T5.d_2.
package V5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class j_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements T5.d_2 {

    protected j_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract T5.d_2 create(Object value, T5.d_2 completion);

    /**
     * Kotlin's own create(value, completion) throws unless it is overridden; this stub instead
     * passes it to the abstract create, wrapping the completion as T5.d_2.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) (Continuation<?>) create(value, wrap(completion));
    }

    @SuppressWarnings("unchecked")
    static T5.d_2 wrap(Continuation<?> c) {
        if (c == null || c instanceof T5.d_2) return (T5.d_2) c;
        Continuation<Object> k = (Continuation<Object>) c;
        return new T5.d_2() {
            @Override
            public CoroutineContext getContext() {
                return k.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                k.resumeWith(result);
            }
        };
    }
}
