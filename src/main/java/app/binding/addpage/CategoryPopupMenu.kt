package app.binding.addpage

/**
 * Secrets (AeroSecret, custom fields through converters): AppDatabase.attachmentDao / secretDao.
 * AppDatabase_Impl sets the adapters as insertionAdapter, deletionAdapter and updateAdapter; the
 * query code reads them as addClickListener, updateDao and faqHolder.
 */
class CategoryPopupMenu {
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
