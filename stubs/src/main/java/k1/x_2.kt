// Stands in for Room's RoomTrackingLiveData (obfuscated name): a LiveData that re-runs a query when
// its tables change; it hands on to the one InvalidationTracker.createLiveData gives.
package k1

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class x_2(source: LiveData<*>) : MediatorLiveData<Any?>() {
    init {
        addSource(source) { value = it }
    }

    /** observe */
    fun e(owner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<in Any?>) = observe(owner, observer)

    /** removeObserver */
    fun j(observer: androidx.lifecycle.Observer<in Any?>) = removeObserver(observer)
}
