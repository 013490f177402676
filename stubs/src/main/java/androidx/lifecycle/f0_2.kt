// Stands in for ViewModelProvider.Factory.
package androidx.lifecycle

typealias f0_2 = ViewModelProvider.Factory
