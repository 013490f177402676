// Stands in for com.google.gson.GsonBuilder (obfuscated name): a() is create.
package p4

import com.google.gson.GsonBuilder

class m_2 {
    private val builder = GsonBuilder()

    fun a(): l_2 = l_2(builder.create())
}
