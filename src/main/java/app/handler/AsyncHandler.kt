package app.handler

/** The main-thread dispatcher (HandlerContext) under the name its delayed-task disposal uses. */
typealias AsyncHandler = p6.d_2
