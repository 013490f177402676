// Stands in for CameraX's Config (obfuscated name and members): j containsOption, K and o
// retrieveOption (o with a value if missing), Q retrieveOptionWithPriority, R getOptionPriority,
// k findOptions (all ids), p listOptions, w getPriorities.
package E

interface B_2 {
    fun j(`object`: c_2): Boolean

    fun K(`object`: c_2?): Any?

    fun o(`object`: c_2?, object1: Any?): Any?

    fun Q(`object`: c_2?, object1: A_2?): Any?

    fun R(`object`: c_2): A_2?

    fun k(`object`: B.f_2)

    fun p(): Set<*>

    fun w(`object`: c_2): Set<*>
}
