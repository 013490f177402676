// Stands in for SavedStateHandle (a view model's saved state), which the default factory hands to the constructor.
package androidx.lifecycle

typealias Q_2 = SavedStateHandle
