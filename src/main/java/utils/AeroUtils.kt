/*
 * Gathers helpers and some shared state in one singleton object: theme colour lookup, width
 * calculations for rotated iText layout renderers, text view direction and padding changes, byte
 * and Base64 encoding, and file handling for documents stored under the app's external files
 * folder. The file helpers form one chain. copyFileToCategory and createTimestampedFilePath build
 * a relative target path, then copyRecursive walks the tree and chooses, file by file, between
 * decrypting, going through copyUriToFile, or a plain byte copy. Only after that copy does
 * copyFileToCategory delete the source tree. Mutable state is shared by every caller: a cached
 * encryption key, a counter, a lazily built instance behind volatile fields, and reflection
 * lookups paired with done flags so each lookup runs at most once. Both renderer width helpers
 * clear property 55 when it is set before laying out, and restore it on every exit.
 */
package utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.security.keystore.KeyGenParameterSpec
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.util.Log
import android.util.LongSparseArray
import android.util.TypedValue
import android.view.ActionMode
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.itextpdf.kernel.geom.Rectangle
import com.itextpdf.layout.layout.LayoutArea
import com.itextpdf.layout.layout.LayoutContext
import com.itextpdf.layout.minmaxwidth.MinMaxWidth
import com.itextpdf.layout.minmaxwidth.MinMaxWidthUtils
import com.itextpdf.layout.minmaxwidth.RotationMinMaxWidth
import com.itextpdf.layout.minmaxwidth.RotationMinMaxWidth.WidthFunction.Interval
import com.itextpdf.layout.renderer.AbstractRenderer
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Field
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.util.Collections
import java.util.Locale
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.absoluteValue
import kotlin.math.log10
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.imagecache.copyUriToFileCoroutine
import app.imagecache.DecryptToFileJob
import app.imagecache.FileCopyJob
import app.model.AeroCategory
import app.model.AeroDocument
import app.model.AeroField
import app.model.ListItem
import app.model.ScannedMedia
import app.ads.BaseAdActivity
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.cloud.UploadWorker
import tech.cybevel.ixdavan.ui.autoscan.GalleryScanActivity
import tech.cybevel.ixdavan.ui.document.DocumentActivity

object AeroUtils {
    /**
     * When the resolved TypedValue points at a resource, its id is passed to f0.h_2.getColor.
     * Otherwise the raw data word is returned as the colour, which covers attributes holding an
     * inline colour literal.
     */
    fun resolveThemeColor(c: Context, attr: Int, errorMessage: String): Int {
        val tv = F.o_2.x(c, attr, errorMessage)
        return if (tv.resourceId != 0) f0.h_2.getColor(c, tv.resourceId) else tv.data
    }

    /**
     * Works the same way as resolveThemeColor, but takes the context from the view and passes the
     * view's canonical class name as the message argument.
     */
    fun resolveViewThemeColor(v: View, attr: Int): Int {
        val tv = F.o_2.x(v.context, attr, v.javaClass.canonicalName)
        return if (tv.resourceId != 0) f0.h_2.getColor(v.context, tv.resourceId) else tv.data
    }

