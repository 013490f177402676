// Stands in for the MediatorLiveData that Transformations' map and switchMap return: k sets its
// value.
package androidx.lifecycle

open class E_2<T> : MediatorLiveData<T>() {
    fun k(v: T) {
        value = v
    }
}
