// Stands in for OkHttp's Headers.Builder (obfuscated name; OkHttp is not served), the list a
// request builder (DelegateHolder's role 5) keeps: made with a starting capacity, e adds a value.
package E

class Z_2(capacity: Int) {
    val values = ArrayList<String>(capacity)

    fun e(value: String) {
        values.add(value)
    }
}