    /**
     * Hashes the UTF-8 bytes with SHA-256 and encodes the 32-byte digest with Base64.DEFAULT,
     * which adds a trailing newline, so stored values must be compared in this same form. Any
     * exception is swallowed, and the result is then an empty string.
     */
    fun sha256Base64(pin: String): String {
        return try {
            val md = MessageDigest.getInstance("SHA-256")
            Base64.encodeToString(md.digest(pin.toByteArray(StandardCharsets.UTF_8)), Base64.DEFAULT)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * An empty list gives -1, which matches Kotlin's lastIndex.
     */
    fun lastIndex(list: List<*>): Int {
        return list.size - 1
    }

    fun singletonList(element: Any?): List<Any?> {
        return Collections.singletonList(element)
    }

    /**
     * The non-empty case wraps the vararg array with asList instead of copying it.
     */
    fun listOfElements(vararg elements: Any?): List<Any?> {
        return if (elements.size > 0) elements.asList() else emptyList()
    }

    /**
     * Always throws and never returns normally.
     */
    fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }

    /**
     * When MinMaxWidthUtils.b accepts l against the draw area's c field, the width is derived
     * straight from contentDrawArea. Otherwise the renderer is laid out into an area l + 0.01 wide
     * and 1.0E6 high, so height never limits it, and the width comes from the occupied area. The
     * result is null when that layout gives no occupied area. contentDrawArea must not be null.
     */
    fun computeMaxWidth(contentRenderer: AbstractRenderer, l: Float, contentDrawArea: Rectangle?, cos: Double): Float? {
        val maxAvailableWidth: Float? = if (MinMaxWidthUtils.b(l, contentDrawArea!!.c)) {
            RotationMinMaxWidth.d(contentDrawArea, cos).toFloat()
        } else {
            val lc = LayoutContext(LayoutArea(1, Rectangle(l + 0.01f, 1.0E6f)))
            val lr = contentRenderer.a0(lc)
            if (lr.b != null) {
                RotationMinMaxWidth.d(lr.b.b, cos).toFloat()
            } else null
        }
        return maxAvailableWidth
    }

    /**
     * Expects a flattened tree in which each parent is directly followed by its children. Each
     * non-child gets the unbroken run of child items after it, and only parents are returned.
     * Example: [P1, C1, C2, P2, C3] gives P1 with {C1, C2} and P2 with {C3}. Child items placed
     * before the first parent are dropped. The input items themselves are changed.
     */
    fun groupChildItems(treeItemList: List<ListItem>): ArrayList<ListItem> {
        val groupedItems = ArrayList<ListItem>()

        // Iterate through the tree
        for (i in treeItemList.indices) {
            val currentItem = treeItemList[i]
            if (!currentItem.isChild) {
                // If it's a parent, collect its children
                val children = ArrayList<ListItem>()
                // The inner scan stops at the next parent, so a parent with no children gets an
                // empty list, not null.
                for (j in i + 1 until treeItemList.size) {
                    val nextItem = treeItemList[j]
                    if (nextItem.isChild) {
                        children.add(nextItem)
                    } else {
                        break // No more children
                    }
                }
                currentItem.childListItems = children
                groupedItems.add(currentItem)
            }
        }
        return groupedItems
    }

    /**
     * A non-empty cached key is returned at once. An empty or null value triggers a new generation
     * attempt on every call. Security and I/O failures are printed, and the function then returns
     * whatever cachedKey already held.
     */
    fun getEncryptionKey(): String? {
        if (!cachedKey.isNullOrEmpty()) {
            return cachedKey
        }
        val keyGenParameterSpec: KeyGenParameterSpec = q1.d_2.a
        try {
            cachedKey = q1.d_2.a(keyGenParameterSpec)
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return cachedKey
    }

    /**
     * On API 34 and above the typed lookup is delegated with e.a_2 as the class. Below that, the
     * untyped getParcelable result is kept only if it is an e.a_2 instance. A missing key, or an
     * object of another type, gives null on either path.
     */
    fun getParcelableCompat(bundle: Bundle, key: String?): Any? {
        return if (Build.VERSION.SDK_INT >= 34) {
            n0.d_2.a(bundle, key, e.a_2::class.java)
        } else {
            val clazz = e.a_2::class.java
            val obj = bundle.getParcelable<Parcelable>(key)
            if (clazz.isInstance(obj)) obj else null
        }
    }

    /**
     * Euclidean distance. For example, (0, 0) to (3, 4) gives sqrt(9 + 16) = 5.0.
     */
    fun distance(a: Point, b: Point): Double {
        return sqrt(
            (a.x.toFloat() - b.x.toFloat()).toDouble().pow(2.0) +
                (a.y.toFloat() - b.y.toFloat()).toDouble().pow(2.0)
        )
    }

    /**
     * Zero and negative sizes return "0" with no unit.
     */
    fun formatFileSize(length: Long): String {
        if (length <= 0) return "0"
        val unitSet = arrayOf("B", "KB", "MB", "GB", "TB")
        // The unit index is floor(log base 1024 of length). For 1536, log10(1536) / log10(1024) ≈
        // 1.06, so the index is 1, and 1536 / 1024 = 1.5 formats as "1.5 KB". DecimalFormat uses
        // the default locale's separators.
        val digitGroups = (log10(length.toDouble()) / log10(1024.0)).toInt()

        return DecimalFormat("#,##0.#")
            .format(length / 1024.0.pow(digitGroups.toDouble()))
            .toString() + " " + unitSet[digitGroups]
    }

    /**
     * For an opposite-facing source the destination angle is subtracted, and 360 is added to keep
     * the value non-negative. Example: source 90, destination 270 gives (90 − 270 + 360) % 360 =
     * 180, while the same-facing case gives (90 + 270) % 360 = 0. Inputs are expected to be
     * between 0 and 359.
     */
    fun getRelativeImageRotation(destRotationDegrees: Int, sourceRotationDegrees: Int, isOppositeFacing: Boolean): Int {
        val result = if (isOppositeFacing) {
            (sourceRotationDegrees - destRotationDegrees + 360) % 360
        } else {
            (sourceRotationDegrees + destRotationDegrees) % 360
        }
        // Logging happens only when R1.e_2.B accepts the tag, so no message is built otherwise.
        if (R1.e_2.B("CameraOrientationUtil")) {
            R1.e_2.m(
                "CameraOrientationUtil",
                "getRelativeImageRotation: destRotationDegrees=$destRotationDegrees" +
                    ", sourceRotationDegrees=$sourceRotationDegrees" +
                    ", isOppositeFacing=$isOppositeFacing, result=$result"
            )
        }
        return result
    }

    /**
     * Maps the Surface.ROTATION_0 to ROTATION_270 constants (0 to 3) to degrees. Any other value
     * throws IllegalArgumentException.
     */
    fun surfaceRotationToDegrees(rotation: Int): Int {
        return when (rotation) {
            0 -> 0
            1 -> 90
            2 -> 180
            3 -> 270
            else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
        }
    }

    fun joinAeroFields(aeroFields: List<AeroField>): String {
        val stringBuilder = StringBuilder()

        // The destructuring takes the third and fourth components as name and value. Each entry
        // becomes "name:\nvalue\n\n", and an empty list gives an empty string.
        for ((_, _, name, value) in aeroFields) {
            stringBuilder.append(name)
                .append(":\n")
                .append(value)
                .append("\n\n")
        }

        return stringBuilder.toString()
    }

    /**
     * From API 28 the parameters come straight from y0.n_2.c. Below that, they are built from a
     * copy of the view's paint, the chosen heuristic and the two values read through y0.l_2.
     */
    fun createTextDirectionParams(textView: TextView): q0.f_2 {
        val textDirectionHeuristic: TextDirectionHeuristic
        val layoutDirection: Int
        if (Build.VERSION.SDK_INT >= 28) {
            return q0.f_2(y0.n_2.c(textView))
        }

        val paintCopy = TextPaint(textView.paint)

        val textAlignment = y0.l_2.a(textView)

        layoutDirection = y0.l_2.d(textView)

        // Determine the text direction heuristic based on the input type
        if (textView.transformationMethod is PasswordTransformationMethod) {
            textDirectionHeuristic = TextDirectionHeuristics.LTR
        } else if (Build.VERSION.SDK_INT >= 28 && (textView.inputType and 0x0000000F) == 3) {
            val digitString = y0.n_2.b(y0.m_2.a(textView.textLocale))
            when (Character.getDirectionality(digitString[0].codePointAt(0))) {
                Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> textDirectionHeuristic = TextDirectionHeuristics.RTL
                else -> textDirectionHeuristic = TextDirectionHeuristics.LTR
            }
        } else {
            // The textDirection cases follow the View.TEXT_DIRECTION_* constants: 2 is ANY_RTL, 3
            // LTR, 4 RTL, 5 LOCALE, 6 FIRST_STRONG_LTR and 7 FIRST_STRONG_RTL. Any other value,
            // such as inherit, falls back to first-strong detection biased by the view's layout
            // direction.
            val defaultIsRtl = textView.layoutDirection == View.LAYOUT_DIRECTION_RTL
            textDirectionHeuristic = when (textView.textDirection) {
                2 -> TextDirectionHeuristics.ANYRTL_LTR
                3 -> TextDirectionHeuristics.LTR
                4 -> TextDirectionHeuristics.RTL
                5 -> TextDirectionHeuristics.LOCALE
                6 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
                7 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
                else -> if (defaultIsRtl) TextDirectionHeuristics.FIRSTSTRONG_RTL else TextDirectionHeuristics.FIRSTSTRONG_LTR
            }
        }
        return q0.f_2(paintCopy, textDirectionHeuristic, textAlignment, layoutDirection)
    }

    /**
     * The preferences file name comes from a1.z_2.a. A null context, or no stored value, gives 1.
     */
    fun getUserXp(context: Context?): Long {
        return context?.getSharedPreferences(a1.z_2.a(context), Context.MODE_PRIVATE)
            ?.getLong("user_xp", 1L) ?: 1L
    }

    /**
     * Reads with a default of 0, so the first call on a fresh file stores 1. apply() writes to
     * disk in the background.
     */
    fun incrementUserXp(context: Context?) {
        if (context == null) return
        val prefs = context.getSharedPreferences(a1.z_2.a(context), Context.MODE_PRIVATE)
        val currentXp = prefs.getLong("user_xp", 0L)
        val newXp = currentXp + 1
        prefs.edit().putLong("user_xp", newXp).apply()
    }

    // A color is light when its relative luminance (Y of CIE XYZ) is above 0.5
    fun isLightColor(color: Int): Boolean {
        // A colour value of 0 returns false straight away. Alpha is ignored for every other
        // colour.
        if (color != 0) {
            val tempArray = i0.a_2.a
            // The three-element buffer comes from i0.a_2.a and is created and stored there on
            // first use, so later calls reuse it.
            var outXyz: DoubleArray? = tempArray.get()
            if (outXyz == null) {
                outXyz = DoubleArray(3)
                tempArray.set(outXyz)
            }
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            if (outXyz.size != 3) {
                throw IllegalArgumentException("outXyz must have a length of 3.")
            }
            // Each channel is converted from sRGB to linear light. Values below 0.04045 are
            // divided by 12.92, and the rest follow the 2.4 power curve. Example: grey 128 gives
            // 0.502, then ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216, so Y ≈ 21.6 and the colour is not
            // light. White gives Y = 100.
            var sr = red / 255.0
            sr = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
            var sg = green / 255.0
            sg = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
            var sb = blue / 255.0
            sb = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
            outXyz[0] = (0.1805 * sb + (0.3576 * sg + 0.4124 * sr)) * 100.0
            outXyz[1] = (0.0722 * sb + (0.7152 * sg + 0.2126 * sr)) * 100.0
            outXyz[2] = (sb * 0.9505 + (sg * 0.1192 + sr * 0.0193)) * 100.0
            // Only the Y component decides the result, after scaling back to the range 0 to 1.
            if (outXyz[1] / 100.0 > 0.5) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true when the query for the document_id column returns at least one row. A null uri
     * or a null cursor ends in an exception that is logged, and the function returns false. The
     * cursor is closed in finally even after the early return. A RuntimeException from close is
     * rethrown, and other close failures are ignored.
     */
    fun documentExists(context: GalleryScanActivity, uri: Uri?): Boolean {
        val resolver = context.contentResolver
        var cursor: Cursor? = null
        try {
            cursor = resolver.query(uri!!, arrayOf(
                "document_id"), null, null, null
            )
            return cursor!!.count > 0
        } catch (e: Exception) {
            Log.w("DocumentFile", "Failed query: $e")
        } finally {
            if (cursor != null) {
                try {
                    cursor.close()
                } catch (e: RuntimeException) {
                    throw e
                } catch (_: Exception) {
                }
            }
        }
        return false
    }

    /**
     * Uses the smallest screen side in dp. Example: 1200×1920 px at density 2.0 gives 600 dp,
     * which is not a tablet, while 1600×2560 px at density 2.0 gives 800 dp, which is.
     */
    fun isTablet(context: Context): Boolean {
        try {
            val metrics = context.resources.displayMetrics
            val dpWidth = metrics.widthPixels / metrics.density
            val dpHeight = metrics.heightPixels / metrics.density
            val smallestWidthDp = min(dpWidth, dpHeight)
            if (smallestWidthDp >= 700) return true
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    /**
     * Matching is by substring, so every file or folder below such a folder also counts as secure.
     * A category 1 path built by the copy helpers, "/.AD1/…", matches the second pattern.
     */
    fun isSecureVaultPath(path: String): Boolean {
        return path.contains("/.Secure Vault") || path.contains("/.AD1")
    }

    /**
     * Scales the overlay's own alpha by alphaFactor and rounds it, so alpha 200 with factor 0.5
     * becomes 100. The overlay carrying that alpha is then passed to i0.a_2.c together with
     * baseColor.
     */
    fun applyAlphaFactor(alphaFactor: Float, baseColor: Int, overlayColor: Int): Int {
        val overlayAlpha = Math.round(Color.alpha(overlayColor) * alphaFactor)

        val mixedColor = i0.a_2.c(
            i0.a_2.e(overlayColor, overlayAlpha),
            baseColor
        )

        return mixedColor
    }

    /**
     * scale acts as a fraction out of 255, in integer arithmetic. Alpha 200 with scale 128 gives
     * 25600 / 255 = 100, truncated.
     */
    fun scaleAlpha(color: Int, scale: Int): Int {
        val alpha = (Color.alpha(color) * scale) / 255
        return i0.a_2.e(color, alpha)
    }

    /**
     * FLAG_GRANT_READ_URI_PERMISSION lets the app chosen in the chooser read pdfUri. The chooser
     * title comes from the share_file_using string.
     */
    fun sharePdf(context: DocumentActivity, pdfUri: Uri?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setType("application/pdf")
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri)
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_file_using)))
    }

    fun resolveThemeAttrData(context: Context, attr: Int): Int {
        val tv = TypedValue()
        // The lookup result is not checked. An unknown attribute leaves data at its default of 0,
        // which is then returned.
        context.theme.resolveAttribute(attr, tv, true)
        return tv.data
    }

    /**
     * The view must already be laid out. A width or height of 0 makes createBitmap throw.
     */
    fun captureViewBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val bg = view.background
        // Without a background the bitmap is filled white first, so areas the view leaves
        // transparent come out white rather than transparent.
        if (bg != null) {
            bg.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }

        view.draw(canvas)
        return bitmap
    }

    @JvmStatic
    fun resolveThemeColorOrDefault(c: Context, attr: Int, defaultColor: Int): Int {
        // Works like resolveThemeColor, except that when F.o_2.v returns null the given
        // defaultColor is returned instead.
        val tv = F.o_2.v(c, attr)
        return tv?.let {
            if (it.resourceId != 0) f0.h_2.getColor(c, it.resourceId) else it.data
        } ?: defaultColor
    }

    /**
     * Reads property 55 from the wrapper's target renderer. If it is set, the old value is saved
     * into the wrapper's payload map and the property is cleared, so the layouts below run without
     * it. Each exit restores it exactly once: inside the branches when a result is built,
     * otherwise through the fallback at the end, which also returns mmw unchanged.
     */
    fun computeMinMaxWidth(mmw: MinMaxWidth?, contentRenderer: AbstractRenderer): MinMaxWidth? {
        val fixedContentWidth = R1.q_2(contentRenderer)
        val intValue = Integer.valueOf(55)
        val bVal = fixedContentWidth.target as AbstractRenderer
        val f = bVal.n0(intValue)
        if (f != null) {
            (fixedContentWidth.payload as HashMap<Any?, Any?>).put(intValue, r5.i(
                f, bVal.x(intValue)))
            bVal.k(intValue, null)
        }

        var result: MinMaxWidth? = null
        if (f != null) {
            val floatValue = f
            // The renderer is laid out at mmw's a() width plus 0.01 with a 1.0E6 height. mmw must
            // be non-null whenever the property is set.
            val lc = LayoutContext(LayoutArea(1, Rectangle(mmw!!.a() + 0.01f, 1.0E6f)))
            val lr = contentRenderer.a0(lc)
            if (lr.b != null) {
                val contentDrawArea = lr.b.b
                // When MinMaxWidthUtils.b accepts mmw's b() and a(), the derived width is used as
                // both minimum and maximum.
                if (MinMaxWidthUtils.b(mmw.b(), mmw.a())) {
                    fixedContentWidth.restoreProperty(intValue)
                    val minMaxWidth = RotationMinMaxWidth.d(contentDrawArea, floatValue.toDouble()).toFloat()
                    result = MinMaxWidth(minMaxWidth, minMaxWidth, 0f)
                } else {
                    val drawArea = lr.b.b
                    // The second q5.a_2 argument is the product of the occupied area's c and d
                    // fields.
                    val cos = (drawArea.c * drawArea.d).toDouble()
                    val rotationMinMaxWidth = RotationMinMaxWidth.c(q5.a_2(floatValue.toDouble(), cos), mmw.b().toDouble(), mmw.a().toDouble())
                    // computeMaxWidth is asked again at the d and e points of the rotated range.
                    // Field a takes the first answer. Field b is changed only when that answer
                    // exceeds a(), and then it takes the larger of the two answers.
                    val maxAvailableWidth = computeMaxWidth(contentRenderer, rotationMinMaxWidth.d.toFloat(), contentDrawArea, floatValue.toDouble())
                    if (maxAvailableWidth != null) {
                        if (maxAvailableWidth > rotationMinMaxWidth.a()) {
                            rotationMinMaxWidth.a = maxAvailableWidth
                            val maxWidth = computeMaxWidth(contentRenderer, rotationMinMaxWidth.e.toFloat(), contentDrawArea, floatValue.toDouble())
                            rotationMinMaxWidth.b = if (maxWidth != null && maxWidth > maxAvailableWidth) maxWidth else maxAvailableWidth
                        } else {
                            rotationMinMaxWidth.a = maxAvailableWidth
                        }
                        fixedContentWidth.restoreProperty(intValue)
                        result = rotationMinMaxWidth
                    }
                }
            }
        }

        result ?: run { fixedContentWidth.restoreProperty(intValue); result = mmw }
        return result
    }

    /**
     * When property 55 is unset, or the renderer has property 77, the method falls straight
     * through to R0(availableWidth).
     */
    fun computeRotatedWidth(availableWidth: Float, contentRenderer: AbstractRenderer): Float? {
        val fixedContentWidth = R1.q_2(contentRenderer)
        val intValue = Integer.valueOf(55)
        val bVal = fixedContentWidth.target as AbstractRenderer
        val f = bVal.n0(intValue)
        if (f != null) {
            (fixedContentWidth.payload as HashMap<Any?, Any?>).put(intValue, r5.i(f, bVal.x(intValue)))
            bVal.k(intValue, null)
        }

        // Every path out of this method calls fixedContentWidth.restoreProperty(55) before returning, whichever
        // branch is taken.
        if (f != null && contentRenderer.G(77) == null) {
            val floatValue = f
            // Properties 27, 85 and 84 are saved before j0() and the trial layout, and restored
            // right after, so the later margin calls see the original values.
            fixedContentWidth.saveProperty(27)
            fixedContentWidth.saveProperty(85)
            fixedContentWidth.saveProperty(84)
            val mmw = contentRenderer.j0()
            // The trial layout uses the midpoint of the two widths from j0(). For example, 100 and
            // 300 give a width of 200.01.
            val avgWidth = (mmw.b() + mmw.a()) / 2 + 0.01f
            val lc = contentRenderer.a0(LayoutContext(LayoutArea(1, Rectangle(avgWidth, 1.0E6f))))
            fixedContentWidth.restoreProperty(27)
            fixedContentWidth.restoreProperty(85)
            fixedContentWidth.restoreProperty(84)
            // The zero-sized rectangle is passed through y, p and s. Its c field is then
            // subtracted from the width that is returned.
            val margins = Rectangle(0f, 0f)
            contentRenderer.y(margins, true)
            contentRenderer.p(margins, true)
            contentRenderer.s(margins, true)

            if (lc.b != null) {
                val drawArea = lc.b.b
                val square = (drawArea.c * drawArea.d).toDouble()
                val width = availableWidth.toDouble()
                val widthFunction = q5.a_2(floatValue.toDouble(), square)
                val coefB = widthFunction.b
                val coefA = widthFunction.a
                val coefC = widthFunction.c

                // Range of widths for which the rotated content fits into the available width
                val interval: Interval? = run {
                    var left = 0.0
                    val right: Double
                    // With coefB 0 the interval is [c·a / width, 32760]. With coefA 0 it is [0,
                    // width / coefB]. Otherwise its ends are the two roots of coefB·x² − width·x +
                    // coefC·coefA = 0. Example: a = b = c = 1 and width = 4 give a discriminant of
                    // 12 and the interval [0.268, 3.732]. A negative discriminant gives null,
                    // which leads to the R0 fallback.
                    if (coefB == 0.0) {
                        left = coefC * coefA / width
                        right = 32760.0
                    } else if (coefA == 0.0) {
                        right = width / coefB
                    } else {
                        val discriminant = width * width - coefC * 4.0 * coefA * coefB
                        if (discriminant < 0.0) {
                            return@run null
                        }
                        val denominator = coefB * 2.0
                        left = (width - sqrt(discriminant)) / denominator
                        right = (sqrt(discriminant) + width) / denominator
                    }
                    val validInterval = Interval()
                    validInterval.a = left
                    validInterval.b = right
                    validInterval
                }

                val minMaxWidth: RotationMinMaxWidth? = if (interval == null) {
                    null
                } else {
                    // The interval is intersected with the renderer's own range. When they do not
                    // overlap, the result is pinned to lowerBound, with width
                    // widthFunction.a(lowerBound) and height c·b / lowerBound + a·lowerBound.
                    val lowerBound = Math.max(mmw.b().toDouble(), interval.a)
                    val upperBound = Math.min(mmw.a().toDouble(), interval.b)
                    if (upperBound < lowerBound) {
                        val rotatedWidth = widthFunction.a(lowerBound)
                        val rotatedHeight = widthFunction.c * widthFunction.b / lowerBound + widthFunction.a * lowerBound
                        RotationMinMaxWidth(rotatedWidth, rotatedWidth, lowerBound, lowerBound, rotatedHeight, rotatedHeight)
                    } else {
                        RotationMinMaxWidth.c(widthFunction, lowerBound, upperBound)
                    }
                }

                if (minMaxWidth != null) {
                    fixedContentWidth.restoreProperty(55)
                    // Returns d when g exceeds f and e otherwise, minus the margin width plus
                    // 0.01. The property is restored before this return, because the shared
                    // restore at the end is skipped.
                    return if (minMaxWidth.g > minMaxWidth.f) {
                        (minMaxWidth.d - margins.c + 0.01f).toFloat()
                    } else {
                        (minMaxWidth.e - margins.c + 0.01f).toFloat()
                    }
                }
            }
        }

        fixedContentWidth.restoreProperty(55)
        return contentRenderer.R0(availableWidth)
    }

    /**
     * Throws when builder.e is already set. Otherwise it calls m() and marks the builder with d =
     * true. A builder whose c is 0 is replaced by the shared R5.b_2.X instance.
     */
    fun finishBuild(builder: R5.b_2): R5.b_2 {
        if (builder.e != null) {
            throw IllegalStateException()
        }
        builder.m()
        builder.d = true
        return if (builder.c > 0) {
            builder
        } else {
            R5.b_2.X
        }
    }

    /**
     * O3.b_2.l runs on the value first. Below API 28, font top and ascent are negative, so the
     * padding becomes paddingTop − |top|. Example: top −20 and a request of 30 give a padding of
     * 10. A request that is not larger than |top| leaves the padding unchanged.
     */
    fun applyTopPadding(view: TextView, paddingTop: Int) {
        O3.b_2.l(paddingTop)
        if (Build.VERSION.SDK_INT >= 28) {
            y0.n_2.d(view, paddingTop)
        } else {
            val fm = view.paint.fontMetricsInt
            val metricsTop = if (view.includeFontPadding) fm.top else fm.ascent
            val currentPaddingTop = metricsTop.absoluteValue
            if (paddingTop > currentPaddingTop) {
                view.setPadding(view.paddingLeft, paddingTop + metricsTop, view.paddingRight, view.paddingBottom)
            }
        }
    }

    /**
     * Descent and bottom are positive, so the padding becomes paddingBottom − bottom. Example:
     * descent 5 and a request of 12 give a padding of 7. Unlike the top variant, this path runs on
     * every API level.
     */
    fun applyBottomPadding(view: TextView, paddingBottom: Int) {
        O3.b_2.l(paddingBottom)
        val fm = view.paint.fontMetricsInt
        val metricsBottom = if (view.includeFontPadding) fm.bottom else fm.descent
        val currentPaddingBottom = metricsBottom.absoluteValue
        if (paddingBottom > currentPaddingBottom) {
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, paddingBottom - metricsBottom)
        }
    }

