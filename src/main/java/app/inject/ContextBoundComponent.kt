package app.inject

import android.content.Context

/** A component built from a store and a configuration, bound to the application context. */
class ContextBoundComponent(
    @JvmField val store: Store,
    @JvmField val configuration: Configuration,
    @JvmField val context: Context
)
