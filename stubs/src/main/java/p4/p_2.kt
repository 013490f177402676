// Stands in for Gson's JsonIOException (obfuscated name).
package p4

typealias p_2 = com.google.gson.JsonIOException
