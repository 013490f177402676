package billing

import k2.h_2

/** The billing results the connection reports itself, without asking the store. */
object BillingResponseCodes {
    @JvmField
    val disconnected = h_2(-1, "Service connection is disconnected.")

    @JvmField
    val timeout = h_2(-3, "Timeout communicating with service.")

    @JvmField
    val internalError = h_2(6, "An internal error occurred.")
}
