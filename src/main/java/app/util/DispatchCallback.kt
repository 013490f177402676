/*
 * One class implements many single-method callback interfaces. Each instance holds a target object
 * and an integer kind, both fixed at construction. Every override casts the target to the type it
 * expects, and most overrides branch on kind, with the else branch taking every kind not listed.
 * The database kinds run their SQL inside a transaction that is ended in a finally block. Kind 12
 * creates a nested instance with kind 15, which reads the query cursor back through transform.
 * Other overrides mostly forward the target and the callback argument to static helpers.
 */
package app.util

import android.database.Cursor
import android.os.Build
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.widget.Toast

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.crashlytics.internal.a_2 as CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.b_2 as RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.a_2 as SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.b_2 as Utils
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.a_2 as EventGDTLogger
import com.google.firebase.sessions.b_2 as SessionEvent

import app.activity.contract.ActivityResultHandler
import app.activity.contract.LaunchResult
import app.ads.BaseAdActivity
import app.auth.CompleteListener
import app.auth.GoogleSignInFragment
import app.binding.addpage.CategoryPopupMenu
import app.collect.Accumulator
import app.concurrent.PendingFuture
import app.context.TransportTarget
import app.document.actions.SharedUsersPageListener
import app.futures.AsyncTransform
import app.future.FuturePropagation
import app.imaging.ImageAvailableListener
import app.imaging.ImageReaderHandle
import app.metrics.DropReason
import app.metrics.MetricsReport
import app.preview.TextureViewPreview
import app.priority.PriorityMapping
import app.processing.MultiArgCallback
import app.processing.ProcessorSurfaceOutput
import app.processing.RotationTarget
import app.processing.SettableHolder
import app.processing.SurfaceOutputSpec
import app.refresh.RefreshListener
import app.scheduling.EventRescheduler
import app.scheduling.MetricsUploader
import app.store.EventStore
import app.store.StoreFunction
import app.sync.GuardedSection
import app.transport.PayloadTransformer

import tech.cybevel.ixdavan.ui.document.SharedAccessActivity
import tech.cybevel.ixdavan.ui.purchase.PurchaseHistoryActivity
import tech.cybevel.filepicker.ui.filepicker.FilePickerActivity

import java.util.concurrent.CountDownLatch

/** Callback bound to [inner] whose behaviour is selected by [kind]. */
class DispatchCallback(val inner: Any?, val kind: Int): ImageAvailableListener, CallbackToFutureAdapter.Resolver<Any?>, RotationListener, ActivityResultHandler, GuardedSection, StoreFunction, AsyncTransform, RefreshListener, SuccessContinuation<Any?, Any?>, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, PayloadTransformer {

    /**
     * Kind 0 counts the reader and then passes it to an ImageProcessor. Any other kind acquires
     * the newest image itself and reports either that image or a failure to an
     * AcquiredImageHandler.
     */
    override fun onImageAvailable(reader: ImageReaderHandle) {
        when (kind) {
            0 -> {
                val p = (inner as ImageProcessor)
                // The count is raised under the processor's lock before handleReader runs. Code
                // that reads availableCount under that lock therefore already sees this image
                // counted.
                synchronized(p.lock) { p.availableCount = p.availableCount + 1 }
                p.handleReader(reader)
            }
            else -> {
                val self = (inner as AcquiredImageHandler)
                try {
                    // A null image and an IllegalStateException both end in onAcquireFailed with
                    // the same message; only the exception path attaches a cause.
                    val image = reader.acquireLatestImage()
                    if (image != null) self.onImageAcquired(image) else self.onAcquireFailed(ImageCaptureError("Failed to acquire latest image", null))
                } catch (e: IllegalStateException) {
                    self.onAcquireFailed(ImageCaptureError("Failed to acquire latest image", e))
                }
            }
        }
    }

    /**
     * The input value is ignored, and the DeferredOperation's future is always returned.
     */
    override fun apply(input: Any?): PendingFuture {
        input as Void?
        return  (inner as DeferredOperation).future
    }

