/*
 * Keeps three untyped slots (primary, secondary and tertiary), and each method casts them to the
 * types that one particular constructor stored, so a method only works on an instance built by the
 * matching constructor. The constructors set kind and fill the slots with unrelated groups of
 * objects: for example a database with its DAOs, a matrix with a gesture listener, a font-selector
 * cache, styled attributes, a widget measurer, a pool wrapper, a lock-guarded weak map, a toolbar,
 * or an RPC address record. The interface overrides route work through those slots: touch events
 * pass through an inverted matrix to a wrapped listener, stream callbacks are posted to a thread,
 * and pool acquire and release wrap a delegate pool. Some methods change the slots in place:
 * resolveNextMapping walks a role-mapping chain, getFont caches a TypedValue, and postDispatch
 * keeps the last lifecycle runnable. Only toString reads kind, to choose the RPC formatting.
 */
package app.binding.addpage

import app.camera.CancelledRequestException
import app.camera.ExecutorProvider
import app.common.ObjectHelpers
import app.compat.ContextResources
import app.concurrent.PendingFuture
import app.coroutine.CoroutineContinuation
import app.drawable.ArrowDrawable
import app.drawer.NavigationToggleDelegate
import app.drawing.ShapeFactory
import app.events.EventCallback
import app.flow.LoadState
import app.flow.LoadStateNotLoading
import app.flow.LoadStates
import app.flow.LoadType
import app.fonts.FontSelectors
import app.futures.FutureCallback
import app.futures.FutureLinks
import app.gesture.GestureHandler
import app.gesture.GestureListener
import app.inject.Checks
import app.inject.Configuration
import app.inject.ContextBoundComponent
import app.inject.ContextProvider
import app.inject.Store
import app.io.streams.CallbackRunnable
import app.io.streams.DeferredAction
import app.io.streams.InputStreamSource
import app.io.streams.LifecycleEventRunnable
import app.io.streams.StreamCallback
import app.io.streams.StreamReaderListener
import app.io.streams.StreamTransport
import app.io.transport.TransportThread
import app.layout.measure.Measure
import app.layout.measurer.Measurer
import app.layout.widgets.Widget
import app.layout.widgets.WidgetContainer
import app.model.TaskRecord
import app.pool.ObjectPool
import app.pool.SimpleObjectPool
import app.pool.factory.InstanceFactory
import app.pool.factory.InstanceResetter
import app.pool.factory.PoolableObject
import app.priority.EventPriority
import app.provider.ValueProvider
import app.query.QueryCallable
import app.records.EventRecord
import app.res.FontResources
import app.room.RoomCoroutines
import app.rpc.RpcAttributes
import app.rpc.UnmatchedCaseException
import app.sources.EventSource
import app.sql.QueryPool
import app.tables.RoomDatabase
import app.tables.TrackingLiveData
import app.tasks.NumberedRunnable
import app.transport.BackendContext
import app.widget.DrawableManager
import app.widget.FontCallback

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.itextpdf.kernel.pdf.PdfArray
import com.itextpdf.kernel.pdf.PdfDictionary
import com.itextpdf.kernel.pdf.PdfName
import com.itextpdf.kernel.pdf.tagging.PdfNamespace
import com.itextpdf.kernel.pdf.tagging.StandardNamespaces
import com.itextpdf.kernel.pdf.tagutils.IRoleMappingResolver
import com.itextpdf.layout.font.FontSet

import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Queue
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantLock

import tech.cybevel.ixdavan.db.AppDatabase
import tech.cybevel.ixdavan.R

/**
 * Multi-purpose holder; [kind] selects the role and the meaning of the three slots.
 */
