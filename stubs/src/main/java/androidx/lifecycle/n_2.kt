// Stands in for Lifecycle.Event.
package androidx.lifecycle

typealias n_2 = Lifecycle.Event
