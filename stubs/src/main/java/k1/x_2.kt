// Stands in for Room's RoomTrackingLiveData (obfuscated name): a LiveData that re-runs a query when
// its tables change; it hands on to the one InvalidationTracker.createLiveData gives. e = observe
// (from TrackingLiveData), j = removeObserver.
package k1

import androidx.lifecycle.LiveData

class x_2(source: LiveData<*>) : app.tables.TrackingLiveData(source) {
    fun j(observer: androidx.lifecycle.Observer<in Any?>) = removeObserver(observer)
}
