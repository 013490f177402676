/*
 * Lifecycle's ViewModelProvider under this name: it supplies scoped view models.
 */
package common

typealias ViewModelLoader = androidx.lifecycle.ViewModelProvider
