// Stands in for Glide's AppGlideModule (obfuscated name; a() is applyOptions, C() registerComponents)
// merged with two static helpers: a Uri's display name, and ML Kit's TextRecognition.getClient.
package l2

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

abstract class a_2(@Suppress("UNUSED_PARAMETER") kind: Int) : AppGlideModule() {

    open fun a(context: Context, builder: GlideBuilder) {}

    open fun C(context: Context, glide: Glide, registry: Registry) {}

    override fun applyOptions(context: Context, builder: GlideBuilder) = a(context, builder)

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) = C(context, glide, registry)

    /** TextRecognizer; b() is process */
    class Recognizer(private val client: TextRecognizer) {
        fun b(image: InputImage): Task<Text> = client.process(image)
    }

    companion object {
        /** the display name of the content at uri, else its last path segment */
        @JvmStatic
        fun t(context: Context, uri: Uri): String? {
            if (uri.scheme == "content") {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                    if (it.moveToFirst() && !it.isNull(0)) return it.getString(0)
                }
            }
            return uri.lastPathSegment
        }

        /** TextRecognition.getClient */
        @JvmStatic
        fun p(options: TextRecognizerOptionsInterface): Recognizer = Recognizer(TextRecognition.getClient(options))
    }
}
