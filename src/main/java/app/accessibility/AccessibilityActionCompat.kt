package app.accessibility

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/** An accessibility action known only by its framework id (no custom label). */
class AccessibilityActionCompat(actionId: Int) : AccessibilityNodeInfoCompat.AccessibilityActionCompat(actionId, null)