class ComponentHolder(
    @JvmField val kind: Int,
    unused: Boolean
) : FutureCallback, GestureListener, StreamReaderListener, EventCallback, ObjectPool, ValueProvider,
    androidx.window.layout.b_2, NavigationToggleDelegate, IRoleMappingResolver {

    /**
     * First slot; its type depends on the constructor, such as the Matrix for gesture forwarding,
     * the Context for attribute reading, the refresh LoadState, or the current PdfName role during
     * role mapping.
     */
    @JvmField var primary: Any? = null
    /**
     * Second slot, commonly the wrapped listener, TypedArray, lock, provider or current
     * PdfNamespace that the matching methods delegate to.
     */
    @JvmField var secondary: Any? = null
    /**
     * Third slot; it stays null when a constructor does not set it, and getFont and postDispatch
     * fill or replace it later.
     */
    @JvmField var tertiary: Any? = null

    /**
     * The parent group is not stored; the three views fill the slots in argument order.
     */
    constructor(
        parent: ViewGroup,
        textInput: View,
        textInputLayout: View,
        constraintLayout: View,
        kind: Int
    ) : this(kind, false) {
        this.primary = textInput
        this.secondary = textInputLayout
        this.tertiary = constraintLayout
    }

    /**
     * General form for holders without a dedicated constructor; inflate uses it with kind 11 to
     * hold the root view, the edit text and the input layout.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        kind: Int
    ) : this(kind, false) {
        this.primary = first
        this.secondary = second
        this.tertiary = third
    }

    /**
     * Tertiary gets its own Matrix, which every touch callback overwrites with the inverse of
     * primary, so the caller's matrix is only read and never changed.
     */
    constructor(
        matrix: Matrix,
        callback: GestureHandler
    ) : this(3, false) {
        this.primary = matrix
        this.secondary = callback
        this.tertiary = Matrix()
    }

    /**
     * Kind 21 gets only a ShapeFactory and kind 24 gets two empty lists. Every other kind starts
     * with all three slots at the not-loading default, which is the shape that getLoadState,
     * setLoadState and toLoadStates rely on.
     */
    constructor(kind: Int) : this(kind, false) {
        if (kind == 21) {
            this.primary = ShapeFactory(
                19
            )
        } else if (kind != 24) {
            val initial = LoadStateNotLoading.DEFAULT
            this.primary = initial
            this.secondary = initial
            this.tertiary = initial
        } else {
            this.primary = Collections.emptyList<Any>()
            this.secondary = Collections.emptyList<Any>()
        }
    }

    /**
     * Tertiary stays null until the first postDispatch stores a runnable there.
     */
    constructor(lifecycleOwner: LifecycleOwner) : this(22, false) {
        this.primary = LifecycleRegistry(lifecycleOwner)
        this.secondary = Handler()
    }

    /**
     * Primary must be the database, because observeLatestTask and executeTaskQuery cast it to
     * RoomDatabase.
     */
    constructor(database: AppDatabase) : this(0, false) {
        this.primary = database
        this.secondary = WriteDao(database, 7)
        UpdateDao(database, 15)
        this.tertiary = UpdateDao(database, 16)
    }

    constructor(
        delegate: StreamCallback,
        updater: StreamTransport
    ) : this(4, false) {
        // The queue starts empty and only grows through onMessagesReady.
        this.tertiary = ArrayDeque<InputStream>()
        this.secondary = delegate
        this.primary = updater
    }

    /**
     * The selectors are updated from the set once here; updateSelectors later repeats that update
     * against the same stored set.
     */
    constructor(fontSet: FontSet) : this(27, false) {
        this.tertiary = HashMap<Any, Any>()
        val selectors = FontSelectors()
        this.primary = selectors
        selectors.update(fontSet)
        this.secondary = fontSet
    }

    /**
     * Built by obtainStyled and obtainStyledWithDefaults; the TypedArray must be released through
     * recycle once all getters have been called.
     */
    constructor(context: Context, attributes: TypedArray) : this(28, false) {
        this.primary = context
        this.secondary = attributes
    }

    /**
     * The candidate list and the single Measure are reused on every call; tertiary is the
     * container that layoutWithSize lays out.
     */
    constructor(frameOwner: WidgetContainer) : this(18, false) {
        this.primary = ArrayList<Any>()
        this.secondary = Measure()
        this.tertiary = frameOwner
    }

    constructor(transpiler: androidx.biometric.u_2) : this(20, false) {
        this.tertiary = transpiler
    }

    /**
     * Acquire and release delegate to the pool in tertiary. The factory covers an empty pool, and
     * the resetter runs on every release.
     */
    constructor(
        pool: SimpleObjectPool,
        factory: InstanceFactory,
        resetter: InstanceResetter
    ) : this(9, false) {
        this.tertiary = pool
        this.primary = factory
        this.secondary = resetter
    }

    /**
     * The lock guards the map of last-forwarded values per activity used by a(). Weak keys let an
     * entry disappear once its activity is no longer referenced elsewhere.
     */
    constructor(component: androidx.window.layout.v_2) : this(23, false) {
        this.primary = component
        this.secondary = ReentrantLock()
        this.tertiary = WeakHashMap<Any, Any>()
    }

    /**
     * The icon and description read here become the defaults: getDefaultNavigationIcon returns
     * this icon, and setNavigationDescription(0) restores this description.
     */
    constructor(toolbar: MaterialToolbar) : this(25, false) {
        this.primary = toolbar
        this.secondary = toolbar.getNavigationIcon()
        this.tertiary = toolbar.getNavigationContentDescription()
    }

    /**
     * Each argument goes through Checks.checkNotNull with its own message before it is stored;
     * toString later prints these three slots for kind 2.
     */
    constructor(addresses: List<*>?, attrs: RpcAttributes?, customOptions: Array<Array<Any?>>?) : this(2, false) {
        Checks.checkNotNull(addresses, "addresses are not set")
        this.primary = addresses
        Checks.checkNotNull(attrs, "attrs")
        this.secondary = attrs
        Checks.checkNotNull(customOptions, "customOptions")
        this.tertiary = customOptions
    }

    /**
     * Advances one step along a role map. It looks up the current role (primary) in the RoleMapNS
     * dictionary of the current namespace (secondary) and, on success, replaces both. It returns
     * false and leaves the state unchanged when the namespace has no map, the role is not mapped,
     * the array is too short, or the entry is neither a name nor an array.
     */
    override fun resolveNextMapping(): Boolean {
        val nsDict =
            (this.secondary as PdfNamespace).pdfObject.getAsDictionary(PdfName.RoleMapNS)
        val roleMapping =
            nsDict?.get(this.primary as PdfName, true)
        if (roleMapping == null) {
            return false
        }
        var matches = false
        if (roleMapping.isName()) {
            this.primary = roleMapping as PdfName
            // A plain name maps into the namespace held in tertiary, so tertiary must be a
            // PdfNamespace whenever the map can yield names.
            this.secondary = this.tertiary as PdfNamespace
            matches = true
        } else if (roleMapping.isArray()) {
            roleMapping as PdfArray
            var nsName =
                null as PdfName?
            var namespaceDict =
                null as PdfDictionary?
            if (roleMapping.size() > 1) {
                nsName = roleMapping.getAsName(0)
                namespaceDict = roleMapping.getAsDictionary(1)
            }
            if (nsName != null && namespaceDict != null) {
                this.primary = nsName
                this.secondary = PdfNamespace(
                    namespaceDict
                )
                matches = true
            }
        }
        return matches
    }

    /**
     * Forwards a value only when it differs from the last value recorded for that activity. The
     * comparison and the store happen together under the lock. A lookup for an unseen activity
     * gives null, so a null model for a new activity is dropped as a repeat.
     */
    override fun a(
        parent: Activity,
        model: androidx.window.layout.D_2?
    ) {
        val lock = this.secondary as ReentrantLock
        lock.lock()
        val models = this.tertiary as WeakHashMap<Activity, androidx.window.layout.D_2?>
        try {
            if (model == models[parent]) {
                return
            }
            models[parent] = model
        } finally {
            lock.unlock()
        }
        // The callback runs outside the lock.
        (this.primary as androidx.window.layout.b_2).a(parent, model)
    }

    /**
     * Drains the source until next() returns null and appends each stream to the tertiary queue;
     * nothing is taken off the queue here.
     */
    override fun onMessagesReady(source: InputStreamSource) {
        while (true) {
            val data = source.next()
            if (data == null) {
                return
            }
            (this.tertiary as ArrayDeque<InputStream>).add(data)
        }
    }

    /**
     * Name and priority are required, while the bytes in secondary may be null. With neither set,
     * the message reads "Missing required properties: backendName priority", because each missing
     * part is appended with a leading space.
     */
    fun build(): BackendContext {
        var missing = ""
        if (this.primary as String? == null) {
            missing = " backendName"
        }
        if (this.tertiary as EventPriority? == null) {
            missing = "$missing priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return BackendContext(
            this.primary as String?,
            this.secondary as ByteArray?,
            this.tertiary as EventPriority?
        )
    }

    /**
     * Null is rejected with a NullPointerException, so this setter cannot clear a name that was
     * already set; setPriority follows the same rule.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        this.primary = backendName
    }

    fun setPriority(priority: EventPriority?) {
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        this.tertiary = priority
    }

    /**
     * Maps the enum ordinal straight to a slot: 0 to primary, 1 to secondary, 2 to tertiary. Any
     * further constant throws, and setLoadState uses the same mapping.
     */
    fun getLoadState(loadType: LoadType): LoadState? {
        return when (loadType.ordinal) {
            0 -> this.primary as LoadState?
            1 -> this.secondary as LoadState?
            2 -> this.tertiary as LoadState?
            else -> throw UnmatchedCaseException(0)
        }
    }

    fun setLoadState(type: LoadType, state: LoadState?) {
        when (type.ordinal) {
            0 -> this.primary = state
            1 -> this.secondary = state
            2 -> this.tertiary = state
            else -> throw UnmatchedCaseException(0)
        }
    }

    /**
     * Refresh goes to primary, prepend to secondary and append to tertiary, which is the slot
     * order toLoadStates passes back to the LoadStates constructor.
     */
    fun setLoadStates(states: LoadStates) {
        this.primary = states.refresh
        this.tertiary = states.append
        this.secondary = states.prepend
    }

    fun toLoadStates(): LoadStates {
        return LoadStates(
            this.primary as LoadState?,
            this.secondary as LoadState?,
            this.tertiary as LoadState?
        )
    }

    /**
     * Acquires a pooled query with one argument and binds type to it, then wraps it as a tracked
     * query on the aerotask table, so the result is recomputed when that table is invalidated. The
     * SQL keeps the row with the latest startTime among rows of that type whose status is not -1.
     */
    fun observeLatestTask(type: Int): TrackingLiveData {
        val query = QueryPool.acquire(
            1,
            "SELECT * FROM aerotask WHERE status!=-1 AND type=? ORDER BY startTime DESC LIMIT 1"
        )
        query.bindLong(1, type.toLong())
        return (this.primary as RoomDatabase).invalidationTracker.createTrackedQuery(
            arrayOf("aerotask"),
            false,
            QueryCallable(2, this, query)
        )
    }

    /**
     * Requires a holder whose primary is a RoomDatabase; the call runs through RoomCoroutines with
     * the caller's continuation.
     */
    fun executeTaskQuery(task: TaskRecord, continuation: CoroutineContinuation): Any? {
        return RoomCoroutines.execute(
            this.primary as RoomDatabase,
            DaoCallable(this, task, 0),
            continuation
        )
    }

    /**
     * A nonzero resource id is resolved through ContextResources first. The TypedArray's own value
     * is used when the attribute is absent, is not a resource reference (id 0), or that lookup
     * returns null.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val attributes = this.secondary as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val colors = ContextResources.getColorStateList(this.primary as Context, resourceId)
                if (colors != null) {
                    return colors
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    /**
     * Follows the same order as getColorStateList, except that a nonzero id returns the helper's
     * result directly, with no fallback to the TypedArray.
     */
    fun getDrawable(index: Int): Drawable? {
        val attributes = this.secondary as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                return com.bumptech.glide.c_2.u(this.primary as Context, resourceId)
            }
        }
        return attributes.getDrawable(index)
    }

    /**
     * Unlike getDrawable, this returns null when the attribute is absent or not a resource
     * reference. The lookup is synchronized on the shared DrawableManager instance.
     */
    fun getDrawableIfPresent(index: Int): Drawable? {
        if ((this.secondary as TypedArray).hasValue(index)) {
            val resourceId = (this.secondary as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = DrawableManager.get()
                val context = this.primary as Context
                val drawable = synchronized(manager) {
                    manager.resourceManager.getDrawable(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * Returns null for a missing id or a restricted context. Otherwise it loads through
     * FontResources, using one TypedValue that is created on first use, cached in tertiary and
     * reused by later calls on this holder.
     */
    fun getFont(index: Int, style: Int, callback: FontCallback?): Typeface? {
        val resourceId = (this.secondary as TypedArray).getResourceId(index, 0)
        if (resourceId == 0) {
            return null
        }
        if (this.tertiary as TypedValue? == null) {
            this.tertiary = TypedValue()
        }
        val typedValue = this.tertiary as TypedValue
        val context = this.primary as Context
        return if (!context.isRestricted) {
            FontResources.loadFont(context, resourceId, typedValue, style, callback, true, false)
        } else {
            null
        }
    }

    /**
     * After this call, none of the TypedArray-backed getters above may be used on this holder.
     */
    fun recycle() {
        (this.secondary as TypedArray).recycle()
    }

    /**
     * Takes the method name from secondary, the parameter types from tertiary, and an optional
     * required return type from primary. It returns null when no name is set, no public method
     * matches, or the return type is not assignable to primary. Example: with primary
     * String.class, a method returning Object is rejected and one returning String is kept.
     */
    fun findMethod(clazz: Class<*>?): Method? {
        var method: Method? = null
        val methodName = this.secondary as String?
        if (methodName != null) {
            val found = findAccessibleMethod(clazz, methodName, this.tertiary as Array<Class<*>>?)
            if (found != null) {
                val returnType = this.primary as Class<*>?
                if (returnType != null && !returnType.isAssignableFrom(found.getReturnType())) {
                    return method
                }
            }
            method = found
        }
        return method
    }

    /**
     * A missing method throws AssertionError here, while invokeIfPresent skips it. An exception
     * thrown by the target still arrives wrapped in InvocationTargetException, which
     * invokeUnchecked unwraps. A null args array means no arguments.
     */
    fun invoke(args: Array<Any?>?, target: Any): Any? {
        val method = findMethod(target.javaClass)
        if (method == null) {
            throw AssertionError("Method " + (this.secondary as String?) + " not supported for object " + target)
        }
        try {
            return method.invoke(target, *(args ?: arrayOf<Any?>()))
        } catch (e: IllegalAccessException) {
            val error = AssertionError("Unexpectedly could not call: " + method)
            error.initCause(e)
            throw error
        }
    }

    /**
     * Does nothing when the method is absent or inaccessible. A RuntimeException from the target
     * is rethrown as is, and any other target failure is wrapped in AssertionError.
     */
    fun invokeIfPresent(args: Array<Any?>?, target: Any) {
        try {
            val method = findMethod(target.javaClass)
            if (method != null) {
                try {
                    method.invoke(target, *(args ?: arrayOf<Any?>()))
                } catch (e: IllegalAccessException) {
                    // An inaccessible method is skipped.
                }
            }
        } catch (e: InvocationTargetException) {
            val cause = e.getTargetException()
            if (cause is RuntimeException) {
                throw cause
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(cause)
            throw error
        }
    }

    /**
     * Applies the same unwrapping as invokeIfPresent, but on top of invoke, so a missing method
     * still throws.
     */
    fun invokeUnchecked(args: Array<Any?>?, target: Any): Any? {
        try {
            return invoke(args, target)
        } catch (e: InvocationTargetException) {
            val cause = e.getTargetException()
            if (cause is RuntimeException) {
                throw cause
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(cause)
            throw error
        }
    }

    /**
     * Copies the widget's behaviors and size into the shared Measure, lets the measurer fill in
     * the measured fields, and writes them back to the widget. The returned flag is whatever the
     * measurer left in needsSolverPass, which starts out false. Strategy is reset to 0 afterwards
     * so the reused Measure does not carry the pass into the next use.
     */
    fun measureWidget(pass: Int, widget: Widget, measurer: Measurer): Boolean {
        val behaviors = widget.dimensionBehaviors
        val measure = this.secondary as Measure
        measure.horizontalBehavior = behaviors[0]
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.width
        measure.verticalDimension = widget.height
        measure.needsSolverPass = false
        measure.strategy = pass
        val horizontalVariable = measure.horizontalBehavior == 3
        val verticalVariable = measure.verticalBehavior == 3
        val horizontalUsesRatio = horizontalVariable && widget.dimensionRatio > 0.0f
        val verticalUsesRatio = verticalVariable && widget.dimensionRatio > 0.0f
        val defaults = widget.matchConstraintDefaults
        // Example: horizontal behavior 3, ratio 1.5 and defaults[0] equal to 4 switch the
        // horizontal behavior to 1 before measuring. With ratio 0, it stays 3.
        if (horizontalUsesRatio && defaults[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalUsesRatio && defaults[1] == 4) {
            measure.verticalBehavior = 1
        }
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.setBaselineDistance(measure.measuredBaseline)
        measure.strategy = 0
        return measure.needsSolverPass
    }

    /**
     * Sets the size while both minimums are 0, then restores the old minimums, clamping a negative
     * one to 0 (an old minWidth of -5 comes back as 0). Finally it lays out the tertiary container
     * with the given pass.
     */
    fun layoutWithSize(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        val target = this.tertiary as WidgetContainer
        target.pass = pass
        target.layout()
    }

    /** Collects the children that have behavior 3 in either dimension. */
    fun collectChildrenToMeasure(container: WidgetContainer) {
        // Clearing first means the list only ever holds candidates from the most recent container.
        val candidates = this.primary as ArrayList<Any?>
        candidates.clear()
        val size = container.children.size
        for (index in 0 until size) {
            val widget = container.children.get(index) as Widget
            val behaviors = widget.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                candidates.add(widget)
            }
        }
        // Every collection marks the container's dependency graph for a rebuild.
        container.dependencyGraph.needsBuild = true
    }

    /**
     * The stored selectors are always updated from the stored set first. The optional pair is also
     * updated when it is present, and the result is true if either update reports a change.
     */
    fun updateSelectors(selectors: FontSelectors?, fontSet: FontSet): Boolean {
        val updated = (this.primary as FontSelectors).update(this.secondary as FontSet)
        return if (selectors != null && selectors.update(fontSet)) true else updated
    }

    /**
     * Runs the previous runnable synchronously before queuing the next one, so the registry
     * receives the events in call order. The new runnable goes to the front of the handler queue
     * and is remembered in tertiary.
     */
    fun postDispatch(event: Lifecycle.Event) {
        val last = this.tertiary as LifecycleEventRunnable?
        if (last != null) {
            last.run()
        }
        val runnable = LifecycleEventRunnable(this.primary as LifecycleRegistry, event)
        this.tertiary = runnable
        (this.secondary as Handler).postAtFrontOfQueue(runnable)
    }

    override fun getNamespace(): PdfNamespace {
        return this.secondary as PdfNamespace
    }

    override fun cancel() {
        (this.secondary as GestureListener).cancel()
    }

    /**
     * Inverts primary into tertiary on every event, so later changes to the matrix take effect.
     * The listener gets a transformed copy, which is recycled afterwards, and the caller's event
     * is left untouched. If primary cannot be inverted, invert returns false and tertiary keeps
     * its previous inverse.
     */
    override fun onTouchStart(candidate: MotionEvent) {
        val inverseMatrix =
            this.tertiary as Matrix
        val primaryMatrix =
            this.primary as Matrix
        primaryMatrix.invert(inverseMatrix)
        val transformedEvent =
            MotionEvent.obtain(candidate)
        transformedEvent.transform(inverseMatrix)
        (this.secondary as GestureListener).onTouchStart(
            transformedEvent
        )
        transformedEvent.recycle()
    }

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * This and the other string-event callbacks ignore their argument and only queue a record
     * through recordEvent.
     */
    override fun onStart(event: String) {
        recordEvent()
    }

    override fun isActive(): Boolean {
        return true
    }

    override fun getName(): String? {
        return this.primary as String?
    }

    /**
     * Poolable objects are marked as recycled and reset before being handed back. The result is
     * the delegate pool's answer, so an object whose release is refused has still been reset.
     */
    override fun release(value: Any?): Boolean {
        if (value is PoolableObject) {
            value.getPoolState().recycled = true
        }
        (this.secondary as InstanceResetter).reset(value)
        return (this.tertiary as ObjectPool).release(value)
    }

    override fun isAvailable(): Boolean {
        return true
    }

    override fun onProgress(event: String) {
        recordEvent()
    }

    override fun getToolbarContext(): Context {
        return (this.primary as Toolbar).getContext()
    }

    /**
     * The callback is posted to the transport thread rather than run on the caller's thread;
     * onReadFailed posts the same runnable type with code 1 and the error.
     */
    override fun onClosed(enabled: Boolean) {
        (this.primary as TransportThread).post(
            CallbackRunnable(
                0, this, enabled
            )
        )
    }

    override fun onBytesRead(resId: Int) {
        val result = (this.primary as TransportThread)
        result.post(
            NumberedRunnable(
                resId, 3, this
            )
        )
    }

    /**
     * True only when the current namespace is one of the two standard namespaces and the role
     * belongs to that same namespace, so a standard role name in a custom namespace gives false.
     */
    override fun currentRoleIsStandard(): Boolean {
        val tag = (this.primary as PdfName).getValue()
        val isPdf17 = "http://iso.org/pdf/ssn" == (this.secondary as PdfNamespace).getNamespaceName() &&
            StandardNamespaces.roleBelongsToStandardNamespace(tag, "http://iso.org/pdf/ssn")
        val isPdf20 = "http://iso.org/pdf2/ssn" == (this.secondary as PdfNamespace).getNamespaceName() &&
            StandardNamespaces.roleBelongsToStandardNamespace(tag, "http://iso.org/pdf2/ssn")
        return isPdf17 || isPdf20
    }

    /**
     * A non-standard role must be mapped further, except in the MathML namespace, whose roles are
     * left as they are.
     */
    override fun currentRoleShallBeMappedToStandard(): Boolean {
        if (!currentRoleIsStandard()) {
            val ns = (this.secondary as PdfNamespace).getNamespaceName()
            if ("http://www.w3.org/1998/Math/MathML" != ns) {
                return true
            }
        }
        return false
    }

    /**
     * A cancellation is passed to the completer's b as a CancelledRequestException whose message
     * is tertiary plus " cancelled." (for example "capture cancelled." when tertiary is
     * "capture"). Any other failure is passed to a with null.
     */
    override fun onFailure(failure: Throwable) {
        val completer = this.secondary as androidx.concurrent.futures.j_2
        if (failure is CancellationException) {
            Checks.checkState(
                null,
                completer.b(
                    CancelledRequestException(
                        StringBuilder().also {
                            it.append(this.tertiary as String?)
                            it.append(" cancelled.")
                        }.toString(),
                        failure
                    )
                )
            )
        } else {
            completer.a(null)
        }
    }

    /**
     * The surface argument is ignored; primary's outcome is forwarded to the completer on the
     * default executor.
     */
    override fun onSuccess(surface: Any?) {
        val executor = ExecutorProvider.defaultExecutor()
        FutureLinks.forward(
            true,
            this.primary as PendingFuture,
            this.secondary as androidx.concurrent.futures.j_2,
            executor
        )
    }

    /**
     * Falls back to the factory when the pool returns null and logs the creation at verbose level
     * (2) under the tag FactoryPools. In both cases a poolable object is marked as not recycled
     * before it is returned.
     */
    override fun acquire(): Any? {
        var instance = (this.tertiary as ObjectPool).acquire()
        if (instance == null) {
            instance = (this.primary as InstanceFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + instance.javaClass)
            }
        }
        if (instance is PoolableObject) {
            instance.getPoolState().recycled = false
        }
        return instance
    }

    override fun onReadFailed(event: Throwable) {
        (this.primary as TransportThread).post(
            CallbackRunnable(
                1, this, event
            )
        )
    }

    override fun onTouchMove(candidate: MotionEvent) {
        val inverseMatrix =
            this.tertiary as Matrix
        val primaryMatrix =
            this.primary as Matrix
        primaryMatrix.invert(inverseMatrix)
        val transformedEvent =
            MotionEvent.obtain(candidate)
        transformedEvent.transform(inverseMatrix)
        (this.secondary as GestureListener).onTouchMove(
            transformedEvent
        )
        transformedEvent.recycle()
    }

    /**
     * Adds a fresh EventRecord to the tertiary queue; only its source field, taken from secondary,
     * is filled in here.
     */
    fun recordEvent() {
        val recorder = EventRecord()
        System.currentTimeMillis()
        recorder.source = this.secondary as EventSource?
        Thread.currentThread().getName()
        (this.tertiary as Queue<Any?>).add(recorder)
    }

    override fun onTouchEnd(event: MotionEvent) {
        val inverseMatrix =
            this.tertiary as Matrix
        val primaryMatrix =
            this.primary as Matrix
        primaryMatrix.invert(inverseMatrix)
        val transformedEvent =
            MotionEvent.obtain(event)
        transformedEvent.transform(inverseMatrix)
        (this.secondary as GestureListener).onTouchEnd(
            transformedEvent
        )
        transformedEvent.recycle()
    }

    override fun onPause(event: String) {
        recordEvent()
    }

    /**
     * Only kind 2 gets the labeled format, with the nested options expanded by deepToString; every
     * other kind uses the default Object string.
     */
    override fun toString(): String {
        if (this.kind == 2) {
            val helper =
                ObjectHelpers.toStringHelper(this)
            helper.add(this.primary as List<*>?, "addrs")
            helper.add(this.secondary as RpcAttributes?, "attrs")
            helper.add(
                Arrays.deepToString(this.tertiary as Array<Array<Any?>>?),
                "customOptions"
            )
            return helper.toString()
        }
        return super.toString()
    }

    override fun onComplete(event: String) {
        recordEvent()
    }

    override fun getRole(): String {
        return (this.primary as PdfName).getValue()
    }

    override fun getDefaultNavigationIcon(): Drawable? {
        return this.secondary as Drawable?
    }

    /**
     * Zero restores the description captured by the toolbar constructor; any other value is passed
     * on as a string resource id.
     */
    override fun setNavigationDescription(messageId: Int) {
        val toolbar = (this.primary as Toolbar)
        if (messageId == 0) {
            toolbar.setNavigationContentDescription(
                this.tertiary as CharSequence?
            )
        } else {
            toolbar.setNavigationContentDescription(messageId)
        }
    }

    override fun onError(
        namespace: String,
        thrown: Exception
    ) {
        recordEvent()
    }

    /**
     * Sets the icon first and then the description, so the description always describes the icon
     * just set.
     */
    override fun setNavigationIcon(
        iconData: ArrowDrawable,
        messageId: Int
    ) {
        (this.primary as Toolbar).setNavigationIcon(iconData)
        setNavigationDescription(messageId)
    }

    /**
     * Pulls the store and configuration from the first two providers and the context from the
     * third provider's module. A null context throws instead of producing a component without one.
     */
    override fun get(): Any {
        val store = (this.primary as ValueProvider).get()
        val configuration = (this.secondary as ValueProvider).get() as Configuration
        val context = (this.tertiary as ContextProvider).module.context
        if (context == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return ContextBoundComponent(store as Store, configuration, context)
    }

    companion object {

        @JvmStatic
        fun inflate(
            inflater: LayoutInflater
        ): ComponentHolder {
            // The view is inflated without a parent, and missingId tracks the first lookup that
            // fails, so the exception names that resource. On success the general constructor
            // holds the root, the edit text and the input layout with kind 11.
            val view = inflater.inflate(R.layout.dialog_text_input, null, false)
            var missingId = 2131297090
            val inputText = androidx.work.z_2.i(view, 2131297090) as TextInputEditText?
            if (inputText != null) {
                missingId = 2131297091
                val inputLayout = androidx.work.z_2.i(view, 2131297091) as TextInputLayout?
                if (inputLayout != null) {
                    return ComponentHolder(view as ConstraintLayout, inputText, inputLayout, 11)
                }
            }
            val resourceName = view.getResources().getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun obtainStyled(
            context: Context,
            attributeSet: AttributeSet?,
            styleable: IntArray
        ): ComponentHolder {
            // The caller owns the returned holder and must call recycle on it to release these
            // attributes.
            val attributes =
                context.obtainStyledAttributes(
                    attributeSet,
                    styleable
                )
            return ComponentHolder(
                context,
                attributes
            )
        }

        @JvmStatic
        fun obtainStyledWithDefaults(
            context: Context,
            attributeSet: AttributeSet?,
            styleable: IntArray,
            attr: Int,
            subAttr: Int
        ): ComponentHolder {
            // Attr and subAttr are passed as the default style attribute and the default style
            // resource for the lookup.
            val attributes =
                context.obtainStyledAttributes(
                    attributeSet,
                    styleable,
                    attr,
                    subAttr
                )
            return ComponentHolder(
                context,
                attributes
            )
        }

        /** Looks the method up on the nearest public class and returns it only if it is public. */
        @JvmStatic
        fun findAccessibleMethod(
            clazz: Class<*>?,
            methodName: String?,
            parameterTypes: Array<Class<*>>?
        ): Method? {
            // Reaching past the top of the hierarchy means no accessible class declared the
            // method.
            if (clazz == null) {
                return null
            }
            val method: Method
            try {
                if ((clazz.getModifiers() and 1) == 0) {
                    return findAccessibleMethod(clazz.getSuperclass(), methodName, parameterTypes)
                }
                // getMethod also searches inherited public methods, and a null parameter array is
                // treated as no parameters.
                method = clazz.getMethod(methodName, *(parameterTypes ?: arrayOf<Class<*>>()))
            } catch (e: NoSuchMethodException) {
                return null
            }
            if ((method.getModifiers() and 1) == 0) {
                return null
            }
            return method
        }
    }
}
