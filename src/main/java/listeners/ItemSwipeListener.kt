package listeners

/** The secret list's swipe host (SwipeActionCallback.secretHost), written once as TaggedDelegate. */
typealias ItemSwipeListener = app.delegate.TaggedDelegate
