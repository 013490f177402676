/*
 * Holds a database and its insertion and deletion adapters.
 */
package app.binding.addpage

/** AppDatabase.formDao. */
class FragmentHost {
    @JvmField var database: Any? = null
    @JvmField var insertionAdapter: Any? = null
    @JvmField var deletionAdapter: Any? = null
}
