package billing

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.c
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import k2.h_2

/**
 * The store connection of the cloud storage screen. It hands on to the served billing client;
 * calls run on a background executor with a timeout, as the client's own implementation does.
 */
class BillingConnection(params: z4.a_2, context: Context, listener: PurchasesUpdatedListener) {
    val client: BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases(params.params)
        .setListener(listener)
        .build()

    private val handler = Handler(Looper.getMainLooper())
    private var executor: ExecutorService? = null

    fun startConnection(stateListener: k2.d_2) {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) = stateListener.B(h_2(billingResult))
            override fun onBillingServiceDisconnected() = stateListener.W()
        })
    }

    fun isReady(): Boolean = client.isReady

    /** Asks the store for the listed products; listener is told the product details list. */
    fun c(params: g3.b_2, listener: (Any?) -> Unit) = client.c(params, listener)

    /** Starts the store's purchase screen; with no store connection it answers with an error. */
    fun launchBillingFlow(activity: android.app.Activity, params: com.android.billingclient.api.BillingFlowParams): BillingResult =
        client.launchBillingFlow(activity, params)

    fun getHandler(): Handler = handler

    /** The result reported when a call could not be started. */
    fun getFailureResult(): h_2 = if (client.isReady) BillingResponseCodes.internalError else BillingResponseCodes.disconnected

    fun logEvent(event: BillingEvents?) {
        Log.w("BillingConnection", event.toString())
    }

    /**
     * Runs task in the background. If it has not finished shortly before timeoutMillis, it is
     * cancelled and onTimeout runs on handler. Returns null when the task could not be scheduled.
     */
    fun executeAsync(task: Callable<*>, timeoutMillis: Long, onTimeout: Runnable?, handler: Handler): Future<*>? {
        val service = executor ?: Executors.newSingleThreadExecutor().also { executor = it }
        return try {
            val future = service.submit(task)
            handler.postDelayed({
                if (!future.isDone && !future.isCancelled) {
                    future.cancel(true)
                    onTimeout?.run()
                }
            }, (timeoutMillis * 0.95).toLong())
            future
        } catch (e: Exception) {
            Log.w("BillingConnection", "Async task throws exception!", e)
            null
        }
    }
}
