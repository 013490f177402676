/*
 * Wraps one value plus an integer kind and lets that pair act in many unrelated roles. Each method
 * casts value to the one type it needs, so calling a method on a holder built for a different kind
 * throws ClassCastException. The constructor used sets the kind, or the Int constructor passes it
 * on and defaultValue builds the matching value; after construction only toString reads kind. The
 * largest group writes ASN.1 BER-style tags, lengths and nested elements to a held OutputStream,
 * and companion functions predict the byte counts those writers produce. The other methods forward
 * interface callbacks to the held object or to static helpers: billing product setup, barcode
 * scanner launch, drawer closing and the OpenCV install outcome.
 */
package app.tagged

import A7.e_2
import B.f_2
import C.y_2
import D5.j0_2
import D5.z0_2
import E.A_2
import E.B_2
import E.S_2
import E.W_2
import E.n_2
import F5.a1_2
import F5.h1_2
import F5.l2_2
import F5.m2_2
import F5.t1_2
import H3.i
import K6.Z_2
import K6.g_2
import K6.m0
import K6.u_2
import L7.f2_2
import P7.E_2
import Z0.L_2
import Z0.T_2
import Z0.Z0_2
import app.coroutine.JobTaskHandle
import app.crypto.PaddedBlockCipher
import app.flow.CancellationCause
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.Image
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.TextView
import androidx.concurrent.futures.k_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.mlkit.vision.codescanner.internal.GmsBarcodeScanningDelegateActivity
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import k2.h_2
import o6.C_2
import p4.l_2
import p4.m_2
import r6.c0_2
import t0.r_2
import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity
import tech.cybevel.ixdavan.ui.cloud.ProductListTypeToken

