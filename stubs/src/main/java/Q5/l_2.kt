// Stands in for a merged helper class of outside libraries (obfuscated name): Kotlin collection and
// stream helpers, dp-to-px, point distance, a Uri check and copy, the camera's rotation-to-degrees,
// and the file-encryption key alias (as MasterKeys.getOrCreate gives it).
package Q5

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.PointF
import android.net.Uri
import android.view.Surface
import java.io.File
import java.io.InputStream
import java.io.OutputStream

object l_2 {

    /** InputStream.copyTo; closes neither stream */
    @JvmStatic
    fun a(input: InputStream, output: OutputStream): Long = input.copyTo(output)

    /** MasterKeys.getOrCreate(AES256_GCM_SPEC) */
    @JvmStatic
    fun G(): String? = q1.d_2.a(q1.d_2.a)

    /** the metadata text as written to the archive */
    @JvmStatic
    fun s(text: String): String = text

    /** whether the content at uri can still be opened */
    @JvmStatic
    fun Q(context: Context, uri: Uri): Boolean = try {
        context.contentResolver.openInputStream(uri)?.use { true } ?: false
    } catch (e: Exception) {
        false
    }

    /** positions in items of each selected element */
    @JvmStatic
    fun v(selected: Iterable<*>, items: List<*>): List<Int> = selected.map { items.indexOf(it) }

    /** distance between two points */
    @JvmStatic
    fun I(a: Point, b: Point): Double = Math.hypot((a.x - b.x).toDouble(), (a.y - b.y).toDouble())

    @JvmStatic
    fun I(a: PointF, b: PointF): Double = Math.hypot((a.x - b.x).toDouble(), (a.y - b.y).toDouble())

    /** dp to px */
    @JvmStatic
    fun r(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** arrayListOf */
    @JvmStatic
    fun <T> V(items: Array<T>): ArrayList<T> = arrayListOf(*items)

    /** listOf(one) */
    @JvmStatic
    fun <T> U(item: T): List<T> = listOf(item)

    /** copies the content at uri to file */
    @JvmStatic
    fun i(context: Context, uri: Uri, file: File) {
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
    }

    /** CameraOrientationUtil.surfaceRotationToDegrees */
    @JvmStatic
    fun i0(rotation: Int): Int = when (rotation) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
    }
}
