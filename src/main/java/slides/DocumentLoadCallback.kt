package slides

import androidx.viewpager.widget.ViewPager
import tech.cybevel.ixdavan.ui.introduction.OnBoardingActivity

/** Moves the onboarding page indicator with the pager. */
class DocumentLoadCallback(private val activity: OnBoardingActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        activity.updateIndicator(position)
    }
}
