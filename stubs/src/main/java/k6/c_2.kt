// Stands in for kotlin.reflect.KClass (obfuscated name).
package k6

typealias c_2<T> = kotlin.reflect.KClass<T>
