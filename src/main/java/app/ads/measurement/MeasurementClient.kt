/*
 * Exposes the platform MeasurementManager as suspend functions. Each call that reaches the manager
 * suspends in suspendCancellableCoroutine. It passes TagInsertionAdapter(0) in the executor
 * position and a FilterAdapter wrapping the continuation in the receiver position, so the
 * coroutine resumes once the manager reports back. The web-source, web-trigger and deletion
 * methods never touch the manager and only call MeasurementErrors.
 */
package app.ads.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.FilterAdapter

class MeasurementClient(

    context: Context
) {
    /**
     * On devices without the measurement service, getSystemService returns null and !! throws
     * NullPointerException while the client is being constructed.
     */
    private val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)!!

    suspend fun registerWebSource(documentLoadCallback: DocumentLoadCallback): Any? =
        suspendCancellableCoroutine<Any?> {
            // 此调用不会正常返回
            MeasurementErrors.throwForWebSource()
        }

    /**
     * The status reaches the caller untyped, as whatever value FilterAdapter resumes the
     * continuation with.
     */
    suspend fun getMeasurementApiStatus(): Any? = suspendCancellableCoroutine { cont ->
        measurementManager.getMeasurementApiStatus(
            TagInsertionAdapter(0),
            FilterAdapter(cont)
        )
    }

    suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
        // Whatever value the continuation resumes with is discarded, so callers only learn that
        // registration completed.
        suspendCancellableCoroutine<Any?> { cont ->
            measurementManager.registerSource(
                uri, inputEvent,
                TagInsertionAdapter(0), FilterAdapter(cont)
            )
        }
    }

    suspend fun registerTrigger(uri: Uri) {
        // As with registerSource, the resumed value is dropped and the function returns Unit.
        suspendCancellableCoroutine<Any?> { cont ->
            measurementManager.registerTrigger(uri,
                TagInsertionAdapter(0), FilterAdapter(cont)
            )
        }
    }

    suspend fun registerWebTrigger(authStateHolder: AuthStateHolder): Any? =
        suspendCancellableCoroutine<Any?> {
            // 此调用不会正常返回
            MeasurementErrors.throwForWebTrigger()
        }

    suspend fun deleteRegistrations(confirmDialog: ConfirmDialog): Any? =
        suspendCancellableCoroutine<Any?> {
            // 此调用不会正常返回
            MeasurementErrors.throwForDeletion()
        }

}
