package app.document.actions

import android.view.animation.AlphaAnimation
import androidx.viewpager2.widget.ViewPager2
import app.adapter.SequenceAdapter
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import java.util.Locale

class PageChangeListener(private val activity: DocumentActivity, private val adapter: SequenceAdapter) :
        ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.currentPage = position
        // The counter is 1-based against adapter.state.size, so position 0 of 5 pages reads "1 of
        // 5".
        activity.binding.titleText.text =
                java.lang.String.format(
                        Locale.US,
                        activity.getString(R.string.page_d_of_d),
                        Integer.valueOf(position + 1),
                        Integer.valueOf((adapter.state as List<*>).size)
                )
        // Clearing restarts the fade on each selection. The title waits 2 s, fades over 1 s, and
        // fillAfter keeps it hidden.
        activity.binding.titleText.clearAnimation()
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.duration = 1000L
        alphaAnimation.startOffset = 2000L
        alphaAnimation.fillAfter = true
        activity.binding.titleText.startAnimation(alphaAnimation)
    }
}
