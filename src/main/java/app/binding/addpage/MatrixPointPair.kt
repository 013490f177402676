package app.binding.addpage

import android.graphics.Matrix
import android.graphics.PointF

/**
 * A DAO whose JSON columns go through converters (the notes DAO, AppDatabase.tagDao, is one), also
 * used as a matrix with a pivot point.
 */
open class MatrixPointPair : ConvertingDao() {
    @JvmField var matrix = Matrix()
    @JvmField var point = PointF()
}
