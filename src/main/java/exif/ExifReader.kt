package exif

import android.media.ExifInterface

// Reads the EXIF tags of an image file.
class ExifReader(path: String) {
    private val exif = ExifInterface(path)

    // The tag's integer value, or defaultValue when the tag is absent.
    fun readInt(defaultValue: Int, tag: String): Int = exif.getAttributeInt(tag, defaultValue)
}
