// Stands in for ViewModelStoreOwner.
package androidx.lifecycle

typealias g0_2 = ViewModelStoreOwner
