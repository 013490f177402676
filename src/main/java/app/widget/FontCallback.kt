package app.widget

/** Told when a font finished loading or failed: the core library's ResourcesCompat.FontCallback. */
typealias FontCallback = androidx.core.content.res.ResourcesCompat.FontCallback