    /**
     * Upper-cases the first character of each space-separated token using the default locale. Runs
     * of spaces produce empty tokens that are kept, so "hello  world" becomes "Hello  World" with
     * both spaces still there.
     */
    fun normalizeSpaces(input: String): String {
        val tokens = input.split(" ")
        return tokens.joinToString(" ") { token ->
            token.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }
    }

    /**
     * Empties the folder but keeps the folder itself. A missing path or a plain file does nothing,
     * and individual delete failures are ignored.
     */
    fun deleteFolderContents(folder: File) {
        if (folder.exists() && folder.isDirectory) {
            val files = folder.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isDirectory) {
                        deleteFolderContents(file)  // Recursively delete contents of subdirectory
                    }
                    file.delete()  // Delete the file or empty directory
                }
            }
        }
    }
    /**
     * Null or empty text hides the view without touching its current text. Any other value sets
     * the text and makes the view visible.
     */
    fun setTextOrHide(tv: TextView, str: String?) {
        if (str.isNullOrEmpty()) {
            tv.visibility = View.GONE
            return
        }
        tv.text = str
        tv.visibility = View.VISIBLE
    }

    /**
     * Get the size of a folder
     */
    fun folderSize(folder: File): Long {
        // A missing path gives 0. So does a plain file, since listFiles returns null for it.
        var length: Long = 0

        if (folder.exists()) {
            val files: Array<File>? = folder.listFiles()
            if (files != null) {
                for (i in files.indices) {
                    length += if (files[i].isDirectory) {
                        folderSize(files[i])
                    } else {
                        files[i].length()
                    }
                }
            }
        }
        return length
    }

    /**
     * Uses the system density rather than the app's configuration, and truncates. 10 dp at density
     * 2.625 gives 26 px.
     */
    fun dpToPx(dp: Int): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * Base64.DEFAULT wraps long output and ends it with a newline. base64Decode accepts that form.
     */
    fun base64Encode(data: String): String {
        val bytes = data.toByteArray(StandardCharsets.UTF_8)
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    fun base64Decode(encodedData: String): String {
        // Malformed input makes Base64.decode throw IllegalArgumentException.
        val decodedBytes = Base64.decode(encodedData, Base64.DEFAULT)
        return String(decodedBytes, StandardCharsets.UTF_8)
    }

    fun decrementCounter() {
        // The counter never goes below 0.
        if (refCount > 0) refCount--
    }

    fun indexOfImage(image: ScannedMedia, images: ArrayList<ScannedMedia>): Int {
        // Entries are matched by uri only, and the first match wins.
        for ((i, w) in images.withIndex()) if (w.uri == image.uri) return i
        return -1
    }

    fun mapToIndices(
        subImages: ArrayList<ScannedMedia>,
        images: ArrayList<Any>
    ): ArrayList<Int> {
        // Each sub image is looked up by uri among the ScannedMedia entries of images, and entries
        // of other types are skipped. Sub images with no match are dropped, so the result can be
        // shorter than subImages, and it keeps their order.
        return subImages.mapNotNull { sub ->
            images.indexOfFirst { it is ScannedMedia && it.uri == sub.uri }
                .takeIf { it != -1 }
        } as ArrayList<Int>
    }

    /** Clears the unthemed entries of the given ThemedResourceCache. */
    fun flushThemedResourceCache(themedResourceCache: Any?) {
        // The class lookup runs only once. If it fails, the flag stays set and every later call
        // returns at the next line.
        if (!classLookupDone) {
            try {
                themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
            } catch (e: ClassNotFoundException) {
                Log.e(TAG, "Could not find ThemedResourceCache class", e)
            }
            classLookupDone = true
        }
        val cacheClass = themedResourceCacheClass ?: return

        // The field lookup is also tried only once, and a missing field makes every later call
        // return early.
        if (!unthemedFieldLookupDone) {
            try {
                unthemedEntriesField = cacheClass.getDeclaredField("mUnthemedEntries")
                unthemedEntriesField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.e(TAG, "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e)
            }
            unthemedFieldLookupDone = true
        }

        val field = unthemedEntriesField ?: return

        var unthemedEntries: LongSparseArray<*>? = null
        try {
            // Only IllegalAccessException is handled here. In that case nothing is passed on to
            // h.K_2.a.
            unthemedEntries = field[themedResourceCache] as LongSparseArray<*>
        } catch (e: IllegalAccessException) {
            Log.e(TAG, "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e)
        }

        unthemedEntries?.let {
            h.K_2.a(it)
        }
    }

    @JvmField
    var toast: Toast? = null

    fun addDefaultJpegOptions(options: C5.a_2) {
        // Each call appends another entry to options.a, so calling it twice adds a duplicate.
        options.a.add(C5.c_2(612, 816, Bitmap.CompressFormat.JPEG, 80))
    }

    /**
     * Copies the content at the given URI into destinationFile on the IO dispatcher.
     */
    suspend fun copyUriToFile(context: Context, uri: Uri, destinationFile: File): Any? {
        // The result is returned as it is. copyRecursive treats a null result as a failed copy.
        return withContext(Dispatchers.IO) { copyUriToFileCoroutine(context, uri, destinationFile) }
    }

    @Volatile
    @JvmField
    var sharedComponent: f2.c_2? = null

    @Volatile
    @JvmField
    var sharedInstance: f2.b_2? = null

    /**
     * Double-checked locking on the f2.b_2 class object builds at most one instance. It is always
     * built from the application context, whatever context the caller passes.
     */
    fun getSharedInstance(context: Context): f2.b_2 {
        val applicationContext = context.applicationContext
        var instance = sharedInstance
        if (instance == null) {
            synchronized(f2.b_2::class.java) {
                instance = sharedInstance
                if (instance == null) {
                    instance = f2.b_2(O3.f_2(applicationContext, 3), 0)
                    sharedInstance = instance
                }
            }
        }
        return instance!!
    }

    fun createPaintHolder(): R1.j_2 {
        // The holder is built with 18 and false, and the anti-aliased Paint is stored in its b
        // field.
        val paintHolder = R1.j_2(18, false)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paintHolder.b = paint
        return paintHolder
    }

    @Throws(NoSuchAlgorithmException::class)
    fun hmacAlgorithmName(hashAlgorithm: d4.n_2): String {
        // Chooses by enum ordinal, so reordering the d4.n_2 constants would change the mapping.
        // Only ordinals 1, 3 and 4 are supported, and every other ordinal throws.
        return when (hashAlgorithm.ordinal) {
            1 -> "HmacSha1"
            3 -> "HmacSha256"
            4 -> "HmacSha512"
            else -> throw NoSuchAlgorithmException("hash unsupported for HMAC: $hashAlgorithm")
        }
    }

    /**
     * Builds the emoji font config from the first system content provider that
     * handles the emoji font action, or returns null when there is none.
     */
    fun createEmojiConfig(context: Context): androidx.emoji2.text.q_2? {
        // The API 28+ helper variant is chosen by SDK level.
        val helper: N5.c_2 = if (Build.VERSION.SDK_INT >= 28) androidx.emoji2.text.c_2(19) else N5.c_2(19)
        val packageManager = context.packageManager
        O3.b_2.p(packageManager, "Package manager required to locate emoji font provider")
        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        var providerInfo: ProviderInfo? = null
        // Only providers from apps flagged FLAG_SYSTEM are accepted, and the first one found is
        // used.
        for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
            val info = resolveInfo.providerInfo ?: continue
            val applicationInfo = info.applicationInfo
            if (applicationInfo != null &&
                (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
            ) {
                providerInfo = info
                break
            }
        }
        val fontRequest: i5.b_2? = if (providerInfo != null) {
            try {
                val authority = providerInfo.authority
                val packageName = providerInfo.packageName
                val signatures = helper.o(packageManager, packageName)
                // Each signature becomes a byte array, and the whole list is wrapped in a
                // singleton list, so all certificates form one set.
                val certificates = ArrayList<ByteArray>()
                for (signature in signatures) {
                    certificates.add(signature.toByteArray())
                }
                i5.b_2(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(certificates))
            } catch (e: PackageManager.NameNotFoundException) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        } else {
            null
        }
        return if (fontRequest != null) {
            androidx.emoji2.text.q_2(androidx.emoji2.text.p_2(context, fontRequest))
        } else {
            null
        }
    }

    fun createCheckerboardShader(tileSize: Int): BitmapShader {
        // The size is rounded down to an even number, with a minimum of 8. A tileSize of 15 gives
        // 14, and 5 gives 8.
        val size = kotlin.math.max(8, (tileSize / 2) * 2)
        val paint = createPaintHolder().b as Paint
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val half = Math.round(size / 2f)
        // Draws a 2×2 grid of cells, with white on the diagonal where col + row is even. REPEAT
        // tiling then turns it into a checkerboard whose cells are size / 2 wide.
        for (row in 0 until 2 * 1) {
            for (col in 0 until 2 * 1) {
                if ((col + row) % 2 == 0) paint.color = Color.WHITE
                else paint.color = 0xFFD0D0D0.toInt()
                canvas.drawRect(
                    (col * half).toFloat(),
                    (row * half).toFloat(),
                    ((col + 1) * half).toFloat(),
                    ((row + 1) * half).toFloat(),
                    paint
                )
            }
        }
        return BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
    }

    /**
     * Recursively deletes a file or a directory.
     */
    fun deleteFileTree(file: File) {
        if (file.isDirectory) {
            // A null listing is treated as empty, and delete failures are ignored.
            for (child in file.listFiles().orEmpty()) deleteFileTree(child)
        }
        file.delete()
    }

    /**
     * Copies source to destination on the IO dispatcher.
     */
    suspend fun copyDirectory(source: File?, destination: File?): Any? {
        // The job's result is returned unchanged.
        return withContext(Dispatchers.IO, FileCopyJob(destination, source, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
    }

    /**
     * get Store Path (after copying a file).
     *
     */
    suspend fun createTimestampedFilePath(activity: BaseAdActivity, document: AeroDocument, category: AeroCategory): String {
        // The folder name is the fixed prefix followed by the current millisecond time.
        val timestamp = System.currentTimeMillis()
        val dir = String.format(Locale.US, "%s%d", "IXDAVAN", timestamp)
        // Only category 1 gets the leading dot, which puts its path under "/.AD1".
        // isSecureVaultPath treats that as secure, so copies into category 1 go through the
        // encrypting branch of copyRecursive.
        val firstChar = if (category.catId == 1) "." else ""
        // For category 2 this gives "/AD2/IXDAVAN" followed by the millisecond timestamp. The
        // path is relative to the external files dir, and document.filePath must start with "/".
        val imagePath = "/${firstChar}AD${category.catId}/$dir"
        // The whole current document tree is copied and the source is left in place. The returned
        // path is relative to the external files folder.
        val source = File("${activity.getExternalFilesDir(null)}${document.filePath}")
        val destination = File("${activity.getExternalFilesDir(null)}$imagePath")
        copyRecursive(activity, source, destination)
        return imagePath
    }

    /**
     * Copies a document to a different category and returns the new file path.
     */
    suspend fun copyFileToCategory(activity: BaseAdActivity, document: AeroDocument, category: AeroCategory): String {
        val source = File("${activity.getExternalFilesDir(null)}${document.filePath}")
        // split drops trailing empty parts, so the last element is the final path segment.
        // "/AD2/IXDAVAN123" moved to category 1 becomes "/.AD1/IXDAVAN123".
        val dirs: Array<String> = document.filePath!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Keeps the document's own folder name and changes only the category folder in front of
        // it.
        val fileName = dirs[dirs.size - 1]
        val firstChar = if (category.catId == 1) "." else ""
        val imagePath = "/${firstChar}AD${category.catId}/$fileName"
        val destination = File("${activity.getExternalFilesDir(null)}$imagePath")
        copyRecursive(activity, source, destination)
        // The source is deleted only after copyRecursive returns without throwing. A source that
        // is a plain file is kept.
        if (source.exists() && source.isDirectory) {
            // Delete the contents folder
            deleteFileTree(source)
        }
        return imagePath
    }

    /**
     * Recursively copies a source directory to a target directory. A failure is thrown to the
     * caller, so copyFileToCategory keeps the source.
     */
    suspend fun copyRecursive(context: Context, sourceLocation: File, targetLocation: File) {
        // Secure status is worked out afresh for each file and folder from its absolute path.
        val originSecure = isSecureVaultPath(sourceLocation.absolutePath)
        val targetSecure = isSecureVaultPath(targetLocation.absolutePath)

        if (sourceLocation.isDirectory) {
            if (!targetLocation.exists()) targetLocation.mkdirs()
            // A null listing returns without copying anything and without an error.
            val children = sourceLocation.list() ?: return
            for (i in sourceLocation.listFiles()!!.indices) {
                val source = File(sourceLocation, children[i])
                val destination = File(targetLocation, children[i])
                copyRecursive(context, source, destination)
            }
        } else {
            // Secure to plain decrypts, and plain to secure goes through copyUriToFile; a null
            // result from either is a failed copy.
            // Between two paths of the same kind the bytes are copied as they are.
            if (originSecure && !targetSecure) {
                withContext(Dispatchers.IO, DecryptToFileJob(null, context, sourceLocation, targetLocation) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
                    ?: throw IOException("Could not decrypt $sourceLocation")
            } else if (!originSecure && targetSecure) {
                copyUriToFile(context, Uri.fromFile(sourceLocation), targetLocation)
                    ?: throw IOException("Could not encrypt $sourceLocation")
            } else {
                // FileOutputStream overwrites an existing target. copyStream closes both streams.
                if (!targetLocation.exists()) targetLocation.createNewFile()
                FileInputStream(sourceLocation).use { copyStream(it, FileOutputStream(targetLocation)) }
            }
        }
    }

    /**
     * Log tag for the reflection lookups in flushThemedResourceCache.
     */
    private const val TAG = "ResourcesFlusher"

    @JvmField
    var fieldCache: Field? = null
    @JvmField
    var fieldLookupDone = false

    @JvmField
    var themedResourceCacheClass: Class<*>? = null
    /**
     * Each cached Class or Field is paired with a done flag. Once the flag is set, a null value
     * means the lookup failed and is not tried again.
     */
    @JvmField
    var classLookupDone = false

    @JvmField
    var unthemedEntriesField: Field? = null
    @JvmField
    var unthemedFieldLookupDone = false

    @JvmField
    var resourceField: Field? = null
    @JvmField
    var resourceFieldLookupDone = false

    /**
     * Filled by getEncryptionKey and kept for the life of the process.
     */
    @JvmField
    var cachedKey: String? = null

    /**
     * Lowered by decrementCounter, with a floor of 0.
     */
    @JvmField
    var refCount = 0

    fun unwrapCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
        // On API 26 and above, a callback wrapped by createCallback is unwrapped to its inner
        // callback a. Everything else is returned unchanged.
        return if (callback is y0.o_2 && Build.VERSION.SDK_INT >= 26) {
            callback.a
        } else callback
    }

    fun createCallback(callback: ActionMode.Callback?, originalView: TextView): ActionMode.Callback? {
        // Wraps only on API 26 and 27, only non-null callbacks, and never one that is already
        // wrapped, so it does not nest wrappers.
        return if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT <= 27 && callback !is y0.o_2 && callback != null) {
            y0.o_2(callback, originalView)
        } else {
            callback
        }
    }


    fun buildDatabase(ctx: Context, databaseClass: Class<*>, name: String) : k1.o_2{
        // isBlank also rejects names made only of whitespace. require throws
        // IllegalArgumentException with this message.
        require(!name.isBlank()) {
            "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
        }
        return k1.o_2(ctx, databaseClass, name)
    }
    /**
     * Returns the file name without the part from its last dot on.
     */
    fun stripExtension(filename: String?): String? {
        // A null filename throws here. Examples: "scan.tar.gz" gives "scan.tar", ".hidden" gives
        // an empty string, and "/a.b/c" gives "/a", because the last dot lies in a folder name.
        val dotIndex: Int = filename!!.lastIndexOf('.')
        if (dotIndex != -1) return filename.substring(0, dotIndex)
        return filename
    }

    /**
     * Copy bytes from an InputStream to an OutputStream
     */
    fun copyStream(input: InputStream, output: OutputStream) {
        // Both streams are closed even when copying fails, the output first. copyTo uses an 8 KB
        // buffer.
        input.use { inStream ->
            output.use { outStream ->
                inStream.copyTo(outStream)
            }
        }
    }

    fun enqueueUpload(context: Context?, docId: Int) {
        // The request is built for UploadWorker, and docId is its only input value.
        val requestBuilder = P7.V_2(22, UploadWorker::class.java)
        val values = HashMap<String, Any?>()
        values["docId"] = docId
        val inputData = androidx.work.g_2(values)
        androidx.work.g_2.d(inputData)
        (requestBuilder.b as R1.n_2).e = inputData
        val request = requestBuilder.p()
        // context must not be null.
        J1.t_2.J(context!!).h(request)
    }

    /**
     * Writes the low 16 bits of i big-endian at offset and returns the next free index. Example:
     * 0x1234 at offset 0 writes 0x12, 0x34 and returns 2. out must have room for two bytes from
     * offset.
     */
    fun shortToBeBytes(offset: Int, out: ByteArray, i: Int): Int {
        var offset = offset
        var tmp = offset + 1
        out[offset] = (i shr 8 and 0xff).toByte()
        offset = tmp + 1
        out[tmp] = (i and 0xff).toByte()
        return offset
    }

    /**
     * Writes all 32 bits big-endian and returns offset + 4. Example: 0x01020304 at offset 0 writes
     * 01 02 03 04 and returns 4.
     */
    fun intToBeBytes(offset: Int, out: ByteArray, i: Int): Int {
        var offset = offset
        var tmp = offset + 1
        out[offset] = (i shr 24 and 0xff).toByte()
        offset = tmp + 1
        out[tmp] = (i shr 16 and 0xff).toByte()
        tmp = offset + 1
        out[offset] = (i shr 8 and 0xff).toByte()
        offset = tmp + 1
        out[tmp] = (i and 0xff).toByte()
        return offset
    }

    /**
     * Calls block with compilerCompletion first and completion second. A thrown Throwable becomes
     * an o6.u_2 value rather than escaping.
     */
    fun runSuspendBlock(completion: t6.s_2<*>, compilerCompletion: t6.s_2<*>, block: (Any?, Any?) -> Any?): Any? {
        val result: Any? = try {
            block.invoke(compilerCompletion, completion)
        } catch (e: Throwable) {
            o6.u_2(false, e)
        }
        // COROUTINE_SUSPENDED from the block is passed through without calling completion.
        if (result === COROUTINE_SUSPENDED)
            return COROUTINE_SUSPENDED
        // The result goes to completion.W. The special o6.C_2.e state is also reported as
        // suspended, an o6.u_2 state rethrows its held exception, and any other state is unwrapped
        // through o6.C_2.A.
        val stateAfter = completion.W(result)
        if (stateAfter === o6.C_2.e)
            return COROUTINE_SUSPENDED
        if (stateAfter is o6.u_2)
            throw stateAfter.a
        return o6.C_2.A(stateAfter)
    }
}
