package format

import utils.AeroUtils

/** Formats a byte count for display, e.g. "1.5 KB". */
object SizeFormatter {
    @JvmStatic
    fun formatSize(size: Long): String = AeroUtils.formatFileSize(size)
}
