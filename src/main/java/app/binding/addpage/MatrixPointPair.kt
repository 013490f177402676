package app.binding.addpage

import android.graphics.Matrix
import android.graphics.PointF
import app.model.Note

/**
 * A DAO whose JSON columns go through converters (the notes DAO, AppDatabase.tagDao, is one), also
 * used as a matrix with a pivot point.
 */
open class MatrixPointPair : ConvertingDao() {
    @JvmField var matrix = Matrix()
    @JvmField var point = PointF()

    /** Inserts a note in a transaction and returns its row id. */
    suspend fun insert(note: Note): Long = R1.e_2.p(database, NoteTransaction(this, note, 0)) as Long

    /** Deletes a note in a transaction. */
    suspend fun delete(note: Note) {
        R1.e_2.p(database, NoteTransaction(this, note, 1))
    }

    /** Updates a note in a transaction. */
    suspend fun update(note: Note) {
        R1.e_2.p(database, NoteTransaction(this, note, 2))
    }
}
