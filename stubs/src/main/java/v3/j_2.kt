// Stands in for the accessibility delegate NavigationMenuPresenter's adapter sets on each row
// (obfuscated name): the row is reported as a collection item whose index leaves out the
// separators (type 2) and the header (type 3) listed before it.
package v3

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class j_2(
    private val adapter: j1.M_2,
    private val position: Int,
    private val isHeading: Boolean,
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        var index = position
        for (i in 0 until position) {
            val type = adapter.e(i)
            if (type == 2 || type == 3) index--
        }
        info.setCollectionItemInfo(
            AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(index, 1, 1, 1, isHeading, host.isSelected)
        )
    }
}
