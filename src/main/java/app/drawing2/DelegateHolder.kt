/*
 * Packs several unrelated roles into one class, picked by kind and kept in five untyped slots: a
 * builder that checks and assembles an e_2, a lazy view-model delegate, a LiveData observer, a
 * font request, an HTTP-style request builder, and a recorder of PDF marked-content references.
 * Each method casts the slots to what its own role's constructor stored. The PDF path records
 * references per page with addMarkedContentRef, writes one mcid-ordered map of them as a
 * parent-tree array with writeParentTreeEntry, and gets page indexes from ensureStructParents.
 */
package app.drawing2

import C.x_2
import E.E_2
import E.e_2
import J3.n_2
import androidx.lifecycle.V_2
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.View
import androidx.lifecycle.Z_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.f0_2
import com.itextpdf.kernel.exceptions.PdfException
import com.itextpdf.kernel.pdf.IsoKey
import com.itextpdf.kernel.pdf.PdfArray
import com.itextpdf.kernel.pdf.PdfDictionary
import com.itextpdf.kernel.pdf.PdfIndirectReference
import com.itextpdf.kernel.pdf.PdfName
import com.itextpdf.kernel.pdf.PdfNull
import com.itextpdf.kernel.pdf.PdfNumTree
import com.itextpdf.kernel.pdf.PdfObject
import com.itextpdf.kernel.pdf.PdfPage
import com.itextpdf.kernel.pdf.PdfStream
import com.itextpdf.kernel.pdf.tagging.PdfMcr
import com.itextpdf.kernel.pdf.tagging.PdfMcrDictionary
import com.itextpdf.kernel.pdf.tagging.PdfObjRef
import com.itextpdf.kernel.pdf.tagging.PdfStructTreeRoot
import java.util.Collections
import java.util.Objects
import java.util.TreeMap

class DelegateHolder : P5.c_2<Z_2>, androidx.lifecycle.Observer<Any?> {
    fun build(): e_2 {
        // Collects every missing slot's name in order so one exception reports all of them; e.g.
        // source and cache both null give "Missing required properties: surface dynamicRange".
        // store is not checked and may be null.
        var str = if (source == null) " surface" else ""
        if (provider == null) {
            str = str + " sharedSurfaces"
        }
        if (extras == null) {
            str = str + " surfaceGroupId"
        }
        if (cache == null) {
            str = str + " dynamicRange"
        }
        if (!str.isEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return e_2(source as E_2, provider as List<E_2>, store as String?, extras as Int, cache as x_2)
    }

    /**
     * What these slots hold depends on kind; each method casts them to the types its own
     * constructor put there.
     */
    var cache: Any? = null

    var extras: Any? = null

    var provider: Any? = null

    var source: Any? = null

    var store: Any? = null

    // Which role this instance plays; set by the constructors.
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    // Role 9: a LiveData observer that hands each value to the function in source.
    constructor(kind: Int, callback: (Any?) -> Any?) {
        this.kind = kind
        this.source = callback
    }

    override fun onChanged(value: Any?) {
        (source as (Any?) -> Any?).invoke(value)
    }

    constructor(flag: Boolean) {
        this.kind = 5
    }

    /**
     * If the callback is not a View, a warning is logged and provider stays null, so there are no
     * assets; otherwise provider holds the view context's assets. store and extras start as empty
     * maps.
     */
    constructor(callback: Drawable.Callback) {
        this.kind = 2
        this.source =
            R1.b_2(16, false)
        this.store = HashMap<Any?, Any?>()
        this.extras = HashMap<Any?, Any?>()
        this.cache = ".ttf"
        if (callback !is View) {
            i2.b_2.b("LottieDrawable must be inside of a view for images to work.")
            this.provider = null
            return
        }
        this.provider = callback.getContext().getAssets()
    }

    /**
     * The three producers are not called here, only on the first getValue.
     */
    constructor(
        modelClass: k6.c_2<*>?,
        storeProducer: d6.a_2?,
        factoryProducer: d6.a_2?,
        extrasProducer: d6.a_2
    ) {
        this.kind = 3
        this.source = modelClass
        this.provider = factoryProducer
        this.store = storeProducer
        this.extras = extrasProducer
    }

    /**
     * Authority, package and certificates must be non-null, but query may be null; the cache key
     * joins all three, e.g. ("a", "b", null) gives "a-b-null".
     */
    constructor(providerAuthority: String, providerPackage: String, query: String?, certificates: List<*>) {
        this.kind = 4
        this.source = Objects.requireNonNull(providerAuthority)
        this.provider = Objects.requireNonNull(providerPackage)
        this.store = query
        this.extras = Objects.requireNonNull(certificates)
        this.cache = "$providerAuthority-$providerPackage-$query"
    }

    /**
     * provider starts as "GET", and store holds the E.Z_2 that setTag writes to.
     */
    constructor() {
        this.kind = 5
        this.cache = Collections.emptyMap<Any, Any>()
        this.provider = "GET"
        this.store = E.Z_2(2)
    }


    /**
     * Returns the value of the lazy delegate.
     */
    override fun getValue(): Z_2 {
        // Once a model is cached, later calls return it without calling any producer.
        val viewModel =
            this.cache as Z_2?
        if (viewModel != null) {
            return viewModel
        }
        val storeResult =
            (this.store as d6.a_2).invoke() as d0_2
        val providerResult =
            (this.provider as d6.a_2).invoke() as f0_2
        // Combines the factory, store and extras producers' results with source's Java class to
        // create the model, which is then cached.
        val created = V_2(
            providerResult, storeResult, (this.extras as d6.a_2).invoke() as V0.b_2,
        ).B((source as k6.c_2<Z_2>).java)

        cache = created
        return created
    }

    // Lets a property be declared `by` this holder, e.g. `val viewModel: ScanViewModel by delegate`.
    operator fun <T> getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>): T = getValue() as T

