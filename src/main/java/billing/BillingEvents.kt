package billing

import k2.h_2

/** One logged billing event: why (reason), for which call (type) and its result. */
class BillingEvents(val reason: Int, val type: Int, val result: h_2) {
    override fun toString() = "reason=$reason type=$type code=${result.a} ${result.b}"

    companion object {
        @JvmStatic
        fun create(reason: Int, type: Int, result: h_2) = BillingEvents(reason, type, result)
    }
}
