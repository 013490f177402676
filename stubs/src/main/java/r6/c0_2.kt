// Stands in for kotlinx.coroutines.flow.MutableSharedFlow (obfuscated name).
package r6

typealias c0_2 = kotlinx.coroutines.flow.MutableSharedFlow<Any?>
