// Stands in for kotlin.coroutines.CoroutineContext (obfuscated name).
package T5

typealias i = kotlin.coroutines.CoroutineContext
