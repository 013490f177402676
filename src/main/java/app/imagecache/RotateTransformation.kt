/*
 * Rotates bitmaps and adds the angle to the cache key. The no-argument constructor picks
 * STATIC_ROTATE and leaves degrees at 0, while the Int constructor picks CUSTOM_ROTATE with the
 * given angle. Both b and c branch on that fixed type, so the key and the output stay matched.
 */
package app.imagecache

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import r2.a_2
import x2.e_2
import java.security.MessageDigest

class RotateTransformation : e_2 {
    private val type: Int
    private var degrees = 0

    constructor() : super() {
        type = STATIC_ROTATE
    }

    constructor(degrees: Int) : super() {
        type = CUSTOM_ROTATE
        this.degrees = degrees
    }

    override fun b(messageDigest: MessageDigest) {
        when (type) {
            STATIC_ROTATE -> {
                return
            }

            else -> {
                // Example: 90 degrees writes the bytes of "rotate90", so each angle gets its own
                // key; static mode writes nothing.
                val data = ("rotate" + degrees).toByteArray()
                messageDigest.update(data)
            }
        }
    }

    override fun c(pool: a_2, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return when (type) {
            STATIC_ROTATE -> {
                var bitmap = toTransform
                val degree = degrees
                if (degree != 0) {
                    try {
                        val matrix = Matrix()
                        matrix.setRotate(degree.toFloat())
                        // With filtering on, the result is sized to the rotated bounds: a 100x50
                        // bitmap turned 90 degrees comes out 50x100.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    } catch (e: Exception) {
                        // On failure the unrotated input is returned.
                        if (Log.isLoggable("TransformationUtils", Log.ERROR)) {
                            Log.e("TransformationUtils", "Exception when trying to orient image", e)
                        }
                    }
                }
                bitmap
            }

            else -> {
                val matrix = Matrix()
                matrix.postRotate(degrees.toFloat())
                // Unlike the static branch, an exception here reaches the caller.
                Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
            }
        }
    }

    companion object {
        const val STATIC_ROTATE = 0
        const val CUSTOM_ROTATE = 1
    }
}
