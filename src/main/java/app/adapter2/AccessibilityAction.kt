package app.adapter2

/**
 * A screen's item-action callback: kind says which screen target is and which of its actions runs
 * (22 the gallery scan's media list, 29 the filter strip, 5 the view helper's type ids).
 */
class AccessibilityAction(@JvmField val target: Any, @JvmField val kind: Int)
