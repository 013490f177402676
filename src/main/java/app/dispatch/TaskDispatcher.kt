/*
 * Routes many unrelated callbacks through one class. The constructor's kind picks a branch inside
 * whichever interface method is called, and target and payload are cast to the types that branch
 * expects. The branches forward image-available events, prune and batch-load rows of a SQLite
 * event store, and delete or count dropped events. Others hand future completers to camera
 * startup, surface and capture code, handle document and tag menu items, pass config tasks on, and
 * check capture-session surfaces. Nothing is stored beyond the three constructor values, so kind
 * must be one the called method handles; any other kind falls into that method's else branch,
 * where a cast mismatch throws ClassCastException.
 */
package app.dispatch

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.view.MenuItem
import android.view.Surface
import androidx.camera.lifecycle.c_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.T_2
import app.actions.CompletionListener
import app.actions.RenameClickListener
import app.actions.TagSelectListener
import app.alerts.AlertBuilder
import app.callbacks.CompleterCallback
import app.camera.CameraExecutors
import app.camera.CameraInitFunction
import app.camera.CameraInitTask
import app.camera.CameraRuntime
import app.camera.ImageReaderWrapper
import app.camera.SurfaceRequestHandle
import app.camera2.CaptureCompleterCallback
import app.camera2.CaptureSessionCore
import app.camera2.StillCaptureRequest
import app.cameraimpl.CaptureRequestBuilder
import app.cameraimpl.ClosedSurfaceException
import app.cameraimpl.ImageAvailableCallback
import app.cameraimpl.ImageSource
import app.cameraimpl.ManagedSurface
import app.camerautil.CameraLog
import app.camerautil.ImageReaderAdapter
import app.concurrent.PendingResult
import app.consumers.CompleterConsumer
import app.coroutines.CoroutineLauncher
import app.coroutines.DeferredValue
import app.coroutines.JobBase
import app.databinding.TagPickerBinding
import app.delivery.DeliveryPriority
import app.dialog.DialogParams
import app.eventstore.DatabaseFunction
import app.store.EventStore
import app.eventstore.MetadataEntry
import app.eventstore.StoredEvent
import app.futures.AsyncTransform
import app.futures.CallbackRunner
import app.futures.ChainedFuture
import app.futures.FutureUtils
import app.futures.ImmediateResult
import app.helpers.LogHelper
import app.listeners.DialogCancelListener
import app.metrics.DropReason
import app.models.Document
import app.models.DocumentRequest
import app.model.TagWithDocuments
import app.preview.TextureViewPreview
import app.shared.RenameDialogBinding
import app.sync.GuardedBlock
import app.tagmodels.TagDeleteJob
import app.transport.DeliveryContext
import app.upload.EventUploader
import app.viewmodels.DocumentUpdateJob
import app.widget.MenuItemClickHandler
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.ixdavan.ui.tags.ManageTagsActivity
import tech.cybevel.ixdavan.ui.tags.TagDocumentsActivity

/**
 * Shared callback implementation; [kind] selects which behaviour runs for
 * the given [target] and [payload].
 */
class TaskDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) :
    CallbackToFutureAdapter.Resolver<Any?>,
    ImageAvailableCallback,
    GuardedBlock,
    DatabaseFunction,
    Continuation<Any?, Any?>,
    MenuItemClickHandler,
    AsyncTransform {

    /**
     * The reader argument is not passed on; the callback held in payload receives target instead,
     * an ImageReaderWrapper for kind 2 and an ImageReaderAdapter for every other kind.
     */
    override fun onImageAvailable(reader: ImageSource?) {
        when (kind) {
            2 -> {
                val wrapper = target as ImageReaderWrapper
                (payload as ImageAvailableCallback).onImageAvailable(wrapper)
            }

            else -> {
                val adapter = target as ImageReaderAdapter
                (payload as ImageAvailableCallback).onImageAvailable(adapter)
            }
        }
    }

    /**
     * Runs against the open SQLiteDatabase passed as input, with target as the EventStore. Kind 8
     * prunes over-retried events and returns null; every other kind returns the next batch of
     * stored events with their metadata attached.
     */
    override fun applyTo(input: Any?): Any? =
        when (kind) {
            8 -> {
                val database = input as SQLiteDatabase
                val store = target as EventStore
                // The SQL text in payload is compiled and run first, so the count and delete below
                // see the database as it stands after it.
                val sqLiteStatement = database.compileStatement(payload as String)
                sqLiteStatement.execute()
                // One row per transport: three events on transport a with 16 or more attempts give
                // the row (3, a), recorded as recordDroppedEvent(3, MAX_RETRIES_REACHED, a).
                val cursor = database.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                    null
                )
                // The finally block closes the cursor even when recording a drop throws.
                try {
                    while (cursor.moveToNext()) {
                        val count = cursor.getInt(0)
                        val transportName = cursor.getString(1)
                        store.recordDroppedEvent(count.toLong(), DropReason.MAX_RETRIES_REACHED, transportName)
                    }
                } finally {
                    cursor.close()
                }
                // Uses the same num_attempts >= 16 condition as the count, so the rows deleted are
                // the ones just reported as dropped.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                null
            }

            else -> {
                val database = input as SQLiteDatabase
                val store = target as EventStore
                val config = store.config
                // loadBatchSize caps the whole result, across all priorities together.
                val batchSize = config.loadBatchSize
                val context = payload as DeliveryContext
                // The caller's own priority is loaded first and may take the whole batch.
                val list = store.loadEvents(database, context, batchSize)
                // Remaining room is filled from the other priorities in declaration order,
                // skipping the one already loaded. With a batch size of 100 and 70 events loaded,
                // remaining is 30, so the next priority gets at most 30. Once the list holds 100,
                // remaining is 0 and the loop stops.
                for (priority in DeliveryPriority.values()) {
                    if (priority != context.priority) {
                        val size = list.size
                        val remaining = config.loadBatchSize - size
                        if (remaining <= 0) {
                            break
                        }
                        list.addAll(store.loadEvents(database, context.withPriority(priority), remaining))
                    }
                }
                // Groups metadata rows by event id so each event is rebuilt once with all of its
                // entries.
                val metadata = HashMap<Long, MutableSet<MetadataEntry>>()
                // Builds the selection from the loaded ids, with commas only between them: ids 4
                // and 9 give event_id IN (4,9).
                val builder = StringBuilder("event_id IN (")
                for (i in 0 until list.size) {
                    builder.append(list[i].id)
                    if (i < list.size - 1) {
                        builder.append(',')
                    }
                }
                builder.append(')')
                val cursor = database.query(
                    "event_metadata", arrayOf("event_id", "name", "value"),
                    builder.toString(), null, null, null, null
                )
                try {
                    while (cursor.moveToNext()) {
                        val eventId = cursor.getLong(0)
                        // The first row for an id creates its set; later rows for that id add to
                        // the same set.
                        var entries = metadata[eventId]
                        if (entries == null) {
                            entries = HashSet()
                            metadata[eventId] = entries
                        }
                        entries.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
                    }
                } finally {
                    cursor.close()
                }
                // A list iterator lets each event be replaced in place, keeping the order in which
                // the batches were loaded.
                val iterator = list.listIterator()
                while (iterator.hasNext()) {
                    val stored = iterator.next()
                    // Events with no metadata rows are kept exactly as loaded.
                    if (!metadata.containsKey(stored.id)) {
                        continue
                    }
                    // The event is rebuilt with every name/value pair added, then stored back
                    // under the same id and transport context.
                    val eventBuilder = stored.event.toBuilder()
                    val eventId = stored.id
                    for (entry in metadata[eventId]!!) {
                        eventBuilder.addMetadata(entry.name, entry.value)
                    }
                    val rebuilt = eventBuilder.build()
                    iterator.set(StoredEvent(eventId, stored.transportContext, rebuilt))
                }
                list
            }
        }

    /**
     * Kind 6 deletes events by id from the uploader's event store; every other kind records drop
     * counts per transport. Both return null.
     */
    override fun execute(): Any? =
        when (kind) {
            6 -> {
                val store = (target as EventUploader).eventStore as EventStore
                val ids = payload as Iterable<*>
                // An empty id collection skips the delete, so no statement with an empty IN clause
                // is built.
                if (ids.iterator().hasNext()) {
                    val statement = "DELETE FROM events WHERE _id in " + EventStore.toInClause(ids)
                    store.getDatabase().compileStatement(statement).execute()
                }
                null
            }

            else -> {
                val uploader = target as EventUploader
                val map = payload as Map<*, *>
                // Each entry maps a transport name to an Int count: an entry a to 2 records
                // recordDroppedEvent(2, DropReason.INVALID_PAYLOD, a), one call per transport.
                for (entry in map.entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val transportName = entry.key as String
                    (uploader.metricsStore as EventStore).recordDroppedEvent(count, reason, transportName)
                }
                null
            }
        }

    /**
     * Each branch hands the completer to code that resolves the future later and returns a label,
     * which CallbackToFutureAdapter uses in the future's toString. Kind 11 returns payload as that
     * label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        when (kind) {
            1 -> {
                val cameraRuntime = target as CameraRuntime
                val executor = cameraRuntime.executor
                // The start time is read on the calling thread before the task is queued, and is
                // passed to CameraInitTask together with the same executor and the completer.
                val startRealtime = SystemClock.elapsedRealtime()
                executor.execute(
                    CameraInitTask(cameraRuntime, payload as Context, executor, completer, startRealtime, 0)
                )
                "CameraX initInternal"
            }

            3 -> {
                val request = target as SurfaceRequestHandle
                (payload as AtomicReference<Any?>).set(completer)
                "SurfaceRequest-surface-recreation(${request.hashCode()})"
            }

            5 -> {
                val preview = target as TextureViewPreview
                CameraLog.debug("TextureViewImpl", "Surface set on Preview.")
                val surfaceRequest = preview.surfaceRequest
                val executor = CameraExecutors.directExecutor()
                val consumer = CompleterConsumer(completer, 2)
                val surface = payload as Surface
                // The surface goes to the request with a direct executor, and the consumer wraps
                // the completer, so the request's result reaches the future on whichever thread
                // delivers it.
                surfaceRequest.supplySurface(surface, executor, consumer)
                "provideSurface[request=${preview.surfaceRequest} surface=$surface]"
            }

            10 -> {
                val provider = target as c_2
                val cameraRuntime = payload as CameraRuntime
                // The whole chain is set up while holding the monitor of provider.a, so it cannot
                // interleave with other code synchronized on that object.
                synchronized(provider.a) {
                    val chain = ChainedFuture.from(provider.c)
                    val initFunction = CameraInitFunction(cameraRuntime, 16)
                    val executor = CameraExecutors.directExecutor()
                    // The init function runs only after the chained future completes. The listener
                    // then runs the callback, which holds the completer and cameraRuntime, so the
                    // outer future follows the init outcome.
                    val initFuture = FutureUtils.transformAsync(chain, initFunction, executor)
                    val callback = CompleterCallback(15, completer, cameraRuntime)
                    val listenerExecutor = CameraExecutors.directExecutor()
                    initFuture.addListener(CallbackRunner(0, initFuture, callback), listenerExecutor)
                    "ProcessCameraProvider-initializeCameraX"
                }
            }

            11 -> {
                val deferred = target as DeferredValue
                // The completer is resolved when the job completes, through the handler registered
                // here; payload is returned unchanged as the label.
                val handler = CompletionListener(1, completer, deferred)
                (deferred as JobBase).invokeOnCompletion(handler)
                payload
            }

            else -> {
                // Only target's type is checked; the future is resolved by the callback added to
                // the request builder in payload.
                target as StillCaptureRequest
                val callback = CaptureCompleterCallback(completer, 0)
                (payload as CaptureRequestBuilder).addCallback(callback)
                "submitStillCapture"
            }
        }

    /**
     * Kind 15 handles folder-screen items and returns true. Kind 16 handles tag items, and every
     * other kind handles items on the tag-documents screen; both of those return false. Each item
     * id is tested in its own if, so every branch whose id matches runs.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            15 -> {
                val activity = target as FolderActivity
                val document = payload as Document
                if (item.itemId == R.id.rename) {
                    val binding = RenameDialogBinding.inflate(activity.layoutInflater)
                    val title = document.title
                    val titleInput = binding.titleInput as TextInputEditText
                    titleInput.setText(title)
                    val builder = AlertBuilder(activity)
                    builder.setTitleRes(R.string.general_rename)
                    (builder.params as DialogParams).customView = binding.root as ConstraintLayout
                    // The positive button is built with no listener. RenameClickListener is set on
                    // the dialog's positive button only after show(), with the binding, activity,
                    // document and dialog.
                    builder.setPositiveButton(R.string.general_rename_title, null)
                    builder.setCancelListener(DialogCancelListener(1))
                    val dialog = builder.create()
                    val window = dialog.window
                    if (window != null) {
                        window.setSoftInputMode(4)
                    }
                    dialog.show()
                    titleInput.requestFocus()
                    dialog.controller.positiveButton.setOnClickListener(
                        RenameClickListener(binding, activity, document, dialog, 1)
                    )
                }

                if (item.itemId == R.id.manage_tags) {
                    // The single document is wrapped in a one-element list for the picker.
                    activity.showFolderPicker(LogHelper.singletonList(document))
                }

                if (item.itemId == R.id.get_preferences) {
                    activity.showCategoryPicker(LogHelper.singletonList(document))
                }

                // Sharing needs a signed-in user; without one the auth fragment is shown and
                // nothing is shared.
                if (item.itemId == R.id.m_share) {
                    val auth = activity.auth
                    if (auth.currentUser != null) {
                        val applicationContext = activity.applicationContext
                        LogHelper.shareDocument(applicationContext, document.docId)
                    } else {
                        activity.showAuthFragment()
                    }
                }

                if (item.itemId == R.id.add_tag) {
                    val binding = TagPickerBinding.inflate(activity.layoutInflater)
                    // The binding is given the document before the dialog is built, and the same
                    // binding goes to TagSelectListener as the positive button's listener.
                    binding.setDocument(document)
                    val builder = AlertBuilder(activity)
                    builder.setTitleRes(R.string.general_tags)
                    (builder.params as DialogParams).customView = binding.root
                    builder.setPositiveButton(
                        R.string.general_select,
                        TagSelectListener(binding, activity, document, 3)
                    )
                    builder.setCancelListener(DialogCancelListener(1))
                    builder.create().show()
                }

                if (item.itemId == R.id.delete) {
                    // The document's folder goes first, as the selection delete does.
                    java.io.File(app.common.PathUtils.join(activity.getExternalFilesDir(null), document.filePath)).deleteRecursively()
                    // After the folder is removed, DocumentUpdateJob is launched through
                    // CoroutineLauncher with a DocumentRequest for the document's id.
                    val viewModel = activity.viewModel
                    val request = DocumentRequest(0, document.docId)
                    CoroutineLauncher.launch(
                        T_2.h(viewModel), null, 0, DocumentUpdateJob(viewModel, request, null), 3
                    )
                }

                // Returns true whatever item was clicked.
                return true
            }

            16 -> {
                val activity = target as ManageTagsActivity
                val tagWithDocuments = payload as TagWithDocuments
                // Same rename flow as kind 15, but the dialog shows the tag's title and
                // RenameClickListener receives the TagWithDocuments.
                if (item.itemId == R.id.rename) {
                    val binding = RenameDialogBinding.inflate(activity.layoutInflater)
                    val title = tagWithDocuments.tag.title
                    val titleInput = binding.titleInput as TextInputEditText
                    titleInput.setText(title)
                    val builder = AlertBuilder(activity)
                    builder.setTitleRes(R.string.general_rename)
                    (builder.params as DialogParams).customView = binding.root as ConstraintLayout
                    builder.setPositiveButton(R.string.general_rename_title, null)
                    builder.setCancelListener(DialogCancelListener(1))
                    val dialog = builder.create()
                    val window = dialog.window
                    if (window != null) {
                        window.setSoftInputMode(4)
                    }
                    dialog.show()
                    titleInput.requestFocus()
                    dialog.controller.positiveButton.setOnClickListener(
                        RenameClickListener(binding, activity, tagWithDocuments, dialog, 6)
                    )
                }

                // In this kind the add_tag item launches TagDeleteJob for the tag through the view
                // model.
                if (item.itemId == R.id.add_tag) {
                    val viewModel = activity.viewModel
                    val tag = tagWithDocuments.tag
                    CoroutineLauncher.launch(
                        T_2.h(viewModel), null, 0, TagDeleteJob(tag, null, viewModel), 3
                    )
                }

                return false
            }

            else -> {
                // Mirrors kind 15 for TagDocumentsActivity, using its static selection and move
                // dialogs. Here the rename dialog's window soft input mode is not set before
                // show().
                val activity = target as TagDocumentsActivity
                val document = payload as Document
                if (item.itemId == R.id.rename) {
                    val binding = RenameDialogBinding.inflate(activity.layoutInflater)
                    val title = document.title
                    val titleInput = binding.titleInput as TextInputEditText
                    titleInput.setText(title)
                    val builder = AlertBuilder(activity)
                    builder.setTitleRes(R.string.general_rename)
                    (builder.params as DialogParams).customView = binding.root as ConstraintLayout
                    builder.setPositiveButton(R.string.general_rename_title, null)
                    builder.setCancelListener(DialogCancelListener(1))
                    val dialog = builder.create()
                    dialog.show()
                    titleInput.requestFocus()
                    dialog.controller.positiveButton.setOnClickListener(
                        RenameClickListener(binding, activity, document, dialog, 7)
                    )
                }

                if (item.itemId == R.id.manage_tags) {
                    TagDocumentsActivity.showSelectionDialog(activity, LogHelper.singletonList(document))
                }

                if (item.itemId == R.id.get_preferences) {
                    TagDocumentsActivity.showMoveDialog(activity, LogHelper.singletonList(document))
                }

                if (item.itemId == R.id.add_tag) {
                    val binding = TagPickerBinding.inflate(activity.layoutInflater)
                    binding.setDocument(document)
                    val builder = AlertBuilder(activity)
                    builder.setTitleRes(R.string.general_tags)
                    (builder.params as DialogParams).customView = binding.root
                    builder.setPositiveButton(
                        R.string.general_select,
                        TagSelectListener(binding, activity, document, 7)
                    )
                    builder.setCancelListener(DialogCancelListener(1))
                    builder.create().show()
                }

                if (item.itemId == R.id.m_share) {
                    val auth = activity.auth
                    if (auth.currentUser != null) {
                        val applicationContext = activity.applicationContext
                        LogHelper.shareDocument(applicationContext, document.docId)
                    } else {
                        activity.showAuthFragment()
                    }
                }

                return false
            }
        }
    }

    /**
     * Kinds 12 and 13 pass target, a Date or a string map from payload, and the completed task to
     * ConfigFetchHandler. Every other kind passes target, a second Task from payload and this task
     * to ConfigRealtimeHttpClient.
     */
    override fun then(task: Task<Any?>): Any? =
        when (kind) {
            12 -> ConfigFetchHandler.c(target as ConfigFetchHandler, payload as Date, task)
            13 -> ConfigFetchHandler.d(target as ConfigFetchHandler, payload as Map<String, String>, task)
            else -> ConfigRealtimeHttpClient.a(target as ConfigRealtimeHttpClient, payload as Task<*>, task)
        }

    /**
     * Turns the resolved list of surfaces into an already-finished result. payload must list the
     * ManagedSurface objects in the same order as value, since a null surface is traced back by
     * its index.
     */
    override fun apply(value: Any?): PendingResult {
        val surfaces = value as List<*>

        val session = target as CaptureSessionCore

        CameraLog.debug("SyncCaptureSessionBase", "[$session] getSurface...done")

        // A null entry is checked before emptiness. For [s0, null, s2], indexOf gives 1, and the
        // failure names payload's element 1 in a ClosedSurfaceException.
        val result = if (surfaces.contains(null)) {
            val indexOf = surfaces.indexOf(null)
            val deferrableSurface = (payload as List<*>)[indexOf] as ManagedSurface
            val closedException = ClosedSurfaceException("Surface closed", deferrableSurface)
            ImmediateResult(closedException, 1)
        } else {
            // An empty list fails with IllegalArgumentException; otherwise the list itself becomes
            // the successful value.
            val openResult = if (surfaces.isEmpty()) {
                val illegalArgumentException =
                    IllegalArgumentException("Unable to open capture session without surfaces")
                ImmediateResult(illegalArgumentException, 1)
            } else {
                FutureUtils.immediateValue(surfaces)
            }
            openResult
        }

        return result
    }
}
