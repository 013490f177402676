package app.tables

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/** The live result of a tracked query; e = observe. */
open class TrackingLiveData(source: LiveData<*>) : MediatorLiveData<Any?>() {
    init {
        addSource(source) { value = it }
    }

    fun e(owner: LifecycleOwner, observer: Observer<Any?>) = observe(owner, observer)
}