class TaggedHolder(@JvmField val value: Any?, @JvmField val kind: Int) : e_2,
    y_2,
    n_2,
    SuccessContinuation<Any?, Any?>,
    h1_2,
    t1_2,
    k_2,
    androidx.databinding.c_2,
    r_2,
    k2.d_2 {

    /**
     * Kind 0: value becomes a new HashMap, filled by putting each component's a under the key
     * a_2::class.java.
     */
    constructor(set: Set<*>) : this(HashMap<Any?, Any?>(), 0) {
        for (component in set as Set<c_2>) {
            (value as HashMap<Any?, Any?>)[a_2::class.java] = component.a
        }
    }

    /**
     * Kind 29: builder.b is copied into a new HashMap before being wrapped read-only, so later
     * changes to the builder do not show through this holder.
     */
    constructor(builder: f2.b_2) : this(
        Collections.unmodifiableMap(HashMap(builder.b as HashMap<Any?, Any?>)),
        29
    )

    /**
     * Kind 17: only the edit text is kept; layout is not stored.
     */
    constructor(layout: ConstraintLayout, editText: TextInputEditText) : this(editText, 17)

    /**
     * Kind 14: the list is turned into a String array of the same size, which toString later reads
     * as name/value pairs.
     */
    constructor(builder: E2.b_2) : this(builder.a.toArray(arrayOfNulls<String>(builder.a.size)), 14)

    /**
     * Kind 23: the new runner gets a back-reference to this holder, the flag, and the result of
     * x6.e_2.a().
     */
    constructor(flag: Boolean) : this(V6.a_2(), 23) {
        val runner = value as V6.a_2
        runner.c = this
        runner.a = flag
        runner.d = x6.e_2.a()
    }

    constructor(view: TextView?) : this(
        kotlin.run {
            // The null check runs before P0.g_2 is built, so a null view fails with the given
            // message instead of reaching the constructor. Kind 20.
            O3.b_2.p(view, "textView cannot be null")
            P0.g_2(view)
        },
        20
    )

    /**
     * value comes from defaultValue, which has cases for kinds 5, 15, 22 and 27; any other kind
     * gets E.T_2.e().
     */
    constructor(kind: Int) : this(defaultValue(kind), kind)

    override fun i(): S_2 {
        // Never returns: every call throws NullPointerException.
        throw NullPointerException()
    }

    override fun X(): String {
        return "OpenCV library"
    }

    /**
     * The three plane getters need a holder whose value is an Image.Plane.
     */
    fun getBuffer(): ByteBuffer {
        return (value as Image.Plane).buffer
    }

    fun getPixelStride(): Int {
        return (value as Image.Plane).pixelStride
    }

    fun getRowStride(): Int {
        return (value as Image.Plane).rowStride
    }

    /**
     * Both writers wrap the same held stream, so bytes they write interleave with bytes written
     * directly through this holder.
     */
    fun createWriter(): Z_2 {
        return Z_2(value as java.io.OutputStream, 16)
    }

    fun createAltWriter(): m0 {
        return m0(value as java.io.OutputStream, 16)
    }

    @Throws(java.io.IOException::class)
    fun writeByte(byteValue: Int) {
        (value as java.io.OutputStream).write(byteValue)
    }

    @Throws(java.io.IOException::class)
    fun writeBytes(buffer: ByteArray, offset: Int, count: Int) {
        (value as java.io.OutputStream).write(buffer, offset, count)
    }

    @Throws(java.io.IOException::class)
    fun writeTag(flags: Int, tagNo: Int) {
        // Tag numbers 0..30 fit in the low five bits of a single byte together with the flags.
        if (tagNo < 31) {
            writeByte(flags or tagNo)
            return
        }
        // High tag numbers are written base 128, most significant group first
        val buffer = ByteArray(6)
        // The buffer is filled from the end. For tagNo 200: buffer[5]=72, then remaining becomes 1
        // and buffer[4]=129 (continuation bit set), the loop stops at pos 4.
        var remaining = tagNo
        var pos = 5
        buffer[5] = (remaining and 127).toByte()
        while (remaining > 127) {
            remaining = remaining ushr 7
            pos--
            buffer[pos] = (remaining and 127 or 128).toByte()
        }
        // The leading byte goes just before the last group written; flags or 31 marks a high tag
        // number. For tagNo 200 this writes 3 bytes starting at index 3, which matches
        // tagNumberSize(200).
        val start = pos + -1
        buffer[start] = (flags or 31).toByte()
        writeBytes(buffer, start, 6 - pos + 1)
    }

    @Throws(java.io.IOException::class)
    fun writeRawVarint32(length: Int) {
        // Lengths below 128 are written as one byte holding the length itself.
        if (length < 128) {
            writeByte(length)
            return
        }
        // Long form: a count byte with the high bit set, then the big-endian length bytes
        val buffer = ByteArray(5)
        // Bytes are stored from the end, least significant first. For 300: buffer[4]=0x2C,
        // buffer[3]=0x01, and the loop stops with pos 3.
        var remaining = length
        var pos = 5
        do {
            pos--
            buffer[pos] = remaining.toByte()
            remaining = remaining ushr 8
        } while (remaining != 0)
        val start = pos + -1
        // The count byte holds the number of length bytes (5 - pos) with the high bit set. For 300
        // this writes 0x82 0x01 0x2C, three bytes, which matches lengthOctetCount(300).
        buffer[start] = ((5 - pos) or 128).toByte()
        writeBytes(buffer, start, 6 - pos)
    }

    @Throws(java.io.IOException::class)
    fun writeTagIfNeeded(tag: Int, enabled: Boolean) {
        if (enabled) writeByte(tag)
    }

    @Throws(java.io.IOException::class)
    fun writeMessages(elements: Array<g_2>) {
        // Each element's f() result encodes itself into this holder with the flag true, in array
        // order.
        for (element in elements) element.f().n(this, true)
    }

    @Throws(java.io.IOException::class)
    fun writeEncodables(elements: Array<u_2>) {
        // Same as writeMessages, except that each element is asked to encode itself directly,
        // without calling f() first.
        for (element in elements) element.n(this, true)
    }

    @Throws(java.io.IOException::class)
    fun writeByteArrayField(bytes: ByteArray?, tag: Int, withTag: Boolean) {
        // The tag byte is written before bytes!! is checked, so a null array throws
        // NullPointerException after the tag is already on the stream.
        writeTagIfNeeded(tag, withTag)
        writeRawVarint32(bytes!!.size)
        writeBytes(bytes, 0, bytes.size)
    }

    // Indefinite length form: 0x80 as length, the elements, then two zero bytes
    @Throws(java.io.IOException::class)
    fun writeIndefiniteElements(withTag: Boolean, tag: Int, elements: Array<g_2>) {
        // The tag is a single raw byte here, not passed through writeTag, so the caller supplies
        // the complete tag byte.
        writeTagIfNeeded(tag, withTag)
        writeByte(128)
        writeMessages(elements)
        writeByte(0)
        writeByte(0)
    }

    fun getHintsForLoadType(loadType: T_2): c0_2 {
        val hintState = value as P7.f_2
        val hints: c0_2
        // Only ordinals 1 and 2 have hints: 1 reads the first hint slot, 2 the second. Any other
        // load type throws. A holder built with kind 22 has both slots already filled.
        when (loadType.ordinal) {
            1 -> hints = (hintState.a as L_2).b
            2 -> hints = (hintState.b as L_2).b
            else -> throw IllegalArgumentException("invalid load type for hints")
        }
        return hints
    }

    fun hideView(view: View) {
        // Only a view that has a parent gets its visibility changed; a(0) on the held object runs
        // in either case.
        if (view.parent != null) {
            view.visibility = 8
        }
        (value as i).a(0)
    }

    suspend fun callWithRetry(level: Int, block: Z0_2) {
        try {
            coroutineScope {
                // The holder (value) cancels a running job of lower priority; a job refused by it
                // does not run block.
                val myJob = JobTaskHandle(coroutineContext[Job]!!)
                val holder = value as PaddedBlockCipher
                // block runs at most once, and only when deliverPending accepts this job.
                // awaitClear in the finally releases the slot even if block throws or is
                // cancelled.
                if (holder.deliverPending(level, myJob)) {
                    try { block() } finally { holder.awaitClear(myJob) }
                }
            }
        } catch (e: CancellationCause) {
            // Only the cancellation raised by this runner is absorbed
            if (e.owner !== this) throw e
        }
    }

    fun writeHeaders(headers: j0_2, payload: ByteArray?) {
        N5.b_2.c()
        // The path is "/" followed by j.b; for j.b "x" it becomes "/x", or "/x?" plus the encoded
        // payload when a payload is given.
        var path = "/" + (value as G5.k_2).j.b
        if (payload != null) {
            (value as G5.k_2).q = true
            path = path + "?" + X3.e_2.c.c(payload)
        }
        // The headers are written while holding n.q0, so writers that use the same lock do not
        // interleave.
        synchronized((value as G5.k_2).n.q0) {
            G5.j_2.j((value as G5.k_2).n, headers, path)
        }
    }

    override fun e(executor: Executor?) {
        // e and D both hand the held l2_2 to static helpers in m2_2.
        m2_2.b(value as l2_2, executor)
    }

    override fun D(): Any? {
        return m2_2.a(value as l2_2)
    }

    override fun then(task: Any?): Task<Any?> {
        val scanner = value as F4.d_2
        val response = task as ModuleAvailabilityResponse
        val available: Int
        // Scanning counts as available only if the modules are present and an activity in the
        // Google Play services package resolves the scan action.
        if (response.areModulesAvailable()) {
            val packageManager: PackageManager = scanner.a.applicationContext.packageManager
            available = if (Intent().setPackage("com.google.android.gms")
                    .setAction("com.google.android.gms.mlkit.ACTION_SCAN_BARCODE")
                    .resolveActivity(packageManager) != null
            ) 1 else 0
        } else {
            available = 0
        }
        val lock = F4.d_2.f
        // The check-and-launch runs under a shared class lock, so two calls cannot both replace
        // the pending scan at once.
        return synchronized(lock) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val currentTimeMillis = System.currentTimeMillis()
            if (available == 0) {
                // The static flag X makes the barcode_ui module request happen once per process;
                // later unavailable calls only report and fail.
                if (!F4.d_2.X) {
                    B4.k_2.a(scanner.a, "barcode_ui")
                    F4.d_2.X = true
                }
                scanner.a(200, elapsedRealtime, currentTimeMillis)
                // The returned task fails with code 200 and the waiting message, after scanner.a
                // records the same code with both timestamps.
                Tasks.forException<Any?>(
                    x4.a_2("Waiting for the Barcode UI module to be downloaded.", 200)
                )
            } else {
                val pending: AtomicReference<Any?> = F4.d_2.e
                // Any earlier scan still pending is cancelled through its token source before a
                // new one is stored, so at most one pair is held.
                val previous = pending.getAndSet(null) as Pair<*, *>?
                if (previous != null) {
                    (previous.second as CancellationTokenSource).cancel()
                }
                val source = CancellationTokenSource()
                val completionSource = TaskCompletionSource<Any?>(source.token)
                // The pair is stored before the activity starts, so whatever completes the scan
                // can find the completion source in e.
                pending.set(Pair(completionSource, source))
                val intent = Intent(scanner.a, GmsBarcodeScanningDelegateActivity::class.java)
                intent.putExtra("extra_supported_formats", 0)
                intent.putExtra("extra_allow_manual_input", false)
                intent.putExtra("extra_enable_auto_zoom", false)
                intent.flags = 268435456
                scanner.a.startActivity(intent)
                // addOnCompleteListener returns the same task, so callers get the completion
                // source's task, and F4.b_2 receives both start timestamps.
                completionSource.task.addOnCompleteListener(
                    F4.b_2(scanner, elapsedRealtime, currentTimeMillis)
                )
            }
        }
    }

    override fun a0(`object`: z0_2?) {
        // The state check uses F's current value together with the shutdown message; the argument
        // is not used.
        O3.b_2.t((value as a1_2).F.get(), "Channel must have been shut down")
    }

    override fun g(): B_2 {
        return W_2.c
    }

    override fun E() {
        val object1 = value as a1_2
        O3.b_2.t(object1.F.get(), "Channel must have been shut down")
        // H is set before z(false) runs, and the two static calls on a1_2 come after it, s before
        // t.
        object1.H = true
        object1.z(false)
        a1_2.s(object1)
        a1_2.t(object1)
    }

    override fun Q(`object`: E.c_2?, object1: A_2?): Any? {
        // Q, K, R, o, k, w, p and j each forward to a B1.b_2 function, passing this holder first
        // and their own arguments after it.
        return B1.b_2.o(
            this,
            `object`,
            object1
        )
    }

    override fun K(`object`: E.c_2?): Any? {
        return B1.b_2.m(
            this,
            `object`
        )
    }

    override fun R(`object`: E.c_2): A_2? {
        return B1.b_2.f(
            this,
            `object`
        )
    }

    override fun o(`object`: E.c_2?, object1: Any?): Any? {
        return B1.b_2.n(
            this,
            `object`,
            object1
        )
    }

    override fun k(`object`: f_2) {
        B1.b_2.b(this, `object`)
    }

    override fun w(`object`: E.c_2): Set<*> {
        return B1.b_2.g(
            this,
            `object`
        )
    }

    override fun p(): Set<*> {
        return B1.b_2.k(this)
    }

    override fun j(`object`: E.c_2): Boolean {
        return B1.b_2.a(
            this,
            `object`
        )
    }

    override fun N(boolean: Boolean) {
        val object1 = value as a1_2
        // Forwards the flag to X.z along with the held object's D.
        object1.X.z(
            object1.D,
            boolean
        )
    }

    override fun n(completer: androidx.concurrent.futures.j_2): Any? {
        val state = value as H.j_2
        // state.f must still be null, so a second call fails the check before the completer is
        // replaced. The returned label uses this holder's toString.
        O3.b_2.u("The result can only set once!", state.f == null)
        state.f = completer
        return "ListFuture[$this]"
    }

    override fun B(billingResult: h_2) {
        // Only a result code of 0 triggers setup; any other code changes nothing.
        if (billingResult.a == 0) {
            val activity = value as ManageCloudActivity
            activity.binding.setExpanded(true)
            activity.productStore = app.adapter.MultiTypeAdapter2(activity.itemClickListener)
            // The adapter is attached only when productHandler and its listView are both non-null;
            // it is stored on the activity either way.
            activity.productHandler?.listView?.adapter = activity.productStore
            val paramsBuilder = d7.a_2(13)
            val productList = ArrayList<Any?>()
            val gson: l_2 = m_2().a()
            val remoteConfig: FirebaseRemoteConfig = activity.remoteConfig
            // The "iap_cslist" remote config string is decoded as a list using
            // ProductListTypeToken's type.
            val remoteProducts = gson.c(
                remoteConfig.getString("iap_cslist"),
                ProductListTypeToken().type
            ) as List<app.model.storage.ProductItem>
            // Each product becomes one built entry with its sku and type as strings, in list
            // order. An empty list still leads to a query with no products.
            for (product in remoteProducts) {
                val productBuilder = f2.c_2(21, false)
                productBuilder.b = product.sku.toString()
                productBuilder.c = product.type.toString()
                productList.add(productBuilder.t())
            }
            paramsBuilder.E(productList)
            val params = g3.b_2(paramsBuilder)
            activity.billingClient.c(params, a8.d_2(activity))
        }
    }

    override fun W() {
        (value as ManageCloudActivity).binding.setExpanded(false)
    }

    override fun v() {
        val object1 = value as f2_2
        synchronized(object1) {
            // Bit 8 is set under the object's own monitor; P() is called after the lock is
            // released.
            object1.s = object1.s or 8L
        }
        object1.P()
    }

    /**
     * Intentionally does nothing.
     */
    override fun x() {
    }

    override fun U() {
        Log.e("OpenCVManager/Helper", "Installation was not started! Nothing to wait!")
    }

    override fun cancel() {
        Log.d("OpenCVManager/Helper", "OpenCV library installation was canceled")
        Log.d("OpenCVManager/Helper", "Init finished with status 3")
        Log.d("OpenCVManager/Helper", "Unbind from service")
        // Cancelling unbinds the service connection first and then reports status 3 to the
        // callback.
        val downloaderServiceConnection = value as A7.a_2
        val asyncDownloadTask = downloaderServiceConnection.b as E_2
        (asyncDownloadTask.d as Context).unbindService(asyncDownloadTask.e as A7.a_2)

        Log.d("OpenCVManager/Helper", "Calling using callback")
        (((value as A7.a_2).b as E_2).b as A7.d_2).x(3)
    }

    override fun O() {
        Log.d("OpenCVManager/Helper", "Trying to install OpenCV lib via Google Play")
        try {
            val dis = value as A7.a_2
            val asyncDownloadTask = dis.b as E_2
            val mResultReceiver = asyncDownloadTask.a as C7.c_2
            val mMarketLink = asyncDownloadTask.c as String
            // A successful install start sets the static E_2.X flag, unbinds and returns without
            // calling the callback.
            if ((mResultReceiver as C7.a_2).g(mMarketLink)) {
                val asyncDownloadTask1 = (value as A7.a_2).b as E_2
                E_2.X = true
                Log.d("OpenCVManager/Helper", "Package installation started")
                Log.d("OpenCVManager/Helper", "Unbind from service")
                (asyncDownloadTask1.d as Context).unbindService((asyncDownloadTask1.e as A7.a_2))
                return
            } else {
                Log.d("OpenCVManager/Helper", "OpenCV package was not installed!")
                Log.d("OpenCVManager/Helper", "Init finished with status 2")
                Log.d("OpenCVManager/Helper", "Unbind from service")
                // A refused install unbinds and reports status 2. Each of the three paths unbinds
                // once.
                val asyncDownloadTask2 = (value as A7.a_2).b as E_2
                (asyncDownloadTask2.d as Context).unbindService((asyncDownloadTask2.e as A7.a_2))
                Log.d("OpenCVManager/Helper", "Calling using callback")
                (asyncDownloadTask2.b as A7.d_2).x(2)
            }
        } catch (e: RemoteException) {
            // A RemoteException from the install attempt unbinds and reports status 255.
            e.printStackTrace()
            Log.d("OpenCVManager/Helper", "Init finished with status 255")
            Log.d("OpenCVManager/Helper", "Unbind from service")
            val asyncDownloadTask3 = (value as A7.a_2).b as E_2
            (asyncDownloadTask3.d as Context).unbindService((asyncDownloadTask3.e as A7.a_2))
            Log.d("OpenCVManager/Helper", "Calling using callback")
            val dis3 = value as A7.a_2
            ((dis3.b as E_2).b as A7.d_2).x(255)
        }
    }

    override fun d(`object`: View?): Boolean {
        val drawerLayout = (value as DrawerLayout)
        // Closes the drawer, animated, only when it is open and its lock mode is not 2, and
        // returns true in that case. A null view throws at the !! check.
        if (drawerLayout.isDrawerOpen(`object`!!) && drawerLayout.getDrawerLockMode(`object`) != 2) {
            drawerLayout.closeDrawer(`object`, true)
            return true
        }
        return false
    }

    override fun toString(): String {
        return when (kind) {
            14 -> {
                // Alternating name/value pairs, one pair per line
                val builder = StringBuilder()
                val entries = value as Array<String?>
                // An odd trailing element is dropped: ["A","1","B"] gives count 1 and the text "A:
                // 1\n".
                val count = entries.size / 2
                for (index in 0 until count) {
                    val nameIndex = index * 2
                    builder.append(if (nameIndex >= 0 && nameIndex < entries.size) entries[nameIndex] else null)
                    builder.append(": ")
                    val valueIndex = nameIndex + 1
                    builder.append(if (valueIndex >= 0 && valueIndex < entries.size) entries[valueIndex] else null)
                    builder.append("\n")
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    companion object {

        @JvmStatic
        fun copyOf(source: B_2): TaggedHolder {
            // Kind 2 is not a defaultValue case, so the holder starts with E.T_2.e(). The f_2 that
            // source receives carries both the holder and source itself.
            val holder = TaggedHolder(2)
            source.k(f_2(0, holder, source))
            return holder
        }

        // Number of bytes needed to encode a length
        @JvmStatic
        fun lengthOctetCount(length: Int): Int {
            // Mirrors writeRawVarint32: lengths below 128 take one byte, and longer ones take a
            // count byte plus one byte per 8 bits.
            if (length < 128) {
                return 1
            }
            var remaining = length
            // For 300: 300 ushr 8 = 1, so count rises to 3; 1 ushr 8 = 0, so the result is 3.
            var count = 2
            while (true) {
                remaining = remaining ushr 8
                if (remaining == 0) {
                    return count
                }
                count++
            }
        }

        @JvmStatic
        fun sizeWithFlag(length: Int, withTag: Boolean): Int {
            // The tag is counted as one byte whatever its number. For length 300 with a tag: 3 + 1
            // + 300 = 304.
            return lengthOctetCount(length) + (if (withTag) 1 else 0) + length
        }

        // Number of bytes needed to encode a tag number
        @JvmStatic
        fun tagNumberSize(tagNo: Int): Int {
            if (tagNo < 31) {
                return 1
            }
            var remaining = tagNo
            // For tagNo 200: 200 ushr 7 = 1 raises count to 3, then 0 returns 3, matching the
            // bytes writeTag writes.
            var count = 2
            while (true) {
                remaining = remaining ushr 7
                if (remaining == 0) {
                    return count
                }
                count++
            }
        }

        private fun defaultValue(kind: Int): Any? {
            return when (kind) {
                5 -> E.d_2(Any())
                // Kind 15 binds its value to the main looper.
                15 -> j5.b_2.k(Looper.getMainLooper())
                22 -> {
                    // Kind 22 gets two fresh hint slots and a ReentrantLock, which is what
                    // getHintsForLoadType needs.
                    val hintState = P7.f_2()
                    hintState.a = L_2()
                    hintState.b = L_2()
                    hintState.d = ReentrantLock()
                    hintState
                }
                // Kind 27 loads the Android keystore with no parameters. Security and I/O failures
                // become IllegalStateException, so the constructor throws an unchecked exception.
                27 -> try {
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    keyStore.load(null)
                    keyStore
                } catch (e: GeneralSecurityException) {
                    throw IllegalStateException(e)
                } catch (e: IOException) {
                    throw IllegalStateException(e)
                }
                else -> E.T_2.e()
            }
        }
    }
}
