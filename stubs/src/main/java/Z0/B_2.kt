// Stands in for androidx.paging's FlattenedPageEventStorage (obfuscated name): b() = the stored
// events, as getAsEvents gives them.
package Z0

class B_2 {
    @JvmField
    val events = ArrayList<Any?>()

    fun b(): List<Any?> = ArrayList(events)
}
