package app.priority

/** The priority of an event sent through the transport: the transport API's Priority. */
typealias EventPriority = com.google.android.datatransport.Priority
