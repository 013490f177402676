/*
 * Describes where events go: backend name, priority and extras. builder() returns a Builder whose
 * setters chain. build copies its three fields into a new TransportTarget.
 */
package app.context

import app.priority.PriorityMapping

/** Where and how events are sent: the backend's name, the priority and its extras. */
class TransportTarget(@JvmField val backendName: String?, @JvmField val priority: PriorityMapping?,
                      @JvmField val extras: ByteArray?) {

    class Builder {
        private var backendName: String? = null
        private var priority: PriorityMapping? = null

        /**
         * The extras are set through this public field rather than a setter, and build passes them
         * on as extras.
         */
        @JvmField
        var secondary: ByteArray? = null

        fun setBackendName(name: String?) = apply { backendName = name }

        fun setPriority(value: PriorityMapping) = apply { priority = value }

        /**
         * Fields never set stay null in the result.
         */
        fun build() = TransportTarget(backendName, priority, secondary)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
