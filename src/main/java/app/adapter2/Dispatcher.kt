/*
 * Packs many unrelated callbacks into one class: the kind code picks a role, and the two untyped
 * slots, target and payload, hold the objects that role works on. Each constructor sets kind and
 * fills the slots to match. Every method casts the slots to the types its role expects, so it only
 * works on an instance built for that role; any other instance fails with ClassCastException.
 * onSuccess, onFailure and setCategory branch on kind, while most other methods assume one role.
 * Some roles keep state across calls: saveProperty and restoreProperty share the map in payload,
 * buildImageProxy consumes the pending request in payload, and getCachedHash fills the cache in
 * target through computeHash.
 */
package app.adapter2

import app.autoscan.GalleryScanPromptListener
import app.category.CategoryListener
import app.model.Category
import app.ui.binding.AddCategoryBinding
import app.binding.addpage.EditCategoryBinding

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Pair
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.android.billingclient.api.Purchase
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.itextpdf.layout.renderer.AbstractRenderer

import java.io.EOFException
import java.io.IOException
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicReference

import tech.cybevel.ixdavan.backgroundtasks.MediaScanWorker
import tech.cybevel.ixdavan.ui.autoscan.GalleryScanActivity
import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity
import tech.cybevel.ixdavan.ui.scanner.ScannerActivity
import kotlinx.coroutines.launch

