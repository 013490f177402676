/*
 * Serves as the options callback given to ImageCompressor.compressIfNeeded. It fills the
 * CompressOptions with AeroUtils's default JPEG options, then with CompressionSettings, and passes
 * the options and the target file to c_2.l.
 */
package app.crop

import app.compress.CompressOptions
import app.compression.CompressionSettings
import utils.AeroUtils
import java.io.File

class CompressBlock(
        private val file: File,
        private val page: Int,
) : (CompressOptions) -> Unit {
    /**
     * Every branch makes the same three calls in the same order, so the page code (0 from
     * PageFileSaveTask, 1 from CreateDocumentTask) does not change what happens.
     */
    override fun invoke(options: CompressOptions) {
        when (page) {
            0 -> {
                AeroUtils.addDefaultJpegOptions(options)
                CompressionSettings.configure(options)
                com.bumptech.glide.c_2.l(options, file)
            }
            1 -> {
                AeroUtils.addDefaultJpegOptions(options)
                CompressionSettings.configure(options)
                com.bumptech.glide.c_2.l(options, file)
            }
            2 -> {
                AeroUtils.addDefaultJpegOptions(options)
                CompressionSettings.configure(options)
                com.bumptech.glide.c_2.l(options, file)
            }
            else -> {
                AeroUtils.addDefaultJpegOptions(options)
                CompressionSettings.configure(options)
                com.bumptech.glide.c_2.l(options, file)
            }
        }
    }
}
