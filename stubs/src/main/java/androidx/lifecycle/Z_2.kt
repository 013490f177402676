// Stands in for ViewModel.
package androidx.lifecycle

typealias Z_2 = ViewModel