    fun createRequest(): J0.c_2 {
        if (source == null) throw IllegalStateException("url == null")
        return J0.c_2(this)
    }

    fun setMethod(str: String, requestBody: n_2?) {
        val body = requestBody
        if (str.length == 0) {
            throw IllegalArgumentException("method.length() == 0")
        }
        // A body is allowed only for methods that z7.a_2.F accepts, and the methods listed below
        // must have one; e.g. ("POST", null) throws, while ("GET", null) passes.
        if (body != null && !z7.a_2.F(str)) {
            throw IllegalArgumentException("method $str must not have a request body.")
        }
        if (body == null && (str == "POST" || str == "PUT" || str == "PATCH" || str == "PROPPATCH" || str == "REPORT")) {
            throw IllegalArgumentException("method $str must have a request body.")
        }
        this.provider = str
        this.extras = body
    }

    fun addMarkedContentRef(mcr: PdfMcr, loading: Boolean) {
        val reference =
            mcr.j()
        // A reference without a page reference, or one that is not a PdfObjRef and has a negative
        // mcid, is logged and dropped with no map changed.
        if (reference == null || !((mcr is PdfObjRef) || mcr.i() >= 0)) {
            E7.b_2.d(DelegateHolder::class.java)
                .f("Corrupted tag structure: encountered invalid marked content reference - it doesn't refer to any page or any mcid. This content reference will be ignored.")
            return
        }
        val entries = store as HashMap<Any?, Any?>
        // Each page reference gets one i5.a_2: a maps StructParent values to object references, b
        // maps mcids, and c maps XObject stream references to their own mcid-sorted TreeMaps.
        var entry = entries[reference] as i5.a_2?
        if (entry == null) {
            entry = i5.a_2()
            entry.a = LinkedHashMap()
            entry.b = TreeMap()
            entry.c = LinkedHashMap()
            entries[reference] = entry
        }

        var xObject: PdfObject? = null;
        xObject  = if(mcr is PdfMcrDictionary){
            (mcr.a as PdfDictionary).Q(PdfName.l6, false)
        }else{
            xObject
        }

        val structTreeRoot = source as PdfStructTreeRoot

        if (xObject != null) {
            val streamRef: PdfIndirectReference?
            val stream : PdfStream
            if(xObject is PdfIndirectReference){
                streamRef = xObject
                stream = xObject.R(true) as PdfStream
            }else{
                val pdfObject = xObject
                // A direct stream is first given an indirect reference through J, because that
                // reference is the map key below.
                if (pdfObject.a == null) {
                    pdfObject.J(structTreeRoot.b, null)
                }
                streamRef = pdfObject.a
                stream = xObject as PdfStream
            }
            val structParentIndex = stream.W(PdfName.r6)

            // cache keeps each stream's index by stream reference; if the index is missing, the
            // references are still recorded and only a warning is logged.
            if (structParentIndex != null) {
                (cache as HashMap<Any?, Any?>)[streamRef] = structParentIndex
            } else {
                val logger =
                    E7.b_2.d(DelegateHolder::class.java)
                logger.f("XObject has no StructParents entry in its stream, no entry in ParentTree will be created for the corresponding structure elements")
            }

            val refMcrs = entry.c
            if (refMcrs.get(streamRef) == null) {
                refMcrs.put(streamRef, TreeMap<Int, PdfMcr>())
            }
            (refMcrs.get(streamRef) as TreeMap<Int, PdfMcr>).put(mcr.i(), mcr)

            if (loading) {
                stream.release()
            }
        } else if (mcr is PdfObjRef) {
            val obj =
                (mcr.a as PdfDictionary).U(PdfName.y4)
            // The target object must exist and not be flushed, and it must have an integer under
            // PdfName.q6, which becomes its key in map a.
            if (obj == null || obj.D()) {
                throw PdfException("When adding object reference to the tag tree, it must be connected to not flushed object.")
            }
            val structParentIndex = obj.Y(PdfName.q6)
                ?: throw PdfException("StructParent index not found in tagged object.")
            val key =
                structParentIndex.S()
            entry.a.put(key, mcr)
        } else {
            val mcid = mcr.i()
            entry.b.put(mcid, mcr)
        }
        // Outside loading, the root's h() runs after every added reference.
        if (!loading) {
            structTreeRoot.h()
        }
    }

