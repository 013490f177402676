/*
 * Runs one deferred action chosen by an integer tag, using three untyped slots whose meaning
 * depends on that tag. run() switches on type, casts owner, value and extra to the types that
 * branch expects, and does that branch's work. The branches finish a worker whose future has
 * completed, register a callback with its executor, load a parameter entry, pick one of two
 * runnables, swap a live-data observer, answer a surface request, set up a font loader, forward to
 * static helpers, and restart a focus-rectangle overlay. The creator must pair the tag with
 * matching objects, and any tag not listed falls through to the session-callback branch.
 */
package app.core

import android.hardware.camera2.CameraCaptureSession
import android.os.Handler
import android.util.ArrayMap
import android.view.Surface
import cameraimpl.CameraImpl
import cameraview.ModeState
import cameraview.ParameterTarget
import cameraview.SurfaceListener
import capture.SurfaceRequestInfo
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Query
import com.google.firebase.firestore.model.mutation.Mutation
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import compat.SessionCallbackWrapper
import compat.SessionCallbacks
import emoji.FontConfigFactory
import fonts.BackgroundFontLoader
import future.ResultFuture
import jobs.ExecutedListener
import jobs.WorkProcessor
import jobs.WorkerTask
import params.ParameterLoader
import preview.SurfaceViewPreview
import app.scanner.ScannerRunnable
import spec.WorkSpecs
import support.LiveDataHolder
import support.Logs
import tech.cybevel.ixdavan.ui.scanner.ScannerActivity
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.Semaphore
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.Executor

// Runs one of several deferred tasks, chosen by type, on the three given objects
class DispatchTask(owner: Any?, value: Any?, extra: Any?, type: Int) : Runnable {
    /**
     * Selects the branch in run(); any value not matched below, including negative ones, reaches
     * the session-callback branch.
     */
    val type: Int = type
    /**
     * The three slots are cast only inside run(), so a wrong pairing with type surfaces as a
     * ClassCastException when the task runs, not when it is built.
     */
    val owner: Any? = owner
    val value: Any? = value
    val extra: Any? = extra

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            1 -> {
                val scheduler = owner as WorkProcessor
                val future: Future<*> = value as ResultFuture<*>
                val job = extra as WorkerTask

                // Starts as true so that if waiting on the future is interrupted or the work
                // threw, listeners are still told to reschedule.
                var reschedule = true
                try {
                    // get() blocks this thread until the future finishes.
                    reschedule = future.get() as Boolean
                } catch (ignored: InterruptedException) {
                } catch (ignored: ExecutionException) {
                }

                // Lookup, removal and the listener loop run as one step with respect to any other
                // code synchronized on the same lock.
                synchronized(scheduler.lock) {
                    val workSpecId = WorkSpecs.generationalId(job.workSpec)
                    val id = workSpecId.workSpecId

                    // Drop the worker only if it is still the one registered for this id
                    if (scheduler.findWorker(id) === job) {
                        scheduler.cleanUpWorker(id)
                    }
                    // Passes a message naming the id and the reschedule flag, tagged with
                    // WorkProcessor.TAG.
                    androidx.work.r_2.d().a(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.simpleName + " " + id + " executed; reschedule = " + reschedule
                    )

                    // Listeners are notified even when the worker was left in place above because
                    // another one is now registered for this id.
                    for (listener in scheduler.listeners as ArrayList<ExecutedListener>) {
                        listener.onExecuted(workSpecId, reschedule)
                    }

                }
            }
            // The set ignores a duplicate callback, while put replaces its executor, so
            // registering the same callback again only changes the executor it is paired with.
            13 -> {
                val registry = (owner as CameraImpl).callbackRegistry
                val callbacks = registry.listeners as HashSet<RegisteredCallback?>
                val callback = extra as RegisteredCallback?
                callbacks.add(callback)
                (registry.executors as ArrayMap<RegisteredCallback?, Executor?>).put(callback, value as Executor?)
            }
            3 -> {
                (owner as ParameterLoader)
                    .loadEntry(
                        value as ParameterTarget?,
                        extra as MutableMap.MutableEntry<*, *>?
                    )
            }
            // Exactly one of the two runnables runs, value when primary is true and extra
            // otherwise.
            2 -> {
                val behavior = owner as ModeState
                if (behavior.primary) {
                    (value as Runnable).run()
                } else {
                    (extra as Runnable).run()
                }
            }

            0 -> {
                val liveData = (owner as LiveDataHolder).liveData as androidx.lifecycle.F_2<Any?>
                val previous = value as StateObserver?
                if (previous != null)
                    liveData.j(previous)
                liveData.f(extra as StateObserver)
            }

