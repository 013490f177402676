package app.delivery

/** How urgently an event is sent; events are loaded per priority, in this order. */
enum class DeliveryPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
