// Stands in for kotlinx.coroutines' default scheduler (obfuscated name): a coroutine dispatcher.
package v6

typealias d_2 = kotlinx.coroutines.CoroutineDispatcher
