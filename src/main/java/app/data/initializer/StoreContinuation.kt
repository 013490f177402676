/*
 * Resumes a suspended call into the consumer's updateData, with fields that keep saved values and
 * a step label between suspensions. On resume it stores the result and flags the label. It then
 * restarts updateData with the first saved value as the transform and hands the outcome to the
 * original completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.initializer

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.t_2

internal class StoreContinuation(
    @JvmField val consumer: InitializerApi,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField var savedFirst: (Any?)? = null
    @JvmField var savedSecond: (Any?)?= null
    @JvmField var savedThird: (Any?)? = null
    @JvmField var savedRef: t_2<*>? = null
    @JvmField var savedStore: DataStoreImpl? = null
    @JvmField var result:(Any? )= null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit while the lower bits keep the step number.
        label = label or Integer.MIN_VALUE
        // completion!! throws if the continuation was built with a null completion.
        return (suspend { consumer.updateData(savedFirst as suspend (Any?) -> Any?) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
