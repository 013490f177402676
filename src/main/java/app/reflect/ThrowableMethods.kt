package app.reflect

import java.lang.reflect.Method

internal object ThrowableMethods {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        // Requires exactly one Throwable parameter; stays null when the runtime's Throwable has no
        // such method.
        addSuppressedMethod = methods.firstOrNull { m ->
            m.name == "addSuppressed" &&
                m.parameterTypes.size == 1 &&
                m.parameterTypes[0] == Throwable::class.java
        }
        // getSuppressed is looked up as well, but the result is not kept
        methods.firstOrNull { m -> m.name == "getSuppressed" }
    }
}
