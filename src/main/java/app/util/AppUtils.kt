/*
 * Gathers unrelated static helpers in the companion object: polynomial arithmetic over GF(2),
 * building PDF pages from images, reading files that may sit in an encrypted vault, binding SQL
 * arguments, drawable and paint helpers, byte/short array conversion, and packing post-quantum
 * private keys into PrivateKeyData. gfMultiply reduces its inputs with gfModulo, and both measure
 * polynomial degree with floorLog2. Three accessors lazily fill static singleton slots on Support,
 * CachedInstance and SharedPool, checking once without a lock and again inside it. The only
 * mutable state kept here is the hiddenMethodAvailable flag, shared by every caller in the
 * process. resolveImagePath is a suspend function and must be called from a coroutine.
 */
package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.Toast
import app.gesture.BitmapBrush
import app.gesture.BrushConfig
import app.imagecache.CompressBitmapJob
import app.slides.OnboardingSlideFragment
import arrays.DbCursors
import asn1.OctetString
import cipher.KeyParameters
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfName
import com.itextpdf.kernel.pdf.PdfString
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.WriterProperties
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.Image
import common.CachedInstance
import common.ConstraintHolder
import common.SharedPool
import common.Support
import db.SqlProgram
import encryption.FileEncryption
import exif.ExifReader
import app.parcel.FileUtils
import graphics.DrawableTint
import keyinfo.AlgorithmId
import keyinfo.PrivateKeyData
import lms.HssPrivateKey
import lms.LmsPrivateKey
import mceliece.McElieceKey
import net.WebUrl
import newhope.NewHopePrivateKey
import pkcs.PkcsOids
import pqc.McElieceKeyData
import pqc.PqcOids
import pqc.SphincsKeyParams
import pqc.XmssKeyData
import pqc.XmssKeyParams
import pqc.XmssMtKeyData
import pqc.XmssMtKeyParams
import pqcutil.PqcAlgIds
import qtesla.QteslaPrivateKey
import securefile.EncryptedFileFactory
import shape.OutlineApi30
import shape.OutlineCompat
import sphincs.SphincsPrivateKey
import text.TextScan
import transition.LayoutSuppressor
import vault.VaultKeys
import xmss.XmssMtPrivateKey
import xmss.XmssPrivateKey
import xmssoids.XmssOids
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.security.GeneralSecurityException
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class AppUtils : KeyParameters {

    companion object {
        @JvmField
        var toast: Toast? = null

        /**
         * Starts true and is set to false only by setClipChildrenSafe after a NoSuchMethodError,
         * so later calls below API 29 skip the attempt instead of failing again.
         */
        @JvmField
        var hiddenMethodAvailable: Boolean = true

        /**
         * Returns the shared ConstraintHolder wrapping a main-looper Handler, creating it on first
         * use.
         */
        @JvmStatic
        fun getMainExecutor(): ConstraintHolder {
            if (Support.mainExecutor != null) return Support.mainExecutor
            // Rechecking under the lock stops a thread that waited for the lock from replacing the
            // instance another thread just created.
            synchronized(Support::class.java) {
                if (Support.mainExecutor == null) {
                    Support.mainExecutor = ConstraintHolder(
                        Handler(Looper.getMainLooper())
                    )
                }
            }
            return Support.mainExecutor
        }

        // Multiplies two polynomials over GF(2), reduced by the modulus polynomial.
        @JvmStatic
        fun gfMultiply(n: Int, m: Int, mod: Int): Int {
            // Bits are polynomial coefficients, so 3 is x+1 and 11 is x^3+x+1.
            var n = n
            var m = m
            // Reducing both operands first keeps m below hi, so one shift moves it below 2*hi and
            // a single XOR with mod brings it back in range.
            n = gfModulo(n, mod)
            m = gfModulo(m, mod)
            var p = 0
            if (m == 0) return 0
            // hi is the leading bit of mod; for mod 11, floorLog2 gives 3 and hi is 8.
            val hi = 1 shl floorLog2(mod)
            run {
                // Shift-and-add: each set low bit of n adds the current m, then m is multiplied by
                // x. Trace for 3 times 3 mod 11: p=3, m=6; then p=3^6=5, m=12 reduced to 12^11=7;
                // n is 0, so the result is 5, that is x^2+1.
                while (n != 0) {
                    val i = (n and 1).toByte().toInt()
                    if (i == 1) {
                        p = p xor m
                    }
                    n = n ushr 1
                    m = m shl 1
                    if (m >= hi) {
                        m = m xor mod
                    }
                }
            }
            return p
        }

        @JvmStatic
        fun floorLog2(x: Int): Int {
            if (x == 0) {
                return -1
            } else {
                var n = 0
                var x2 = x
                while (x2 != 0) {
                    ++n
                    x2 = x2 ushr 1
                }
                return n - 1
            }
        }

        @JvmStatic
        fun gfModulo(dividend: Int, divisor: Int): Int {
            // A zero divisor is reported on stderr and yields 0 instead of throwing.
            if (divisor == 0) {
                System.err.println("Error: to be divided by 0")
                return 0
            }
            var a = dividend
            // Long division without carries: while a has degree at least that of the divisor, XOR
            // in the divisor shifted to align the leading bits. gfModulo(12, 11) aligns with shift
            // 0 and gives 12^11=7, whose degree 2 is below 3, so the loop stops. When a reaches 0,
            // floorLog2 returns -1 and the loop ends.
            while (floorLog2(a) >= floorLog2(divisor)) {
                val b = floorLog2(a) - floorLog2(divisor)
                a = a xor (divisor shl b)
            }
            return a
        }
 @JvmStatic
 fun createInfoFragment(title: Int, description: Int, image: Int): OnboardingSlideFragment {
            val fragment = OnboardingSlideFragment()
            val args = Bundle()
            args.putInt("title", title)
            args.putInt("description", description)
            args.putInt("background", image)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun findTopParent(input: InputConnection?, editorInfo: EditorInfo, view: View) {
            if (input != null && editorInfo.hintText == null) {
                var p = view.getParent()
                while (p is View) {
                    p = p.getParent()
                }
            }
        }

        @JvmStatic
        fun getPathWithQuery(url: WebUrl): String {
            // Skips the scheme and "://", so the '/' search starts after the scheme and finds the
            // first slash after the host.
            val pathStart = url.scheme.length + 3
            val url_string = url.url
            val str = url.url
            val pathends = TextScan.delimiterOffset(url_string.indexOf('/', pathStart), url.url.length, str, "?#")
            val pathWithoutQuery = url_string.substring(url_string.indexOf('/', pathStart), pathends)
            val query = url.encodedQuery()
            return if (query != null) "$pathWithoutQuery?$query" else pathWithoutQuery
        }

        @JvmStatic
        fun setOutlinePath(outline: Outline, path: Path?) {
            if (Build.VERSION.SDK_INT >= 30) {
                OutlineApi30.setPath(outline, path)
            } else if (Build.VERSION.SDK_INT >= 29) {
                try {
                    OutlineCompat.setPath(outline, path)
                } catch (e: IllegalArgumentException) {
                }
            } else if (path!!.isConvex) {
                OutlineCompat.setPath(outline, path)
            }
        }

        @JvmStatic
        fun setClipChildrenSafe(view: ViewGroup, noClip: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                LayoutSuppressor.suppressLayout(view, noClip)
            } else if (hiddenMethodAvailable) {
                try {
                    LayoutSuppressor.suppressLayout(view, noClip)
                } catch (e: NoSuchMethodError) {
                    hiddenMethodAvailable = false
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun addImagePage(pdfDoc: PdfDocument, doc: Document, path: String) {
            // Reads the EXIF Orientation tag, passing 1 alongside the tag name; any value other
            // than 3, 6 or 8 leads to no rotation.
            val orientation =
                ExifReader(path).readInt(1, "Orientation")

            val imageData = ImageDataFactory.create(path)
            val image = Image(imageData)
            // 55 is the layout rotation angle property; EXIF orientation 3 = 180°, 6 = 90° CW, 8 = 270° CW
            image.setProperty(
                55, when (orientation) {
                    8 -> (Math.PI / 2).toDouble()
                    3 -> Math.PI.toDouble()
                    6 -> (3 * Math.PI / 2).toDouble()
                    else -> .0
                }
            )
            // For quarter turns (6 and 8) the two image dimensions are taken in swapped order, so
            // width and height describe the rotated image.
            val imgBounds = if (orientation == 6 || orientation == 8) {
                Pair(
                    image.d.c,
                    image.d.b
                )
            } else {
                Pair(
                    image.d.b,
                    image.d.c
                )
            }

            val (width, height) = imgBounds
            // Once width reaches PageSize.e.c, the page keeps that value as its width and scales
            // height by the same factor, keeping the aspect ratio. If that value were 500, a 2000
            // by 1000 image would give 500 by 250. Smaller images get a page of their own size.
            if (width >= PageSize.e.c) {
                pdfDoc.c(
                    PageSize(PageSize.e.c, PageSize.e.c * height / width)
                )
            } else {
                pdfDoc.c(
                    PageSize(width,height)
                )
            }
            // The image is added only after the page size has been passed to pdfDoc.c.
            doc.add(image)
        }


        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun createPdfWriter(file: File?, password: String): PdfWriter {
            if (password.isEmpty()) {
                return PdfWriter(file)
            } else {
                val k0 = PdfWriter.k0
                val properties = WriterProperties()
                // Passes the UTF-8 bytes of the password and of a freshly generated random UUID
                // string, so every call supplies a different second value.
                properties.a(
                    password.toByteArray(charset = Charsets.UTF_8),
                    java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8)
                )
                return PdfWriter(
                    file!!.absolutePath, properties
                )
            }
        }

        @JvmStatic
        @Throws(IOException::class, GeneralSecurityException::class)
        fun openFileStream(context: Context, file: File): FileInputStream? {
            // Only paths inside "/.Secure Vault" or "/.AD1" are read through the encrypted-file
            // factory.
            val isEncrypted = file.absolutePath.toString().contains("/.Secure Vault")
                    || file.absolutePath.toString().contains("/.AD1")
            if (isEncrypted) {
                val key = VaultKeys.getEncryptionKey()
                // Returns null rather than throwing when VaultKeys has no encryption key.
                // Otherwise the file is opened through the factory with the AES256_GCM_HKDF_4KB
                // scheme.
                return key?.let {
                    EncryptedFileFactory(
                        file,
                        context,
                        it,
                        FileEncryption.AES256_GCM_HKDF_4KB
                    ).build().openFileInput()
                }
            } else {
                return FileInputStream(file.absolutePath)
            }
        }
        @JvmStatic
        suspend fun resolveImagePath(context: Context, path: String?, page: Int): String {
            val decryptedPath = FileUtils.buildPath(context.getExternalFilesDir(null), path)
            val isEncrypted =
                decryptedPath.contains("/.Secure Vault") || decryptedPath.contains("/.AD1")
            if (isEncrypted) {
                val file = File(decryptedPath)
                // The cache name depends only on the page number, so page 3 always uses
                // "temp_3.jpg" and repeated calls for the same page reuse that name.
                val cache = "temp_" + page + ".jpg"
                val cachedFile = withContext(Dispatchers.IO,
                    CompressBitmapJob(
                        context,
                        cache,
                        file, null
                    ) as suspend kotlinx.coroutines.CoroutineScope.() -> File)
                return cachedFile.absolutePath
            } else {
                return decryptedPath
            }
        }

        @JvmStatic
        fun setDocumentInfo(file: PdfDocument, context: Context, fileName: String?) {
            val info = file.documentInfo
            info.put(PdfName.H6, PdfString(fileName, "UnicodeBig"))
            info.put(
                PdfName.J0, PdfString(
                    context.getString(2131886141),
                    "UnicodeBig"
                )
            )
            info.put(
                PdfName.G1, PdfString(
                    context.getString(2131886141),
                    "UnicodeBig"
                )
            )
            file.a = PageSize.e
        }


        @JvmStatic
        fun bindArgs(androidAESHKDF: SqlProgram, bindArgs: Array<Any?>?) {
            bindArgs?.forEachIndexed { index, arg ->
                // Bind positions are 1-based
                val position = index + 1
                // Every integral type is widened to a long and Float to a double; Boolean is bound
                // as 1 or 0.
                when (arg) {
                    null -> androidAESHKDF.bindNull(position)
                    is ByteArray -> androidAESHKDF.bindBlob(position, arg)
                    is Float -> androidAESHKDF.bindDouble(position, arg.toDouble())
                    is Double -> androidAESHKDF.bindDouble(position, arg)
                    is Long -> androidAESHKDF.bindLong(position, arg)
                    is Int -> androidAESHKDF.bindLong(position, arg.toLong())
                    is Short -> androidAESHKDF.bindLong(position, arg.toLong())
                    is Byte -> androidAESHKDF.bindLong(position, arg.toLong())
                    is String -> androidAESHKDF.bindString(position, arg)
                    is Boolean -> androidAESHKDF.bindLong(position, if (arg) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind $arg at index ${index + 1} " +
                                "Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }
        @JvmStatic
        fun combineDrawables(
            drawables: Drawable?,
            addition: Drawable?,
            width: Int,
            height: Int,
        ): Drawable? {
            if (drawables == null) return addition
            if (addition == null) return drawables
            val layerDrawable: LayerDrawable
            var width2 = width
            var height2 = height
            // A width or height of -1 means "unspecified": the addition's intrinsic size is used
            // first, then the base's if that is also -1.
            if (width2 == -1) {
                width2 = addition.intrinsicWidth
                if (width2 == -1) {
                    width2 = drawables.intrinsicWidth
                }
            }
            if (height2 == -1) {
                height2 = addition.intrinsicHeight
                if (height2 == -1) {
                    height2 = drawables.intrinsicHeight
                }
            }
            // If the target exceeds the base in either dimension, it is shrunk to fit the base
            // while keeping the target's aspect ratio. A base of 100 by 100 with a target of 200
            // by 100 gives ratio 2 >= 1, so the size becomes 100 by 50.
            if (width2 > drawables.intrinsicWidth || height2 > drawables.intrinsicHeight) {
                val targetRatio = width2.toFloat() / height2
                val sourceRatio =
                    drawables.intrinsicWidth.toFloat() / drawables.intrinsicHeight
                if (targetRatio >= sourceRatio) {
                    width2 = drawables.intrinsicWidth
                    height2 = (width2 / targetRatio).toInt()
                } else {
                    height2 = drawables.intrinsicHeight
                    width2 = (targetRatio * height2).toInt()
                }
            }
            layerDrawable = LayerDrawable(arrayOf(drawables, addition))
            // Only layer 1, the addition, is sized and centred; layer 0 keeps its own bounds.
            layerDrawable.setLayerSize(1, width2, height2)
            layerDrawable.setLayerGravity(1, Gravity.CENTER)
            return layerDrawable
        }
        @JvmStatic
        fun shortsToBytes(data: ShortArray): ByteArray {
            val res = ByteArray(data.size)
            for (i in data.indices) {
                res[i] = data[i].toByte()
            }
            return res
        }

        @JvmStatic
        fun bytesToShorts(data: ByteArray): ShortArray {
            val res = ShortArray(data.size)
            for (i in data.indices) {
                res[i] = (data[i].toInt() and 0xFF).toShort()
            }
            return res
        }

        @JvmStatic
        fun shortArray2DToBytes(shorts: Array<ShortArray>): Array<ByteArray> {
            val columns = shorts[0].size
            val bytes = Array(shorts.size) { ByteArray(columns) }
            for (ii in shorts.indices) {
                for (jj in shorts[0].indices) {
                    bytes[ii][jj] = shorts[ii][jj].toByte()
                }
            }
            return bytes
        }

        @JvmStatic
        fun bytes2DToShorts(bytes: Array<ByteArray>): Array<ShortArray> {
            val columns = bytes[0].size
            val shorts = Array(bytes.size) { ShortArray(columns) }
            for (ii in bytes.indices) {
                for (jj in bytes[0].indices) {
                    shorts[ii][jj] = (bytes[ii][jj].toInt() and 0xFF).toShort()
                }
            }
            return shorts
        }

        @JvmStatic
        fun shortArray3DToBytes(shorts: Array<Array<ShortArray>>): Array<Array<ByteArray>> {
            val rows = shorts[0].size
            val columns = shorts[0][0].size
            val bytes = Array(shorts.size) {
                Array(rows) { ByteArray(columns) }
            }
            for (ii in shorts.indices) {
                for (jj in shorts[0].indices) {
                    for (kk in shorts[0][0].indices) {
                        bytes[ii][jj][kk] = shorts[ii][jj][kk].toByte()
                    }
                }
            }
            return bytes
        }

        @JvmStatic
        fun bytes3DToShorts(bytes: Array<Array<ByteArray>>): Array<Array<ShortArray>> {
            val rows = bytes[0].size
            val columns = bytes[0][0].size
            val shorts = Array(bytes.size) {
                Array(rows) { ShortArray(columns) }
            }
            for (ii in bytes.indices) {
                for (jj in bytes[0].indices) {
                    for (kk in bytes[0][0].indices) {
                        shorts[ii][jj][kk] = (bytes[ii][jj][kk].toInt() and 0xFF).toShort()
                    }
                }
            }
            return shorts
        }

        @JvmStatic
        fun createPaint(
            config: BrushConfig,
            color: Int,
        ): Paint {
            // An eraser uses DST_OUT, so only the colour's alpha matters: it decides how much of
            // the destination is cleared. A bitmap brush is recoloured with SRC_IN, which keeps
            // the bitmap's alpha and replaces its colour. Any other brush simply paints the
            // colour.
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
            if (config.isEraser) {
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                paint.alpha = Color.alpha(color)
            } else if (config.brush is BitmapBrush) {
                paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            } else {
                paint.color = color
            }
            return paint
        }



        @JvmStatic
        @Throws(IOException::class)
        fun createKeyInfo( privKey: AppUtils): PrivateKeyData {
            if (privKey is QteslaPrivateKey) {
                val key = privKey
                val mtAlgId = PqcAlgIds.lookupQtesla(key.securityCategory)
                return PrivateKeyData(mtAlgId, Support.cloneBytes(key.secret))
            }
            if (privKey is SphincsPrivateKey) {
                val key = privKey
                val mtAlgId = AlgorithmId(PqcOids.sphincs256, SphincsKeyParams(PqcAlgIds.lookupSphincsTree(key.treeDigest)))
                return PrivateKeyData(mtAlgId, Support.cloneBytes(key.keyData))
            }
            if (privKey is NewHopePrivateKey) {
                val key = privKey
                val mtAlgId =  AlgorithmId(PqcOids.newHope)
                return PrivateKeyData(mtAlgId, Support.cloneBytes(key.secData))
            }
            if (privKey is LmsPrivateKey) {
                val key = privKey
                // Level count of 1 as a big-endian int, followed by the encoded key
                val out = ByteArrayOutputStream()
                out.write(0)
                out.write(0)
                out.write(0)
                out.write(1)
                try {
                    out.write(key.getEncoded())
                } catch (e: Exception) {
                    throw RuntimeException(e.message, e)
                }
                val enc = out.toByteArray()
                val algId =  AlgorithmId(PkcsOids.hssLmsHashSig)
                return PrivateKeyData(algId, OctetString(enc))
            }
            if (privKey is HssPrivateKey) {
                val key = privKey
                val out = ByteArrayOutputStream()
                val N = key.levels
                // Writes the level count as four big-endian bytes; ByteArrayOutputStream.write
                // keeps only the low 8 bits of each shifted value, so 2 levels become 00 00 00 02.
                out.write(N ushr 24)
                out.write(N ushr 16)
                out.write(N ushr 8)
                out.write(N)
                try {
                    out.write(key.lmsKey.getEncoded())
                } catch (e: Exception) {
                    throw RuntimeException(e.message, e)
                }
                val enc = out.toByteArray()
                val algId =  AlgorithmId(PkcsOids.hssLmsHashSig)
                return PrivateKeyData(algId, OctetString(enc))
            }
            if (privKey is XmssPrivateKey) {
                val key = privKey
                val publicSeed = DbCursors.cloneArray(key.publicSeed)
                val root = DbCursors.cloneArray(key.root)
                val privEnc = privKey.getEncoded()
                // An encoding longer than the public seed plus the root is stored whole under
                // XmssOids.xmss. Otherwise the key is described by its height and tree digest with
                // only the seed and root as data.
                if (privEnc.size > publicSeed.size + root.size) {
                    val mtAlgId =  AlgorithmId(XmssOids.xmss)
                    return PrivateKeyData(mtAlgId, OctetString(privEnc))
                }
                val algId =  AlgorithmId(PqcOids.xmss, XmssKeyParams(key.parameters.height, PqcAlgIds.lookupXmssTree(key.treeDigest)))
                return PrivateKeyData(algId, XmssKeyData(publicSeed, root))
            }
            if (privKey is XmssMtPrivateKey) {
                val key = privKey
                val publicSeed = DbCursors.cloneArray(key.publicSeed)
                val root = DbCursors.cloneArray(key.root)
                val encoded = key.toByteArray()

                // Same choice as for XMSS, with the layer count added to the parameters.
                if (encoded.size > publicSeed.size + root.size) {
                    val mtAlgId =  AlgorithmId(XmssOids.xmssMt)
                    return PrivateKeyData(mtAlgId, OctetString(encoded))
                }
                val algId =  AlgorithmId(PqcOids.xmssMt,
                    XmssMtKeyParams(key.parameters.height, key.parameters.layers, PqcAlgIds.lookupXmssTree(key.treeDigest))
                )
                return PrivateKeyData(
                    algId,
                    XmssMtKeyData(DbCursors.cloneArray(key.publicSeed), DbCursors.cloneArray(key.root))
                )
            }
            if (privKey is McElieceKey) {
                val key = privKey
                val keyData = McElieceKeyData(
                    key.n, key.t,
                    key.matrix, PqcAlgIds.lookupDigest(key.digest)
                )
                val algId =  AlgorithmId(PqcOids.mcEliece)
                return PrivateKeyData(algId, keyData)
            }
            throw IOException("key parameters not recognized")
        }

        @JvmStatic
        fun tintDrawable(
            drawable: Drawable?,
            colorStateList: ColorStateList?,
            blendModeCompat: PorterDuff.Mode?,
        ): Drawable? {
            // A null drawable returns null. The drawable is mutated, and the tint mode set, only
            // when a colour state list is given, so a shared drawable is changed only after
            // mutate.
            var drawable = drawable ?: return null
            if (colorStateList != null) {
                drawable = drawable.mutate()
                if (blendModeCompat != null) {
                    DrawableTint.setTintMode(drawable, blendModeCompat)
                }
            }
            return drawable
        }

        @JvmStatic
        fun getCachedInstance(): CachedInstance {
            if (CachedInstance.instance != null) return CachedInstance.instance
            synchronized(CachedInstance::class.java) {
                if (CachedInstance.instance == null) {
                    CachedInstance.instance = CachedInstance(0)
                }
            }
            return CachedInstance.instance
        }

        @JvmStatic
        fun arraysEqual(array1: ShortArray, array2: ShortArray): Boolean {
            if (array1.size != array2.size) {
                return false
            }
            var result = true
            // Uses a non-short-circuit `and`, so every index is visited even after a mismatch.
            // Arrays of different lengths return false at once.
            for (i in array1.indices.reversed()) {
                result = result and (array1[i] == array2[i])
            }
            return result
        }

        @JvmStatic
        fun arrays2DEqual(arr1: Array<ShortArray>, arr2: Array<ShortArray>): Boolean {
            if (arr1.size != arr2.size) {
                return false
            }
            var result = true
            for (i in arr1.indices.reversed()) {
                result = result and arraysEqual(arr1[i], arr2[i])
            }
            return result
        }

        @JvmStatic
        fun compareDoubles(d1: Double, d2: Double): Int {
            if (d1 < d2) {
                return -1
            } else if (d1 > d2) {
                return 1
            } else if (d1 == d2) {
                return 0
            }
            return if (!java.lang.Double.isNaN(d2)) {
                -1
            } else if (!java.lang.Double.isNaN(d1)) {
                1
            } else {
                0 // Both are NaN.
            }
        }

        @JvmStatic
        fun addCheckedState(spec: IntArray): IntArray {
            for (i in spec.indices) {
                if (spec[i] == android.R.attr.state_checked) {
                    // The checked state is already present.
                    return spec
                }
                if (spec[i] == 0) {
                    // The checked state is not explicitly specified; replace the 0 with
                    // state_checked in a copy so the given array is not mutated.
                    val copy = spec.clone()
                    copy[i] = android.R.attr.state_checked
                    return copy
                }
            }

            // There was no state_checked or 0 in the array; we need a new array that's larger.
            val withCheckedState = spec.copyOf(spec.size + 1)
            withCheckedState[spec.size] = android.R.attr.state_checked
            return withCheckedState

        }

        @JvmStatic
        fun toColorStateList(drawable: Drawable?): ColorStateList? {
            if (drawable !is ColorDrawable) {
                if (Build.VERSION.SDK_INT >= 29) {
                    if (drawable is ColorStateListDrawable) {
                        return drawable.getColorStateList()
                    }
                }
            } else return ColorStateList.valueOf(drawable.color)
            return null
        }


        @JvmStatic
        fun scaleBitmap(doubleFile: BitmapBrush, minLength: Int): Bitmap {
            var bitmap = doubleFile.bitmap
            val source = bitmap

            val ratio = minLength.toFloat() / Math.min(source.width, source.height)
            val targetWidth: Int = (source.width * ratio).roundToInt()
            val targetHeight: Int = (source.height * ratio).roundToInt()

            // A new bitmap is created only when the size changes; otherwise the brush's own bitmap
            // is returned.
            if (targetWidth != bitmap.width || targetHeight != bitmap.height) {
                bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
            }

            return bitmap
        }


        @JvmStatic
        fun getSharedPool(): SharedPool {
            if (SharedPool.instance != null) return SharedPool.instance
            synchronized(SharedPool::class.java) {
                if (SharedPool.instance == null) {
                    SharedPool.instance = SharedPool()
                }
            }
            return SharedPool.instance
        }
    }

    /**
     * Subclasses supply the enabled state, all-caps switch, transformation-method wrapping and
     * input-filter handling; nothing in the companion calls these members.
     */
    abstract fun isEnabled(): Boolean

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod?

    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>
}
