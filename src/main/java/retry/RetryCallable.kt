package retry

import acknowledge.AcknowledgeParams
import app.adapter2.Dispatcher
import billing.BillingConnection
import billing.BillingEvents
import billing.BillingResponseCodes

/** Runs when an acknowledgement timed out: logs it and reports the timeout to callback. */
class RetryCallable(
    private val connection: BillingConnection,
    private val callback: Dispatcher,
    private val params: AcknowledgeParams,
    private val reason: Int,
    private val retried: Boolean
) : Runnable {
    override fun run() {
        val result = BillingResponseCodes.timeout
        connection.logEvent(BillingEvents.create(24, 3, result))
        callback.acknowledgePurchase(result, params.purchaseToken)
    }
}
