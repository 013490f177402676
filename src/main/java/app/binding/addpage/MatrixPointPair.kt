package app.binding.addpage

import android.graphics.Matrix
import android.graphics.PointF

/**
 * A DAO whose JSON columns go through converters (the notes DAO, AppDatabase.tagDao, is one), also
 * used as a matrix with a pivot point. AppDatabase_Impl sets the adapters as insertionAdapter,
 * deletionAdapter and updateAdapter; the query code reads them as addClickListener, updateDao and
 * faqHolder.
 */
open class MatrixPointPair {
    @JvmField var converters: Any? = null
    @JvmField var database: Any? = null
    @JvmField var addClickListener: Any? = null
    @JvmField var updateDao: Any? = null
    @JvmField var faqHolder: Any? = null
    @JvmField var matrix = Matrix()
    @JvmField var point = PointF()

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