    fun setTag(value: String) {
        (store as E.Z_2).e(value)
    }

    /**
     * Position n of the array holds the element for mcid n, and gaps are filled with PdfNull; e.g.
     * mcids 0 and 3 give [e0, null, null, e3]. Elements failing E() are skipped, and if none
     * remain it writes nothing and returns false.
     */
    fun writeParentTreeEntry(mcrs: Map<*, *>, structParentIndex: Int): Boolean {
        val structElems =
            PdfArray()
        var index = 0
        for (entry in mcrs.entries) {
            val pdfMcr = entry.value as PdfMcr
            val element: PdfObject = pdfMcr.b
                .a as PdfDictionary
            if (!element.E()) continue

            // pad with nulls up to the mcid of this reference
            while (index < pdfMcr.i()) {
                structElems.Q(PdfNull.e)
                index++
            }
            structElems.Q(element)
            index++
        }
        // A non-empty array is made indirect, stored in the number tree under structParentIndex,
        // and registered with IsoKey.TAG_STRUCTURE_ELEMENT.
        if (!structElems.isEmpty()) {
            val structTreeRoot = (source as PdfStructTreeRoot)
            structElems.J(
                (structTreeRoot.b),
                null
            )

            (provider as PdfNumTree).b.put(
                structParentIndex, structElems
            )

            structTreeRoot.b.r(
                structElems,
                IsoKey.TAG_STRUCTURE_ELEMENT
            )

            structElems.z(true)
            return true
        }
        return false
    }

    override fun toString(): String {
        return when (this.kind) {
            4 -> {
                val builder = StringBuilder()
                builder.append("FontRequest {mProviderAuthority: ")
                    .append(this.source)
                    .append(", mProviderPackage: ")
                    .append(this.provider)
                    .append(", mQuery: ")
                    .append(this.store)
                    .append(", mCertificates:")
                // Each certificate set is a list of byte arrays, printed Base64-encoded with
                // default flags.
                for (i in 0 until (this.extras as List<*>?)!!.size) {
                    builder.append(" [")
                    val set =
                        (this.extras as List<*>?)!![i] as List<*>
                    for (i2 in 0 until set.size) {
                        builder.append(" \"")
                        builder.append(Base64.encodeToString(set[i2] as ByteArray,0))
                        builder.append("\"")
                    }
                    builder.append(" ]")
                }
                builder.append("}")
                builder.append("mCertificatesArray: 0").toString()
            }

            else -> super.toString()
        }
    }
    companion object {
        @JvmStatic
        fun ensureStructParents(page: PdfPage): Int {
            // A value stored under PdfName.r6 is kept only if it is zero or more.
            var structParentIndex = -1
            if ((page.a as PdfDictionary).Y(PdfName.r6) != null) {
                structParentIndex =
                    (page.a as PdfDictionary).Y(PdfName.r6)!!.S()
            }

            if (structParentIndex < 0) {
                // Takes the document counter j0 and advances it; e.g. with j0 = 4 the page gets 4
                // and j0 becomes 5. A negative counter is left as is, and -1 is written and
                // returned.
                var newIndex = -1
                val document = page.q()
                val next = document.j0
                if (next >= 0) {
                    document.j0 = next + 1
                    newIndex = next
                }
                com.google.android.gms.internal.mlkit_vision_common.a_2.q(
                    newIndex,
                    page.a as PdfDictionary,
                    PdfName.r6
                )
                structParentIndex = newIndex
            }
            return structParentIndex
        }
    }
}
