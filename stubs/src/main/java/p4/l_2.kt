// Stands in for com.google.gson.Gson (obfuscated name): i() is toJson, c() fromJson.
package p4

import com.google.gson.Gson
import java.lang.reflect.Type

class l_2(private val gson: Gson) {

    constructor() : this(Gson())

    fun i(value: Any?): String = gson.toJson(value)

    fun <T> c(json: String?, type: Type): T = gson.fromJson(json, type)
}
