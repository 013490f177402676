// Stands in for Gson's JsonPrimitive (obfuscated name): g() is getAsString.
package p4

import com.google.gson.JsonPrimitive

class s_2(private val primitive: JsonPrimitive) : o_2(primitive) {
    fun g(): String = primitive.asString
}
