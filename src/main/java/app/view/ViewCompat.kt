package app.view

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import java.util.WeakHashMap

/** The view helpers ViewHelper uses, handing on to androidx's ViewCompat. */
object ViewCompat {
    @JvmField
    val tagMap = WeakHashMap<View, Any>()

    @JvmStatic
    fun removeAccessibilityAction(view: View, actionId: Int) {
        androidx.core.view.ViewCompat.removeAccessibilityAction(view, actionId)
    }

    @JvmStatic
    fun setImportantForAccessibility(view: View, mode: Int) {
        view.importantForAccessibility = mode
    }

    /** command performs the action when it is an AccessibilityViewCommand. */
    @JvmStatic
    fun addAccessibilityAction(view: View, action: AccessibilityNodeInfoCompat.AccessibilityActionCompat, command: Any?) {
        androidx.core.view.ViewCompat.replaceAccessibilityAction(view, action, null, command as? AccessibilityViewCommand)
    }
}
