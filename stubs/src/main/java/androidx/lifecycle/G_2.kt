// Stands in for a LiveData Observer.
package androidx.lifecycle

typealias G_2 = Observer<Any?>
