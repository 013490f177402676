// Stands in for androidx.lifecycle's CreationExtras (obfuscated name).
package V0

typealias b_2 = androidx.lifecycle.viewmodel.CreationExtras
