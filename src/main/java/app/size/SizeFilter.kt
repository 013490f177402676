package app.size

import android.util.Size

/** Filters the output sizes a camera reports for an image format. */
fun interface SizeFilter {
    fun filter(sizes: Array<Size>, format: Int): Array<Size>
}
