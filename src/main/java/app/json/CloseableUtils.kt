package app.json

import com.google.gson.JsonParser

/** Reads the AI answer's JSON text into the code's JSON element type. */
object CloseableUtils {
    fun parse(json: String): p4.o_2 = p4.o_2.wrap(JsonParser.parseString(json))
}
