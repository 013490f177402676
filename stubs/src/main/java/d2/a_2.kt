// Stands in for RecyclerView's StableIdStorage with stable ids off (obfuscated name): z() gives a
// lookup that answers NO_ID.
package d2

import androidx.recyclerview.widget.RecyclerView

class a_2 {
    class Lookup {
        fun r(localId: Long): Long = RecyclerView.NO_ID
    }

    fun z(): Lookup = Lookup()
}
