// Stands in for AndroidViewModel.
package androidx.lifecycle

typealias a_2 = AndroidViewModel
