package app.callback

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager2.widget.ViewPager2
import app.binding.addpage.ViewHelper

/** Kind 5: the ViewHelper target's backward page action; moves its pager one page back. */
class ButtonCallback(@JvmField val target: Any, @JvmField val kind: Int) : AccessibilityViewCommand {
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val pager = (target as ViewHelper).pager as ViewPager2
        if (pager.isUserInputEnabled) pager.setCurrentItem(pager.currentItem - 1, true)
        return true
    }
}
