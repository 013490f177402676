package app.binding.addpage

/**
 * The fields of a DAO whose JSON columns go through converters. AppDatabase_Impl sets the adapters
 * as insertionAdapter, deletionAdapter and updateAdapter; the query code reads them as
 * addClickListener, updateDao and faqHolder.
 */
open class ConvertingDao {
    @JvmField var converters: Any? = null
    @JvmField var database: Any? = null
    @JvmField var addClickListener: Any? = null
    @JvmField var updateDao: Any? = null
    @JvmField var faqHolder: Any? = null

    var insertionAdapter: Any?
        get() = addClickListener
        set(value) { addClickListener = value }

    var deletionAdapter: Any?
        get() = updateDao
        set(value) { updateDao = value }

    var updateAdapter: Any?
        get() = faqHolder
        set(value) { faqHolder = value }
}
