/*
 * The class holds only an integer kind and implements many callback interfaces. Each override
 * either branches on kind or ignores it, and it either computes a small value directly or hands
 * the argument to a static helper. Because no target is stored, every branch works only from the
 * callback argument. The surface and serialization branches have their own logic; the rest
 * forward.
 */
package app.util

import android.content.Context
import android.database.Cursor
import android.graphics.SurfaceTexture
import android.view.Surface

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.a_2 as FirebaseCommonRegistrar
import com.google.firebase.appcheck.internal.AppCheckTokenResponse
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.database.collection.ImmutableSortedMap
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.util.Listener
import com.google.firebase.firestore.util.Util
import com.google.firebase.functions.HttpsCallableResult
import com.google.firebase.messaging.a_2 as FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

import app.activity.contract.ActivityResultHandler
import app.activity.contract.LaunchResult
import app.camera.SurfaceResultConsumer
import app.function.MapFunction
import app.inject.ComponentProvider
import app.store.StoreFunction
import app.supplier.ValueSupplier
import app.transport.FailureCallback
import app.transport.PayloadTransformer

/** Stateless callback whose behaviour is selected by [kind]. */
class MultiCallback: MapFunction, SurfaceReadyListener, ComponentProvider, FailureCallback, ValueSupplier, StoreFunction, Continuation<Any?, Any?>, ActivityResultHandler, LibraryVersionComponent.VersionExtractor<Any?>, SuccessContinuation<Any?, Any?>, PayloadTransformer, ImmutableSortedMap.Builder.KeyTranslator<Any?, Any?>, Listener<Any?> {

    /**
     * The kind is fixed at construction and selects the branch in every override that checks it.
     */
    val kind: Int

    constructor(flag: Int) {
        kind = flag
    }

    override fun onSurfaceReady(request: PreviewSurfaceRequest) {
        // The texture is created with name 0 and then detached. Its buffer takes the requested
        // resolution, so a 1920 by 1080 request gives 1920 by 1080 buffers.
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(),  request.resolution.getHeight())
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        // Both the Surface and its SurfaceTexture go to the result consumer, so it receives every
        // object created here.
        request.provideSurface(surface, ExecutorCache.getCachedInstance(), SurfaceResultConsumer(1, surface, surfaceTexture))
    }

    override fun onFailure(e: Exception?) {}
    /**
     * Kind 16 serializes a crash report to UTF-8 JSON bytes, and kind 5 reports whether a cursor
     * has any rows. Kind 0 always yields null, and any other kind serializes a messaging event
     * extension.
     */
    override fun transform(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val l = o as List<*>?
                null
            }
            16 -> CrashlyticsReportJsonTransform().reportToJson(o as CrashlyticsReport).toByteArray(Charsets.UTF_8)
            // This reads the cursor's count without moving it, so a query returning 2 rows gives
            // true and one returning 0 rows gives false.
            5 -> (o as Cursor).count > 0
            else -> (o as MessagingClientEventExtension).toByteArray()
        }
    }

    /**
     * Both branches only cast the result and have no other effect.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            8 -> {
                result as LaunchResult
            }
            else -> {
                result as Boolean?
            }
        }
    }

    /**
     * Each kind picks one static helper that derives a version string from the Context. Kinds
     * other than 9, 10 and 11 use the last helper.
     */
    override fun extract(t: Any?): String {
        return when (kind) {
            9 -> {
                FirebaseCommonRegistrar.c(t as Context?)
            }
            10 -> {
                FirebaseCommonRegistrar.b(t as Context?)
            }
            11 -> {
                FirebaseCommonRegistrar.d(t as Context?)
            }
            else -> {
                FirebaseCommonRegistrar.a(t as Context?)
            }
        }
    }

    /**
     * This always throws IllegalStateException; no kind supplies a value.
     */
    override fun get(): Any? {
        throw IllegalStateException()
    }

    /**
     * Kind is ignored, and each value is cast to a String and forwarded to one static helper.
     */
    override fun onValue(p0: Any?) {
        FirestoreClient.m(p0 as String?)
    }

    /**
     * Kind 15 takes an AppCheckTokenResponse and kind 26 takes a ConfigContainer. Kind 27 and
     * every other kind take a FetchResponse. Each goes to a different static helper, whose Task is
     * returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Any?): Task<Any?> {
        return when (kind) {
            15 -> {
                PlayIntegrityAppCheckProvider.b(task as AppCheckTokenResponse?)
            }
            26 -> {
                FirebaseRemoteConfig.c(task as ConfigContainer?)
            }
            27 -> {
                FirebaseRemoteConfig.e(task as ConfigFetchHandler.FetchResponse?)
            }
            else -> {
                FirebaseRemoteConfig.f(task as ConfigFetchHandler.FetchResponse?)
            }
        } as Task<Any?>
    }

    /**
     * Kind is ignored, and every key goes to the same static helper.
     */
    override fun translate(o: Any?): Any? {
        return ImmutableSortedMap.Builder.a(o)
    }

    /**
     * Kinds 6 and 7 behave the same and return the callable's result data cast to a map. Reading
     * task.result throws if the task failed. Every other kind forwards the finished task to one
     * static helper per kind.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            6 -> {
                (task.result as HttpsCallableResult).data as Map<*, *>?
            }
            7 -> {
                (task.result as HttpsCallableResult).data as Map<*, *>?
            }
            13 -> {
                DefaultFirebaseAppCheck.b(task)
            }
            14 -> {
                DefaultFirebaseAppCheck.f(task)
            }
            18 -> {
                FirebaseAppCheckTokenProvider.c(task)
            }
            19 -> {
                FirestoreClient.h(task)
            }
            21 -> {
                Transaction.b(task)
            }
            22 -> {
                Util.e(task)
            }
            23 -> {
                FcmBroadcastProcessor.d(task)
            }
            else -> {
                FcmBroadcastProcessor.c(task)
            }
        }
    }
}