    /**
     * Kinds 10 to 12 work on an event store's database and return a value. Any other kind treats
     * the target as an EventRescheduler.
     */
    override fun runDatabaseTask(): Any? {
        val outer = inner
        when (kind) {
            10 -> {
                val k = (outer as MetricsUploader).eventStore as EventStore
                val db = k.getDatabase()
                // Deleting the dropped-event rows and stamping the upload time share one
                // transaction, so either both persist or neither does.
                db.beginTransaction()
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + k.clock.getTime()).execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return null
            }
            11 -> {
                val k = (outer as EventStore)
                val accumulator = Accumulator(3)
                val hashMap = HashMap<Any?, Any?>()
                val db = k.getDatabase()
                db.beginTransaction()
                val report: MetricsReport?
                try {
                    // The rows go to a MultiArgCallback together with the new map and accumulator.
                    // Whatever it returns becomes the report, and a null result is returned as
                    // null.
                    report = EventStore.withCursor(db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()), MultiArgCallback(k, hashMap, accumulator, 7)) as MetricsReport?
                    db.setTransactionSuccessful()
                } finally {
                    // endTransaction in finally runs even if the query throws. If
                    // setTransactionSuccessful was not reached, the transaction is rolled back.
                    db.endTransaction()
                }
                return report
            }
            12 -> {
                val store = outer as EventStore
                // This expires events older than the configured maximum age. For example, a clock
                // time of 1,000,000 ms and an eventMaxAgeMs of 600,000 give a cutoff of 400,000.
                // Only events stamped before 400,000 are then counted and deleted.
                val cutoff = store.clock.getTime() - store.config.eventMaxAgeMs
                val db = store.getDatabase()
                db.beginTransaction()
                try {
                    val args = arrayOf<String>(cutoff.toString())
                    // Records the events about to be deleted as dropped, per transport.
                    EventStore.withCursor(
                        db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args),
                        DispatchCallback(store, 15)
                    )
                    // The count query runs before this delete, with the same argument and in the
                    // same transaction, so the recorded drop counts match the rows removed here.
                    val deletedCount = db.delete("events", "timestamp_ms < ?", args)
                    db.setTransactionSuccessful()
                    return deletedCount
                } finally {
                    db.endTransaction()
                }
            }
            else -> {
                val rescheduler = outer as EventRescheduler
                val db = ((rescheduler.eventStore as EventStore)).getDatabase()
                db.beginTransaction()
                val contexts: MutableList<TransportTarget> = ArrayList()
                try {
                    // The join returns only transport contexts that still have at least one stored
                    // event. DISTINCT collapses a context with several events into one row.
                    val cursor: Cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>())
                    try {
                        while (cursor.moveToNext()) {
                            val builder = TransportTarget.builder()
                            builder.setBackendName(cursor.getString(1))
                            builder.setPriority(PriorityMapping.fromInt(cursor.getInt(2)))
                            val extras = cursor.getString(3)
                            builder.secondary = if (extras == null) null else Base64.decode(extras, 0)
                            contexts.add(builder.build())
                        }
                    } finally {
                        // The cursor is closed before the transaction ends, even if building a
                        // target throws.
                        cursor.close()
                    }
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // Scheduling starts only after endTransaction and works from the list copied out
                // of the cursor. Each context is passed with 1 and false.
                for (context in contexts) {
                    rescheduler.workScheduler.schedule(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Kind 17 resets a SharedAccessActivity and any other kind resets a PurchaseHistoryActivity.
     * Both branches clear the list and the paging flags and notify the adapter. Only then do they
     * reissue the stored query, if one exists, passing true.
     */
    override fun resetAndRefresh() {
        val self = inner
        when (kind) {
            17 -> {
                val self1 = self as SharedAccessActivity
                self1.loadedCount = 0
                val arrayList = self1.sharedUsers
                arrayList.clear()
                self1.binding.setEmpty(arrayList.isEmpty())
                self1.adapter.notifyDataSetChanged()
                self1.hasMore = false
                self1.isLoading = false
                val query = self1.query
                if (query != null) {
                    query.get().addOnCompleteListener(SharedUsersPageListener(true, self1))
                }
            }
            else -> {
                val self1 = self as PurchaseHistoryActivity
                self1.purchases.clear()
                self1.binding.emptyView.setVisibility(8)
                self1.purchaseAdapter.notifyDataSetChanged()
                self1.lastPageReached = false
                self1.loading = false
                val query = self1.purchaseQuery
                if (query != null) {
                    self1.loadPurchases(query, true)
                }
            }
        }
    }

    /**
     * Kind is ignored here. The target must be a map from SurfaceOutputSpec to RotationTarget, and
     * each entry receives a recomputed rotation.
     */
    override fun onRotationChanged(rotation: RotationInfo) {
        for (entry in (inner as Map<*, *>).entries) {
            // Kotlin's % keeps the sign of the dividend, which is why the rotation adds 360 and
            // takes a second modulo. For example, rotation 0 and offset 90 give -90, which
            // normalizes to 270; if the output is mirrored, the value becomes 90.
            var degrees = rotation.rotationDegrees - (entry.key as SurfaceOutputSpec).rotationOffset
            if ((entry.key as SurfaceOutputSpec).mirrored) {
                degrees = -degrees
            }
            // Normalizes the rotation into the range 0..359.
            (entry.value as RotationTarget).setRotation((degrees % 360 + 360) % 360, -1)
        }
    }

    /**
     * Kind 7 only reports the all-files storage permission state for a FilePickerActivity. Any
     * other kind finishes a Google sign-in started by a GoogleSignInFragment.
     */
    override fun onActivityResult(result: Any?) {
        val inner = (inner)
        val flag = kind
        val result1 = result as LaunchResult

        when (flag) {
            7 -> {
                val activity = inner as FilePickerActivity
                // Below Android R the result is ignored, because isExternalStorageManager only
                // exists from that release.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        Log.d("Orrin", "onActivityResult: Manage External Storage Permissions Granted")
                    } else {
                        Toast.makeText(activity, "Storage Permissions Denied", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {
                val fragment = inner as GoogleSignInFragment
                val listener = fragment.listener
                // Only result code -1 continues. Any other code ends the flow with no message and
                // no change to the sheet.
                if (result1.resultCode == -1) {
                    val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(result1.data)
                    try {
                        // getResult with ApiException rethrows a failed sign-in as that type,
                        // which sends it to the catch block below.
                        val account = task.getResult(ApiException::class.java)
                        (listener as BaseAdActivity).showProgressSheet(account)
                        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
                        // Binding the completion listener to the fragment's activity ties its
                        // delivery to that activity's lifecycle.
                        fragment.mAuth.signInWithCredential(credential)
                            .addOnCompleteListener(fragment.requireActivity(), CompleteListener(fragment, 1))
                    } catch (e: ApiException) {
                        // The sheet is dismissed even when getResult threw before it was shown.
                        // The error message is appended to a string resource and shown in a short
                        // toast.
                        Toast.makeText(fragment.context, fragment.getString(2131886427) + e.message, Toast.LENGTH_SHORT).show()
                        (listener as BaseAdActivity).dismissSheet()
                    }
                }
            }
        }
    }

    /**
     * Each kind forwards the target and the now-available provider to a static helper chosen by
     * that kind. Kinds other than 19, 20 and 23 go to the FirebaseAuthCredentialsProvider helper.
     */
    override fun handle(p0: Provider<Any?>) {
        val self = inner
        when (kind) {
            19 -> CrashlyticsNativeComponentDeferredProxy.b(
                self as CrashlyticsNativeComponentDeferredProxy,
                p0
            )
            20 -> RemoteConfigDeferredProxy.a(self as CrashlyticsRemoteConfigListener, p0)
            23 -> FirebaseAppCheckTokenProvider.a(self as FirebaseAppCheckTokenProvider, p0)
            else -> FirebaseAuthCredentialsProvider.b(self as FirebaseAuthCredentialsProvider, p0)
        }
    }

    /**
     * The string each branch returns is the debug tag the adapter attaches to its future. The real
     * work is either storing the completer on the target or, for kind 2, linking it to an existing
     * future through the cached executor.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            2 -> {
                val executor = ExecutorCache.getCachedInstance()
                val future = inner as PendingFuture
                FuturePropagation.propagate(false, future, completer, executor)
                "nonCancellationPropagating[$future]"
            }
            4 -> {
                val self = inner as SettableHolder
                self.completer = completer
                "SettableFuture hashCode: " + self.hashCode()
            }
            5 -> {
                val self = inner as ProcessorSurfaceOutput
                self.closeCompleter = (completer)
                "SurfaceOutputImpl close future complete"
            }
            else -> {
                (inner as TextureViewPreview).nextFrameCompleter.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
        }
    }

    /**
     * Kind 18 passes an App Check token, and every other kind passes a ConfigContainer, to a
     * helper alongside the target. The unchecked cast only retypes the Task that the helper
     * returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(o: Any?): Task<Any?> {
        return when (kind) {
            18 -> DefaultFirebaseAppCheck.c(inner as DefaultFirebaseAppCheck, o as AppCheckToken?)
            else -> ConfigFetchHandler.b(inner as ConfigFetchHandler.FetchResponse, o as ConfigContainer?)
        } as Task<Any?>
    }

    /**
     * Kind 15 is the cursor consumer created by kind 12 of runDatabaseTask. It records each row's
     * count and transport name as dropped with MESSAGE_TOO_OLD and returns null. Any other kind
     * passes a session event and the target to a helper.
     */
    override fun transform(p0: Any?): Any? {
        return when (kind) {
            15 -> {
                val cursor = p0 as Cursor
                val store = inner as EventStore
                // For example, rows (3, "a") and (1, "b") lead to two recordLogEventDropped calls,
                // with counts 3 and 1.
                while (cursor.moveToNext()) {
                    val count = cursor.getInt(0)
                    val transportName = cursor.getString(1)
                    store.recordLogEventDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                }
                null
            }
            else -> EventGDTLogger.a(inner as EventGDTLogger, p0 as SessionEvent?)
        }
    }

    /**
     * Kinds 21, 22 and 25 pass the finished task to a helper along with a coordinator, a
     * CountDownLatch or a Transaction target. Every other kind treats the target itself as a Task.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            21 -> SessionReportingCoordinator.b(inner as SessionReportingCoordinator, task)
            22 -> Utils.b(inner as CountDownLatch, task)
            25 -> Transaction.a(inner as Transaction, task)
            else -> FirebaseRemoteConfig.d(inner as Task<*>, task)
        }
    }
}
