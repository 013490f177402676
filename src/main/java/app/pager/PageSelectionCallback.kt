package app.pager

import androidx.viewpager2.widget.ViewPager2
import app.crop.EditorResultHandler
import tech.cybevel.ixdavan.ui.edit.EditingActivity

/** Kind 1: the editor's page pager; a page swiped to becomes the selected page. */
class PageSelectionCallback(val owner: Any, val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        EditorResultHandler(owner as EditingActivity, 2).invoke(position)
    }
}
