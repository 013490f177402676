/*
 * Re-exports the scale and orientation constants of DocumentInsertionAdapter under one object.
 * Each value is read once, when ImageConstants is first initialized.
 */
package app.model.storage

object ImageConstants {

    val SCALE_STRETCH = DocumentInsertionAdapter.SCALE_STRETCH
    val SCALE_CENTER_INSIDE = DocumentInsertionAdapter.SCALE_CENTER_INSIDE
    val SCALE_CENTER_CROP = DocumentInsertionAdapter.SCALE_CENTER_CROP

    val ORIENTATION_PORTRAIT = DocumentInsertionAdapter.ORIENTATION_PORTRAIT
    val ORIENTATION_LANDSCAPE = DocumentInsertionAdapter.ORIENTATION_LANDSCAPE
}
