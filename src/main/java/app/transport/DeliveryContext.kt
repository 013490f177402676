package app.transport

import app.delivery.DeliveryPriority

/** Where an event goes: the backend name, its extras and the priority it is sent with. */
data class DeliveryContext(val backendName: String, val extras: ByteArray?, val priority: DeliveryPriority) {
    fun withPriority(priority: DeliveryPriority): DeliveryContext = copy(priority = priority)
}