/** Shared callback whose behaviour is selected by [kind]. */
public class Dispatcher : H.c_2<Any?>, E.M_2, s0.u_2, D5.U_2, CategoryListener, GalleryScanPromptListener,
    androidx.camera.core.ImageCapture.OnImageSavedCallback {
    /**
     * Role code set once by a constructor; onSuccess, onFailure and setCategory branch on it, and
     * the kind-only constructor uses it to choose the initial slot objects.
     */
    @JvmField
    public val kind: Int
    /**
     * Untyped slot whose content depends on kind; methods cast it without checking, so it must
     * hold the type the called method expects.
     */
    @JvmField
    public var target: Any? = null
    /**
     * Second untyped slot; buildImageProxy sets it to null after use, and the ScheduledFuture
     * constructor assigns it after its argument check.
     */
    @JvmField
    public var payload: Any? = null

    public constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Takes payload before target, the reverse of the primary constructor; marker is ignored and
     * only separates the two signatures.
     */
    public constructor(kind: Int, payload: Any?, target: Any?, marker: Boolean) : this(kind, target, payload) {
    }

    /**
     * marker is ignored; both slots start null.
     */
    public constructor(kind: Int, marker: Boolean) : this(kind, null, null) {
    }

    /**
     * Kind 12 role: target starts as an empty list, and payload holds the application context
     * rather than the Application itself.
     */
    public constructor(application: Application) : this(12, ArrayList<Any?>(), application.applicationContext) {
    }

    /**
     * Picks initial slot objects by kind: 17 gets two Rects, 20 gets a frame object with null
     * payload, 24 gets two HashMaps, and 26 gets a cache built with 1000L plus a pool. Every other
     * kind, including one with no case here, falls to the AtomicReference and map pair.
     */
    public constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            17 -> {
                target = Rect()
                payload = Rect()
            }
            20 -> {
                target = j2.b_2()
                payload = null
            }
            24 -> {
                target = HashMap<Any?, Any?>()
                payload = HashMap<Any?, Any?>()
            }
            26 -> {
                target = J2.k_2<Any?, Any?>(1000L)
                payload = K2.d_2.a(10, l5.a_2(7))
            }
            else -> {
                target = AtomicReference<Any?>()
                payload = U.b_2<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 0 role used by getTagsForWork; target is the database and payload is derived from it.
     */
    public constructor(database: k1.q_2) : this(0, database, P7.c_2(database, 18)) {
        P7.o_2(database, 25)
    }

    /**
     * Kind 9 role; view and recyclerView are not stored, only editText (target) and inputLayout
     * (payload).
     */
    public constructor(view: NestedScrollView, recyclerView: RecyclerView, editText: TextInputEditText, inputLayout: TextInputLayout) : this(9, editText, inputLayout) {
    }

    /**
     * Kind 20 role for buildParams: target is a fresh frame object and payload is the value that
     * getResult hands back unchanged.
     */
    public constructor(value: W1.F_2) : this(20, j2.b_2(), value) {
    }

    /**
     * Kind 28 role for updateState. States are seeded with code 5, so the first updateState only
     * publishes if its mapped state is different.
     */
    public constructor(registry: E.v_2) : this(28, registry, androidx.lifecycle.F_2<C.e_2>()) {
        val states = this.payload as androidx.lifecycle.F_2<C.e_2>
        states.i(C.e_2(5, null))
    }

    /**
     * Kind 16 role: target is an editor on the named private preferences file, and payload is the
     * keyset name string.
     */
    public constructor(context: Context) : this(16, context.getApplicationContext().getSharedPreferences("__androidx_security_crypto_encrypted_file_pref__", Context.MODE_PRIVATE).edit(), "__androidx_security_crypto_encrypted_file_keyset__") {
    }

    public constructor(manager: com.bumptech.glide.manager.r_2) : this(3, manager, null) {
    }

    /**
     * Kind 25 role: payload maps property ids to the values saveProperty took off the renderer.
     */
    public constructor(renderer: AbstractRenderer) : this(25, renderer, HashMap<Int, r5.i>()) {
    }

    /**
     * Kind 7 role: when the future succeeds, onSuccess applies the function in payload to the
     * result before completing the completer.
     */
    public constructor(completer: androidx.concurrent.futures.j_2) : this(7, completer, H.f_2.a_3) {
    }

    /**
     * Kind 5 role for cancelFuture: target is the runnable, and payload is set to the future only
     * after the argument check passes.
     */
    public constructor(runnable: D5.E0_2, future: ScheduledFuture<*>) : this(5, runnable, null) {
        O3.b_2.o(future, "future")
        this.payload = future
    }

    /**
     * Kind 4 role for g: the Rect in target is reused as scratch space on every insets pass over
     * the pager in payload.
     */
    public constructor(pager: ViewPager) : this(4, Rect(), pager) {
    }

    public companion object {
        /** Builds the quoted, escaped byte strings for the given names. */
        @JvmStatic
        public fun createOptions(vararg names: String): Dispatcher {
            // Both EOFException and IOException are turned into AssertionError, so callers never
            // see a checked exception from here.
            try {
                val byteStrings = arrayOfNulls<J6.h_2>(names.size)
                val buffer = J6.e_2()
                for (i in names.indices) {
                    val name = names[i]
                    // Escape table indexed by character code; it is consulted only for characters
                    // below 0x80.
                    val replacements = h2.a_2.e
                    // Each name is bracketed by code 34, the double quote, written before and
                    // after it.
                    buffer.N(34)
                    val length = name.length
                    var start = 0
                    for (j in 0 until length) {
                        val ch = name[j]
                        val replacement: String?
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code]
                            if (replacement == null) {
                                continue
                            }
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        if (start < j) {
                            buffer.d0(start, j, name)
                        }
                        buffer.d0(0, replacement.length, replacement)
                        start = j + 1
                    }
                    if (start < length) {
                        buffer.d0(start, length, name)
                    }
                    buffer.N(34)
                    // Drops the first byte, the opening quote, so each stored byte string holds
                    // the escaped name and its closing quote.
                    buffer.readByte()
                    val bytes = try {
                        buffer.r(buffer.b)
                    } catch (e: EOFException) {
                        throw AssertionError(e)
                    }
                    byteStrings[i] = J6.h_2(bytes)
                }
                // The names are cloned, so later changes to the caller's array do not reach the
                // kind 19 result.
                val copy = names.clone()
                val options = J6.m_2.f(*byteStrings)
                return Dispatcher(19, copy, options)
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }
    }

    /**
     * Undoes saveProperty for one property. If the stored entry's flag is true, the saved value is
     * put back; otherwise renderer.Q is called for the property. With no saved entry, nothing
     * happens.
     */
    public fun restoreProperty(property: Int) {
        val saved = (this.payload as HashMap<Int, r5.i>).remove(property)
        if (saved != null) {
            val renderer = this.target as AbstractRenderer
            if (saved.b) {
                renderer.k(property, saved.a)
            } else {
                renderer.Q(property)
            }
        }
    }

    /**
     * Records the renderer's current value for the property together with renderer.x(property),
     * then sets the property to null. A null value saves nothing, and a second save for the same
     * property replaces the first.
     */
    public fun saveProperty(property: Int) {
        val renderer = this.target as AbstractRenderer
        val value: Any? = renderer.G(property)
        if (value != null) {
            (this.payload as HashMap<Int, r5.i>).put(property, r5.i(value, renderer.x(property)))
            renderer.k(property, null)
        }
    }

    /**
     * Maps the internal state's ordinal to a public code: 0 gives 2 if any registered camera is
     * CLOSING and 1 otherwise, 1 gives 2, 2 and 3 give 3, 4 and 6 give 4, and 5 and 7 give 5. Only
     * ordinal 0 drops the error.
     */
    public fun updateState(state: E.r_2, error: C.f_2?) {
        val publicState: C.e_2
        when (state.ordinal) {
            0 -> {
                val registry = this.target as E.v_2
                // The result depends on whether any registered camera is still closing.
                var closing = false
                // The camera map is scanned while holding the registry's lock.
                synchronized(registry.b) {
                    for (entry in registry.e.entries) {
                        if ((entry.value as E.t_2).a == E.r_2.CLOSING) {
                            closing = true
                            break
                        }
                    }
                }
                publicState = if (closing) C.e_2(2, null) else C.e_2(1, null)
            }
            1 -> publicState = C.e_2(2, error)
            2, 3 -> publicState = C.e_2(3, error)
            4, 6 -> publicState = C.e_2(4, error)
            5, 7 -> publicState = C.e_2(5, error)
            else -> throw IllegalStateException("Unknown internal camera state: $state")
        }
        R1.e_2.m("CameraStateMachine", "New public camera state $publicState from $state and $error")
        // Publishes only when the new state differs from the current one, so repeated identical
        // updates are logged but not pushed to observers.
        if (!Objects.equals((this.payload as androidx.lifecycle.F_2<C.e_2>).d(), publicState)) {
            R1.e_2.m("CameraStateMachine", "Publishing new public camera state $publicState")
            (this.payload as androidx.lifecycle.F_2<C.e_2>).i(publicState)
        }
    }

    /**
     * Ignores updates from a subchannel that is no longer the one mapped for its address.
     * TRANSIENT_FAILURE and IDLE both call manager.c.j(), and IDLE also calls f() on the
     * subchannel.
     */
    public override fun a(stateInfo: D5.u_2) {
        val manager = this.payload as M5.s_2
        val subchannels = manager.d
        val subchannel = this.target as D5.T_2
        val attributes = subchannel.a()
        if (subchannels.get(D5.C_2(attributes.a, D5.b_2.b)) === subchannel) {
            val newState = stateInfo.a
            val transientFailure = D5.t_2.TRANSIENT_FAILURE
            val idle = D5.t_2.IDLE
            if (newState === transientFailure || newState === idle) {
                manager.c.j()
            }
            val currentState = stateInfo.a
            if (currentState === idle) {
                subchannel.f()
            }
            val subchannelData = M5.s_2.g(subchannel)
            // Because && binds tighter than ||, the stored state is replaced unless it is
            // TRANSIENT_FAILURE and the new state is CONNECTING or IDLE. A recorded failure
            // therefore stays until some other state arrives.
            if (!(subchannelData.a as D5.u_2).a.equals(transientFailure) || !currentState.equals(D5.t_2.CONNECTING) && !currentState.equals(idle)) {
                subchannelData.a = stateInfo
                manager.h()
            }
        }
    }

    /**
     * Passes the target's image through buildImageProxy, which consumes the pending request in
     * payload.
     */
    public override fun b(): C.K_2? {
        return this.buildImageProxy((this.target as E.M_2).b())
    }

    public override fun c(): Int {
        return (this.target as E.M_2).c()
    }

    public override fun close() {
        (this.target as E.M_2).close()
    }

    public override fun d() {
        (this.target as E.M_2).d()
    }

    /**
     * Borrows a container from the pool in payload and feeds the key into its digest. It then
     * writes each digest byte as two characters, the high nibble's entry then the low one's; byte
     * 0xA5 picks entries 10 and 5. The container goes back to the pool in the finally block, even
     * if hashing throws.
     */
    public fun computeHash(key: o2.f_2): String {
        val container = (this.payload as P7.S_2).p() as s2.g_2
        val hash = try {
            key.b(container.a)
            val digest = container.a.digest()
            val hexChars = J2.o_2.b
            // The character array is shared by all callers, so filling it and copying it into the
            // String both happen under its lock.
            synchronized(hexChars) {
                for (i in digest.indices) {
                    val value = digest[i]
                    val index = i * 2
                    val digits = J2.o_2.a
                    hexChars[index] = digits[(value.toInt() and 0xff) ushr 4]
                    hexChars[index + 1] = digits[value.toInt() and 0xf]
                }
                String(hexChars)
            }
        } finally {
            (this.payload as P7.S_2).h(container)
        }
        return hash
    }

    public override fun requestStoragePermission() {
        val permissions = arrayOf(this.payload as String)
        val activity: Activity = this.target as GalleryScanActivity
        // Request code 1000 is the same one used by requestGalleryAccess.
        activity.requestPermissions(permissions, 1000)
    }

    /**
     * Starts the Rect from the insets applied to the pager, then shrinks each side to the smallest
     * value any child returns. For example, if applied left is 24 and the children return 24 and
     * 0, the result's left is 0. If applied.a.m() is true, it returns early without visiting the
     * children.
     */
    public override fun g(view: View, insets: s0.z0_2): s0.z0_2 {
        val applied = s0.T_2.i(view, insets)
        if (applied.a.m()) {
            return applied
        }
        val rect = this.target as Rect
        rect.left = applied.b()
        rect.top = applied.d()
        rect.right = applied.c()
        rect.bottom = applied.a()
        val pager: ViewGroup = this.payload as ViewPager
        val childCount = pager.childCount
        for (i in 0 until childCount) {
            val childInsets = s0.T_2.b(pager.getChildAt(i), applied)
            rect.left = Math.min(childInsets.b(), rect.left)
            rect.top = Math.min(childInsets.d(), rect.top)
            rect.right = Math.min(childInsets.c(), rect.right)
            rect.bottom = Math.min(childInsets.a(), rect.bottom)
        }
        return applied.f(rect.left, rect.top, rect.right, rect.bottom)
    }

    public override fun getHeight(): Int {
        return (this.target as E.M_2).getHeight()
    }

    public override fun getWidth(): Int {
        return (this.target as E.M_2).getWidth()
    }

    public override fun scheduleMediaScan() {
        val activity: Context = this.target as GalleryScanActivity
        // The request for MediaScanWorker is built with P7.V_2 and handed to the object that
        // J1.t_2.J returns for the application context.
        val request: androidx.work.t_2 = P7.V_2(22, MediaScanWorker::class.java).p()
        J1.t_2.J(activity.getApplicationContext()).h(request)
    }

    /**
     * Sets the runnable's flag b, then cancels with false, so a run already in progress is not
     * interrupted.
     */
    public fun cancelFuture() {
        (this.target as D5.E0_2).b = true
        (this.payload as ScheduledFuture<*>).cancel(false)
    }

    /**
     * Kind 18 stores the category in an ObjectRef and checks the binding. Every other kind stores
     * it in a t_2 holder and enables the AddCategoryBinding.
     */
    public override fun setCategory(category: Category) {
        when (this.kind) {
            18 -> {
                (this.target as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = category
                (this.payload as app.ui.binding.InputListBindingBase).setChecked(true)
            }
            else -> {
                (this.target as kotlin.jvm.internal.t_2<Any?>).a = category
                (this.payload as AddCategoryBinding).setEnabled(true)
            }
        }
    }

    public override fun k(): Surface? {
        return (this.target as E.M_2).k()
    }

    public override fun l(listener: E.L_2, executor: Executor) {
        // The listener is wrapped together with this Dispatcher before it is registered on the
        // target.
        val wrapped = B.f_2(4, this, listener)
        (this.target as E.M_2).l(wrapped, executor)
    }

    /**
     * A null image passes through as null without touching payload. Otherwise the pending request
     * must be present; its g and first h entry become the only tag of the new proxy. Payload is
     * then cleared, so each request serves one image.
     */
    public fun buildImageProxy(image: C.K_2?): C.Z_2? {
        if (image == null) {
            return null
        }
        O3.b_2.u("Pending request should not be null", (this.payload as D.l_2?) != null)
        val request = this.payload as D.l_2
        val pair = Pair(request.g, request.h.get(0))
        val map = ArrayMap<String, Any?>()
        map.put(pair.first as String, pair.second)
        val tagBundle = E.l0_2(map)
        this.payload = null
        return C.Z_2(image, Size(image.width, image.height), I.b_2(O.d_2(null, tagBundle, image.U().d())))
    }

    /**
     * Looks up and stores under the cache's lock but computes outside it, so two threads that miss
     * at the same time can both compute the hash; the later store overwrites the earlier one with
     * an equal value.
     */
    public fun getCachedHash(key: o2.f_2): String {
        var hash: String? = synchronized(this.target as J2.k_2<Any?, Any?>) {
            (this.target as J2.k_2<Any?, Any?>).a(key) as String?
        }
        if (hash == null) {
            hash = this.computeHash(key)
        }
        synchronized(this.target as J2.k_2<Any?, Any?>) {
            (this.target as J2.k_2<Any?, Any?>).d(key, hash)
            return hash
        }
    }

    /**
     * Binds a null id with W(1) and any other id as a string. Null tag columns become null list
     * entries. The cursor is closed and the query released even if reading throws.
     */
    public fun getTagsForWork(workSpecId: String?): ArrayList<String?> {
        val query = j5.b_2.d(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (workSpecId == null) {
            query.W(1)
        } else {
            query.i(1, workSpecId)
        }
        val database = this.target as k1.q_2
        // database.b() is called before the query runs.
        database.b()
        val cursor = G7.d_2.I(database, query, false)
        try {
            val list = ArrayList<String?>(cursor.getCount())
            while (cursor.moveToNext()) {
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }

    public override fun onFailure(t: Throwable) {
        when (this.kind) {
            // Kind 2 expects only cancellation; the surface is reported with code 1 on failure and
            // code 0 on success.
            2 -> {
                val cancelled = t is C.g0_2
                O3.b_2.u("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + t, cancelled)
                val outcome = C.i(1, this.payload as Surface)
                (this.target as r0.a_2<C.i>).accept(outcome)
            }
            // Kind 7 passes the failure straight to the completer.
            7 -> {
                (this.target as androidx.concurrent.futures.j_2).b(t)
            }
            else -> {
                // Any other kind treats a failure as an error and throws.
                throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", t)
            }
        }
    }

    public override fun onSuccess(result: Any?) {
        when (this.kind) {
            2 -> {
                val outcome = C.i(0, this.payload as Surface)
                (this.target as r0.a_2<C.i>).accept(outcome)
            }
            7 -> {
                val completer = this.target as androidx.concurrent.futures.j_2
                try {
                    // An exception thrown by the function in payload fails the completer instead
                    // of escaping.
                    completer.a((this.payload as r.a_2).apply_2(result))
                } catch (e: Throwable) {
                    completer.b(e)
                }
            }
            else -> {
                // Any other kind requires the result code to differ from 3, releases the
                // SurfaceTexture, and clears the implementation's j.
                O3.b_2.u("Unexpected result from SurfaceRequest. Surface was provided twice.", (result as C.i).a != 3)
                R1.e_2.m("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (this.target as SurfaceTexture).release()
                val implementation = (this.payload as P.s_2).a
                if (implementation.j != null) {
                    implementation.j = null
                }
            }
        }
    }

    /**
     * frameInfo is ignored; the result is always payload.
     */
    public fun getResult(frameInfo: j2.b_2): Any? {
        return this.payload
    }

    public override fun requestGalleryAccess() {
        val permissions = arrayOf(this.payload as String)
        val activity: Activity = this.target as GalleryScanActivity
        activity.requestPermissions(permissions, 1000)
    }

    public override fun doNothing() {
    }

    /**
     * Overwrites every field of the shared frame object in target, so the values from the previous
     * call are lost. The return value is payload, not the frame object.
     */
    public fun buildParams(start: Float, end: Float, startValue: Any?, endValue: Any?, progress: Float, interpolatedProgress: Float, overallProgress: Float): Any? {
        val frameInfo = this.target as j2.b_2
        frameInfo.a = start
        frameInfo.b = end
        frameInfo.c = startValue
        frameInfo.d = endValue
        frameInfo.e = progress
        frameInfo.f = interpolatedProgress
        frameInfo.g = overallProgress
        return this.getResult(frameInfo)
    }

    /**
     * Rejects an empty name and any name or value character at or below 0x1F or at or above 0x7F.
     * A tab (0x09) fails, while a space passes, and the value is stored trimmed.
     */
    public fun addHeader(name: String, value: String?) {
        var index = 0
        val builder = this.payload as E2.b_2
        if (name.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }
        val length = name.length
        for (i in 0 until length) {
            val charAt = name[i]
            if (charAt <= '\u001f' || charAt >= '\u007f') {
                val message = String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", Integer.valueOf(charAt.code), Integer.valueOf(i), name)
                throw IllegalArgumentException(message)
            }
        }
        if (value == null) {
            throw IllegalArgumentException("value == null")
        }
        val length2 = value.length
        for (i in 0 until length2) {
            val charAt = value[i]
            if (charAt <= '\u001f' || charAt >= '\u007f') {
                val message = String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", Integer.valueOf(charAt.code), Integer.valueOf(i), value)
                throw IllegalArgumentException(message)
            }
        }
        // Names and values alternate in the list; drop every existing entry for this name.
        val namesAndValues = builder.a
        // Names sit at even indices with their values right after them. On a match both are
        // removed, and index -= 2 cancels the += 2, so the same index is checked again. For
        // example, setting "a" on [A,1,b,2,a,3] leaves [b,2], and then a,value is appended.
        while (index < namesAndValues.size) {
            if (name.equals(namesAndValues.get(index) as String, ignoreCase = true)) {
                namesAndValues.removeAt(index)
                namesAndValues.removeAt(index)
                index -= 2
            }
            index += 2
        }
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
    }

    /**
     * Only a result code of 0 leads to an update. Without a user id, or with an empty orderId,
     * nothing is written.
     */
    public fun acknowledgePurchase(billingResult: k2.h_2, purchaseToken: String) {
        if (billingResult.a == 0) {
            val activity = this.target as ManageCloudActivity
            val uid = activity.auth.getUid()
            if (uid != null) {
                var orderId: String? = (this.payload as Purchase).c.optString("orderId")
                if (TextUtils.isEmpty(orderId)) {
                    orderId = null
                }
                if (orderId != null) {
                    // Marks users/{uid}/purchases/{orderId} as acknowledged; the returned task is
                    // not observed.
                    activity.db.collection("users").document(uid).collection("purchases").document(orderId)
                        .update("acknowledged", true)
                }
            }
        }
    }

    public override fun w(): Int {
        return (this.target as E.M_2).w()
    }

    /**
     * Shows the error message as a short toast and switches the torch off.
     */
    public fun showError(error: C.I_2) {
        val activity = this.target as ScannerActivity
        Toast.makeText(activity.getApplicationContext(), "Error:" + error.message, Toast.LENGTH_SHORT).show()
        activity.binding.setTorchOn(false)
    }

    /**
     * Keys the list by the three classes in order under the map's lock; a later call with the same
     * classes replaces the list.
     */
    public fun cacheMapping(firstClass: Class<*>, secondClass: Class<*>, thirdClass: Class<*>, list: List<*>?) {
        synchronized(this.payload as U.b_2<Any?, Any?>) {
            (this.payload as U.b_2<Any?, Any?>).put(J2.m_2(firstClass, secondClass, thirdClass), list)
        }
    }

    public override fun z(): C.K_2? {
        return this.buildImageProxy((this.target as E.M_2).z())
    }

    /** Kind 22: the scanner's capture was written to payload (a path under the files dir); it becomes the next page. */
    public override fun onImageSaved(outputFileResults: androidx.camera.core.ImageCapture.OutputFileResults) {
        // Runs on the IO dispatcher. The number of captured images is read first and used as the
        // new page's position, so with three pages stored the new one gets position 3, and then
        // the page is inserted.
        val activity = target as ScannerActivity
        val dao = activity.viewModel.documentDao
        androidx.lifecycle.T_2.f(activity).launch(kotlinx.coroutines.Dispatchers.IO) {
            val position = app.binding.addpage.awaitDao<Int> { dao.countCapturedImages(it) }
            val page = app.model.CapturedImage(pathOriginal = payload as String, position = position)
            app.binding.addpage.awaitDao<Any?> { dao.insertDocument(page, it) }
        }
    }

    /** Kind 22: the capture failed; nothing is added. */
    public override fun onError(exception: androidx.camera.core.ImageCaptureException) {
        // Only logs the exception, so the failure is not shown on screen.
        android.util.Log.e("Dispatcher", "capture failed", exception)
    }
}