            // Either refuses the incoming surface request or stores it and tries to satisfy it at
            // once.
            4 -> {
                val callback = (owner as SurfaceViewPreview).surfaceCallback
                callback.cancelPrevious()
                val pendingReset = callback.pendingReset
                val request = value as SurfaceRequestInfo
                // A pending reset consumes only this one request: the flag is cleared, the request
                // is told no surface will come and its completer gets null.
                if (pendingReset) {
                    callback.pendingReset = false
                    request.willNotProvide()
                    request.completer.complete(null)
                } else {
                    callback.request = request
                    callback.listener = extra as SurfaceListener?
                    val size = request.size
                    callback.targetSize = size
                    // Marked unprovided so the new request is not treated as already served by an
                    // earlier surface.
                    callback.surfaceProvided = false
                    if (!callback.tryToComplete()) {
                        Logs.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        // When completion is not possible yet, the holder is fixed to the
                        // requested width and height so the next surface matches the request.
                        callback.implementation.surfaceView.holder.setFixedSize(size.width, size.height)
                    }
                }
            }
            5 -> {
                initEmojiCompat()
            }

            // Tags 6 through 11 only cast the three slots and hand them, in order, to a static
            // helper.
            6 -> AsyncEventListener.a(
                owner as AsyncEventListener<Any?>,
                value,
                extra as FirebaseFirestoreException?
            )
            7 -> FirestoreClient.c(
                owner as FirestoreClient,
                value as BundleReader?,
                extra as LoadBundleTask?
            )
            8 -> {
                FirestoreClient.e(
                    owner as FirestoreClient,
                    value as List<Mutation>?,
                    extra as TaskCompletionSource<Void>?
                )
            }
            9 -> {
                FirestoreClient.i(
                    owner as FirestoreClient,
                    value as String?,
                    extra as TaskCompletionSource<Query>?
                )
            }
            10 -> {
                AsyncQueue.b(
                    owner as Runnable?,
                    value as Array<Throwable?>?,
                    extra as Semaphore?
                )
            }
            11 -> {
                ConfigGetParameterHandler.a(
                    owner as BiConsumer<String, ConfigContainer>,
                    value as String?,
                    extra as ConfigContainer?
                )
            }
            12 -> {
                val handler = owner as Handler
                val activity = value as ScannerActivity
                val focusRects = extra as List<*>
                // A null token removes every pending callback and message, so an earlier delayed
                // ScannerRunnable cannot fire after this update.
                handler.removeCallbacksAndMessages(null)
                val rectOverlay = activity.binding.rectOverlay
                // Restart the focus animation with the new rectangles
                if (rectOverlay != null) {
                    // Scale goes back to 0 and the paints to alpha 50 and 150 on the 0 to 255
                    // scale; a fade already running is not restarted and simply continues over the
                    // new rectangles.
                    rectOverlay.scaleFactor = 0
                    rectOverlay.fillPaint.setAlpha(50)
                    rectOverlay.strokePaint.setAlpha(150)
                    val rects = rectOverlay.rects
                    rects.clear()
                    rects.addAll(focusRects as Collection<Nothing>)
                    val animator = rectOverlay.fadeOutAnimator
                    if (!animator.isRunning) {
                        animator.start()
                    }
                }
                // Schedules the next ScannerRunnable 700 ms later on the same handler.
                handler.postDelayed(ScannerRunnable(activity, 0), 700L)
            }
            else -> SessionCallbacks.onSurfacePrepared(
                (owner as SessionCallbackWrapper).callback,
                value as CameraCaptureSession?,
                extra as Surface?
            )
        }
    }

    /**
     * Builds a font configuration from the loader's context, installs the thread pool under the
     * monitor d, then passes a wrapper of the callback and pool to b.
     */
    private fun initEmojiCompat() {
        val fontLoader = owner as BackgroundFontLoader
        val callback = value as com.bumptech.glide.c_2
        val threadPoolExecutor = extra as ThreadPoolExecutor
        try {
            val config = FontConfigFactory.create(fontLoader.context)
                ?: throw RuntimeException("EmojiCompat font provider not available on this device.")

            val requestLoader = config.b as androidx.emoji2.text.p_2
            synchronized(requestLoader.d) {
                requestLoader.f = threadPoolExecutor
            }
            (config.b as androidx.emoji2.text.j_2)
                .b(androidx.emoji2.text.l_2(callback, threadPoolExecutor))

        } catch (t: Throwable) {
            // Any failure, including the missing-provider exception above, is handed to
            // callback.A, and the pool is shut down so it accepts no new tasks.
            callback.A(t)
            threadPoolExecutor.shutdown()
        }
    }

}
