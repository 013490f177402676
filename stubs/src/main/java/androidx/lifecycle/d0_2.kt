// Stands in for ViewModelStore.
package androidx.lifecycle

typealias d0_2 = ViewModelStore
