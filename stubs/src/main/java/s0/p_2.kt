// Stands in for androidx.core.view.MenuProvider (obfuscated name), the served interface.
package s0

typealias p_2 = androidx.core.view.MenuProvider
