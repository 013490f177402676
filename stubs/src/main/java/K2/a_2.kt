// Stands in for appcompat's SearchView.OnQueryTextListener (obfuscated name and members): i is told
// the changed query text, n the submitted query. A change is reported handled; a submit is left to
// the search view.
package K2

import androidx.appcompat.widget.SearchView

interface a_2 : SearchView.OnQueryTextListener {
    fun i(newText: String)

    fun n(query: String)

    override fun onQueryTextChange(newText: String): Boolean {
        i(newText)
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        n(query)
        return false
    }
}
