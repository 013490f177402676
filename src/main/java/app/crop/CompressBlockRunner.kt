package app.crop

import android.content.Context
import app.compress.ImageCompressor
import java.io.File

/** Runs a CompressBlock over a page file: the image compressor's compress, under the name the attachment code uses. */
object CompressBlockRunner {
    suspend fun run(context: Context, block: CompressBlock, file: File) = ImageCompressor.compress(context, block, file)
}
