/*
 * A single class serves many unrelated callback interfaces, and the Int kind decides what target
 * holds. Each method casts target to the type its role expects, so calling a method meant for
 * another role fails with ClassCastException. The kind-only constructor seeds target through
 * initialTarget. Kind 13 starts with a null target that setProductList later fills in. A(), i()
 * and toString() branch on kind, while every other method relies only on the runtime type of
 * target.
 */
package app.adapter3

import F5.L_2
import P7.S_2
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar_2 as Toolbar
import androidx.fragment.app.N_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.r
import com.android.billingclient.api.c
import com.android.billingclient.api.ProxyBillingActivityV2_2 as ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzai_2 as zzai
import com.google.android.gms.internal.play_billing.zzb_2 as zzb
import com.google.android.material.appbar.CollapsingToolbarLayout_2 as CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton_2 as ExtendedFloatingActionButton
import com.itextpdf.kernel.xmp.properties.XMPProperty
import j1.G_2
import j1.M_2
import j1.V_2
import j1.W_2
import j1.w0_2
import j1.x_2
import java.io.ByteArrayOutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList
import k2.o_2
import app.model.ListItem
import mainscreen.MainActivityCallback
import o.K0_2
import o.b0_2
import o.b1_2
import o4.C_2
import p4.p_2
import r4.m_2
import s0.u_2
import s0.z0_2
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.ixdavan.ui.main.MainActivity
import tech.cybevel.ixdavan.ui.notes.NoteDetailActivity
import tech.cybevel.ixdavan.ui.notes.NoteListActivity
import tech.cybevel.ixdavan.ui.secret.SecretListActivity
import loaders.A_2
import loaders.q_2
import loaders.r_2

/**
 * Multi-purpose callback holder: [kind] selects the role of this instance and [target] holds
 * the object that role works on.
 */
