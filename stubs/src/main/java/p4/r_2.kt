// Stands in for Gson's JsonObject (obfuscated name): h() is add, `a` its members.
package p4

import com.google.gson.JsonObject

class r_2(private val obj: JsonObject) : o_2(obj) {

    constructor() : this(JsonObject())

    val a: Map<String, o_2>
        get() = obj.entrySet().associateTo(LinkedHashMap()) { it.key to wrap(it.value) }

    fun h(property: String, value: o_2?) = obj.add(property, value?.real)
}
