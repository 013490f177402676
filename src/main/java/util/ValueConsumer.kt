package util

/** Takes one value; DispatchingListener hands results on through it. */
fun interface ValueConsumer {
    fun accept(value: Any?)
}
