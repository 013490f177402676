package app.callbacks

/** The document screen's swipe host (SwipeActionCallback.documentHost), written once as TaggedHolder. */
typealias SwipeListener = app.tagged.TaggedHolder
