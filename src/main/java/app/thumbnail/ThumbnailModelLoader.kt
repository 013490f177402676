package app.thumbnail

import android.content.Context

// The document thumbnail loader: its fetchers read the app context from it for the cache dirs.
open class ThumbnailModelLoader(@JvmField val context: Context)
