package app.inject

import android.content.Context

/** Provides the context held by its module. */
class ContextProvider(@JvmField val module: ContextModule)

class ContextModule(@JvmField val context: Context?)
