/*
 * Throws IllegalArgumentException, with no message, whenever the condition is false.
 */
package validation

object ArgumentChecks {

    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }
}
