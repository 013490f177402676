// Stands in for MutableLiveData (obfuscated androidx.lifecycle.F_2): d = getValue, i = setValue,
// f = observeForever, j = removeObserver.
package androidx.lifecycle

open class F_2<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun d(): T? = value
    fun i(value: T) = setValue(value)
    fun f(observer: Observer<in T>) = observeForever(observer)
    fun j(observer: Observer<in T>) = removeObserver(observer)
    /** observe */
    fun e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
}