open class TaggedHolder(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : b1_2, u_2, k2.d_2, G_2, w0_2, j3.a_2, e.b_2, XMPProperty, K0_2, n3.g_2, b0_2, n.i, K2.a_2,
    m_2, t3.g_2, r_2 {

    /**
     * The target comes from initialTarget: for example, TaggedHolder(12) gets an empty
     * LinkedHashMap for addMigrations. A kind not listed there gets a ByteArrayOutputStream for
     * writeInt and writeBytes.
     */
    constructor(kind: Int) : this(initialTarget(kind), kind)

    /**
     * Stores a GestureDetector built from context and listener as target, under kind 25.
     */
    constructor(context: Context, listener: x_2) : this(GestureDetector(context, listener, null), 25)

    /**
     * Needs a kind 12 target. Migrations are grouped by field a in the outer map, and within each
     * group they are sorted by field b in a TreeMap.
     */
    fun addMigrations(vararg migrations: l1.a_2) {
        migrations.forEach { migration ->
            targetMap().getOrPut(migration.a) { TreeMap<Int, l1.a_2>() }.let { inner ->
                if (inner.containsKey(migration.b)) {
                    Log.w("ROOM", "Overriding migration ${inner[migration.b]} with $migration")
                }
                // When a duplicate (a, b) pair arrives, the later migration replaces the earlier
                // one, after the warning above.
                inner[migration.b] = migration
            }
        }
    }

    // Creates a new instance of the type held in target.
    override fun A(): Any? = when (kind) {
        // Kind 22 expects target to be a Class and delegates creation to r4.u_2.a.a. Any exception
        // is wrapped together with a hint about registering a creator or adapter.
        22 -> {
            val rawType = targetClass()
            try {
                r4.u_2.a.a(rawType)
            } catch (e: Exception) {
                throw RuntimeException("Unable to create instance of $rawType. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
            }
        }
        // Kind 23 expects a parameterized Type whose first argument is a Class. For example,
        // EnumSet<Color> yields an empty EnumSet of Color. A raw EnumSet, a wildcard or a type
        // variable throws p_2.
        23 -> {
            val enumSet = targetType() as? ParameterizedType
                ?: throw p_2("Invalid EnumSet type: ${targetType()}")
            val elementType = enumSet.actualTypeArguments[0] as? Class<*>
                ?: throw p_2("Invalid EnumSet type: $enumSet")
            @Suppress("UNCHECKED_CAST")
            EnumSet.noneOf(elementType as Class<Nothing>)
        }
        else -> {
            // Other kinds expect a no-arg Constructor in target. For InvocationTargetException,
            // the cause is passed on, so the constructor's own exception is the one that surfaces.
            val constructor = targetConstructor()
            try {
                constructor.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException("Failed to invoke constructor '" + u4.c_2.b(constructor) + "' with no args", e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException("Failed to invoke constructor '" + u4.c_2.b(constructor) + "' with no args", e.cause)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
            }
        }
    }

    // Billing connection is ready: query the remove-ads product.
    override fun B(billingResult: k2.h_2) {
        // Only a result code of 0 goes on to the query; any other code returns without doing
        // anything.
        if (billingResult.a == 0) {
            // A kind 13 holder starts with a null target and serves as a product-list builder:
            // setProductList replaces its target, and that value is read back below.
            val paramsBuilder = TaggedHolder(13)
            val productBuilder = f2.c_2(21, false)
            val mainActivity = targetMain()
            // The product id comes from the remote config key remove_ads_sku, with product type
            // inapp.
            productBuilder.b = mainActivity.remoteConfig.getString("remove_ads_sku")
            productBuilder.c = "inapp"
            val product = productBuilder.t()
            val products = arrayOf<Any?>(product)
            C_2.e(1, products)
            // The list holds a single product, so the same-type check in setProductList cannot
            // fail.
            paramsBuilder.setProductList(W3.k_2.j(1, products))
            val param = g3.b_2(d7.a_2(13).apply { E(paramsBuilder.target as List<Any?>) })
            val billingClient = mainActivity.billingClient
            billingClient.c(param, MainActivityCallback(mainActivity, 1))
        }
    }

    /**
     * A value of 16 marks the item as top-level and 32 marks it as a child; any other value
     * changes nothing. After either change, the row is refreshed through the adapter, items are
     * regrouped into the note, and the note is saved. If note is null, nothing is written or
     * saved.
     */
    fun updateChildState(groupPosition: Int, flatPosition: Int) {
        val activity = targetNoteDetail()
        if (flatPosition == 16) {
            (activity.notes[groupPosition] as ListItem).isChild = false
            val adapter = activity.listViewAdapter
            adapter.g(groupPosition)
            activity.note?.listContent?.listItems = utils.AeroUtils.groupChildItems(activity.notes as List<ListItem>)
            activity.note?.let { activity.viewModel.saveNote(it) }
        }
        if (flatPosition == 32) {
            (activity.notes[groupPosition] as ListItem).isChild = true
            val adapter = activity.listViewAdapter
            adapter.g(groupPosition)
            activity.note?.listContent?.listItems = utils.AeroUtils.groupChildItems(activity.notes as List<ListItem>)
            activity.note?.let { activity.viewModel.saveNote(it) }
        }
    }

    fun removeItemAt(position: Int) {
        val recyclerView = targetRecyclerView()
        // If getChildAt returns a view, it goes through r and has its animation cleared before
        // removal. removeViewAt runs either way.
        val child = recyclerView.getChildAt(position)
        if (child != null) {
            recyclerView.r(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(position)
    }

    fun setProductList(products: List<*>?) {
        // A null or empty list is rejected.
        if (products == null || products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<String?>()
        @Suppress("UNCHECKED_CAST")
        (products as List<o_2>).forEach { product ->
            if (!"play_pass_subs".equals(product.b)) {
                productTypes.add(product.b)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        // Replaces whatever target held with the result of zzai.zzj.
        target = zzai.zzj(products)
    }

    // Writes the value big-endian.
    fun writeInt(value: Int) {
        val stream = targetStream()
        // For example, 0x01020304 writes the bytes 01 02 03 04, since write(Int) keeps only the
        // low 8 bits of each shifted value.
        stream.write((value ushr 24).toByte().toInt())
        stream.write((value ushr 16).toByte().toInt())
        stream.write((value ushr 8).toByte().toInt())
        stream.write(value.toByte().toInt())
    }

    override fun W() {
    }

    /**
     * This range callback and the ones like it (h, k, u) forward to M_2 without doing anything
     * else.
     */
    override fun a(startPosition: Int, count: Int) {
        (target as M_2).j(startPosition, count)
    }

    override fun b(): Any {
        val helper = target as D6.j_2
        // Builds the result from the helper's d and c fields.
        return q2.j_2((helper.d as L_2), (helper.c as S_2))
    }

    override fun c(menu: n.k_2?, item: MenuItem?) {
        // Cancels the hover work that p posts with this menu as its token.
        targetMenu().X.removeCallbacksAndMessages(menu)
    }

    override fun d(): Int {
        val fab = targetFab()
        return fab.w0
    }

    override fun e(output: Any?) {
        val result = output as e.a_2
        val activity = targetActivity()
        // The response code comes from the intent data and is sent through activity.d, if present,
        // together with the extras.
        val data: Intent? = result.b
        val responseCode = zzb.zze(data, "ProxyBillingActivityV2").a
        activity.d?.send(responseCode, data?.extras)
        // A log entry is written when the result code is not RESULT_OK (-1) or the response code
        // is nonzero. The activity finishes in every case.
        if (result.a != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivityV2", "External offer dialog finished with resultCode: ${result.a} and billing's responseCode: $responseCode")
        }
        activity.finish()
    }

    override fun f(view: View): Int {
        val layoutParams = view.layoutParams as W_2
        // Subtracts the left margin from V_2.A; v adds the right margin to V_2.D. Both need W_2
        // layout params.
        return V_2.A(view) - layoutParams.leftMargin
    }

    override fun g(view: View, insets: z0_2): z0_2 {
        val layout = targetLayout()
        // Insets are kept only when the layout fits system windows; otherwise null is stored.
        val inTopInset = if (layout.fitsSystemWindows) {
            insets
        } else {
            null
        }
        // A new layout pass is requested only when the stored insets actually change.
        if (!Objects.equals(layout.w0, inTopInset)) {
            layout.w0 = inTopInset
            layout.requestLayout()
        }
        return insets.a.c()
    }

    override fun getHeight(): Int = targetFab().measuredHeight

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        // The view wraps its content in both directions (-2 is WRAP_CONTENT).
        return ViewGroup.LayoutParams(-2, -2)
    }

    override fun getWidth(): Int {
        val fab = targetFab()
        // For example, a width of 200 with collapsedPadding 16, v0 8 and w0 8 gives 200 - 32 + 8 +
        // 8 = 184.
        return fab.measuredWidth - (fab.collapsedPadding * 2) + fab.v0 + fab.w0
    }

    override fun h(startPosition: Int, count: Int) {
        (target as M_2).k(startPosition, count)
    }

    override fun i(newText: String) {
        when (kind) {
            // Kind 1 hands the query to the folder view model.
            1 -> (target as FolderActivity).viewModel.searchQuery.j(newText)
            7 -> {
                val viewModel = (target as NoteListActivity).viewModel
                val flow = viewModel.searchQuery
                // Compare-and-set until the new query is stored.
                do {
                    val oldValue = flow.value
                } while (!flow.compareAndSet(oldValue, newText))
            }
            else -> {
                // Any kind other than 1 and 7 must hold a SecretListActivity, and it retries the
                // compare-and-set the same way.
                val viewModel = (target as SecretListActivity).viewModel
                val flow = viewModel.query
                do {
                    val oldValue = flow.value
                } while (!flow.compareAndSet(oldValue, newText))
            }
        }
    }

    override fun j(menu: n.k_2?, item: MenuItem?): Boolean {
        // Returns false when the toolbar has no K0 listener.
        val listener = targetToolbar().K0
        return listener != null && listener.j(menu, item)
    }

    override fun k(positionStart: Int, itemCount: Int) {
        (target as M_2).l(positionStart, itemCount)
    }

    override fun l(): Int = targetAdapter().I()

    override fun m(position: Int) {
    }

    override fun n(query: String) {
    }

    /**
     * The adapter argument is ignored; the wrapper is built around the held A_2, which kind 28
     * seeds as A_2(7).
     */
    override fun o(adapter: u2.w_2): q_2 = u2.c_2(targetItemTouchCallback(), 1)

    // Hovering a menu item: cancel pending hover work and post the next one after 200 ms.
    override fun p(menu: n.k_2?, item: n.m_2?) {
        val popup = targetMenu()
        // A null token removes every pending message, not only those for this menu.
        popup.X.removeCallbacksAndMessages(null)
        val entries = popup.Z
        var index = -1
        // Entries are matched by identity on their b field.
        for (i in entries.indices) {
            if (menu === (entries[i] as n.d_2).b) {
                index = i
                break
            }
        }
        // If the menu is not found, nothing is posted.
        if (index == -1) {
            return
        }
        // With three entries, a match at index 0 passes entry 1 on, while a match at index 2
        // passes null.
        val nextEntry = if (index + 1 < entries.size) entries[index + 1] as n.d_2 else null
        val enqueuedMessage = F5.a_2(this, nextEntry, item, menu, 6)
        // The menu is used as the token so that c can cancel this message.
        popup.X.postAtTime(enqueuedMessage, menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun q(): Int {
        val adapter = targetAdapter()
        // Returns n minus J().
        return adapter.n - adapter.J()
    }

    override fun r(position: Int) {
    }

    override fun s(): Int {
        val fab = targetFab()
        return fab.v0
    }

    override fun t(index: Int): View = targetAdapter().u(index)

    override fun toString(): String = when (kind) {
        // Kind 15 returns the ads manager's b; every other kind uses the default toString.
        15 -> targetAdsManager().b
        else -> super.toString()
    }

    override fun u(positionStart: Int, itemCount: Int, payload: Any?) {
        (target as M_2).a.d(positionStart, itemCount, payload)
    }

    override fun v(view: View): Int {
        val layoutParams = view.layoutParams as W_2
        return V_2.D(view) + layoutParams.rightMargin
    }

    private fun targetAdapter(): V_2 = target as V_2

    private fun targetActivity(): ProxyBillingActivityV2 = target as ProxyBillingActivityV2

    private fun targetAdsManager(): m5.a_2 = target as m5.a_2

    private fun targetClass(): Class<*> = target as Class<*>

    private fun targetConstructor(): Constructor<*> = target as Constructor<*>

    private fun targetFab(): ExtendedFloatingActionButton = target as ExtendedFloatingActionButton

    private fun targetItemTouchCallback(): A_2 = target as A_2

    private fun targetLayout(): CollapsingToolbarLayout = target as CollapsingToolbarLayout

    private fun targetMain(): MainActivity = target as MainActivity

    private fun targetMap(): LinkedHashMap<Int, TreeMap<Int, l1.a_2>> = @Suppress("UNCHECKED_CAST") (target as LinkedHashMap<Int, TreeMap<Int, l1.a_2>>)

    private fun targetMenu(): n.e_2 = target as n.e_2

    private fun targetNoteDetail(): NoteDetailActivity = target as NoteDetailActivity

    private fun targetRecyclerView(): RecyclerView = target as RecyclerView

    private fun targetStream(): ByteArrayOutputStream = target as ByteArrayOutputStream

    private fun targetToolbar(): Toolbar = target as Toolbar

    private fun targetType(): Type = target as Type

    override fun y(menu: n.k_2?) {
        val toolbar = targetToolbar()
        val searchView = toolbar.a_3.p0
        // Listeners in C0.b are notified only when p0 is absent or its i() returns false. Each of
        // them is cast to N_2 and given the menu.
        if (searchView == null || !searchView.i()) {
            for (listener in toolbar.C0.b as CopyOnWriteArrayList<s0.p_2>) {
                listener as N_2
                listener.a.s(menu)
            }
        }
        val menuListener = toolbar.K0
        // Whether or not that happened, the toolbar's K0 listener, if set, also receives the menu.
        if (menuListener != null) {
            menuListener.y(menu)
        }
    }

    fun writeBytes(bytes: ByteArray) {
        try {
            targetStream().write(bytes)
        } catch (e: Exception) {
            // Any exception is rethrown unchecked, with the same message and cause.
            throw RuntimeException(e.message, e)
        }
    }

    fun writeCertificate(certificate: w7.c_2) {
        try {
            // Writes the certificate's encoded bytes, wrapping any failure the same way as
            // writeBytes.
            targetStream().write(certificate.encoded)
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
    }

    companion object {
        /**
         * Kinds 22 and 23 are not listed, so built through this function they get a
         * ByteArrayOutputStream and A() would fail its cast. They need the primary constructor
         * with a Class or Type as target.
         */
        private fun initialTarget(kind: Int): Any? = when (kind) {
            12 -> LinkedHashMap<Any, Any>()
            13 -> null
            28 -> A_2(7)
            29 -> HashMap<Any, Any>()
            else -> ByteArrayOutputStream()
        }
    }
}
