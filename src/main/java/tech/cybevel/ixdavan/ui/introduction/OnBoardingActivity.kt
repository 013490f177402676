package tech.cybevel.ixdavan.ui.introduction

import app.adapter.ClickDispatcher
import app.adapter.TabFragmentPagerAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import androidx.work.z_2
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import app.binding.addpage.ComponentHolder
import h.m_2
import slides.DocumentLoadCallback
import tech.cybevel.ixdavan.R

/**
 * This class is the activity part of onboarding.
 * It houses the onboarding slides
 */
class OnBoardingActivity : m_2() {

    lateinit var binding: ComponentHolder

    lateinit var onboardingAdapter: TabFragmentPagerAdapter

    /**
     * This takes the position of the slide and update the indicator
     */
    fun updateIndicator(position: Int) {
        // One indicator per adapter tab, so an indicator's index matches the page position it
        // stands for.
        val indicators = arrayOfNulls<View>(onboardingAdapter.tabItems.size)
        // All dots share one params object: 16 by 16 pixels with 8 pixels of margin on every side,
        // so each dot takes 32 pixels along the row.
        val layoutParams = ViewGroup.MarginLayoutParams(16, 16)
        layoutParams.setMargins(8, 8, 8, 8)
        (binding.secondary as LinearLayout).removeAllViews()
        // The row is rebuilt from scratch on every call, so every dot starts inactive and only the
        // current one is set active.
        for (i in indicators.indices) {
            indicators[i] = View(this)
            indicators[i]!!.layoutParams = layoutParams
            indicators[i]?.background = getDrawable(R.drawable.indicator_inactive)
            (binding.secondary as LinearLayout).addView(indicators[i])
        }
        // Highlight the current slide when there are any slides
        val indicatorsIsNotEmpty = (indicators.isNotEmpty())
        if (indicatorsIsNotEmpty) {
            // position must be between 0 and tabItems.size - 1, or this indexing throws.
            indicators[position]?.background = getDrawable(R.drawable.indicator_active)
        }
    }

    /**
     * This is called when the class is created
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_onboarding, null, false)

        // Bind the views; the id of the first missing view is reported
        var missingId = R.id.btn_begin
        // The lookups are nested so each runs only after the previous view was found. missingId is
        // moved forward before each lookup, so the exception names the first view that was null.
        val begin = z_2.i(view, R.id.btn_begin) as MaterialButton?
        if (begin != null) {
            missingId = 2131296536
            val slideIndicator = z_2.i(view, 2131296536) as LinearLayout?
            if (slideIndicator != null) {
                missingId = 2131297143
                val slideViewPager = z_2.i(view, 2131297143) as ViewPager?
                if (slideViewPager != null) {
                    // The binding is built only once all three views exist.
                    binding = ComponentHolder(
                        view as RelativeLayout, begin, slideIndicator,
                        slideViewPager, 10
                    )
                    setContentView(view)

                    // Read the signed-in user; the result is not used here
                    FirebaseAuth.getInstance().currentUser

                    // Setup Adapter
                    onboardingAdapter = TabFragmentPagerAdapter(supportFragmentManager)
                    (binding.tertiary as ViewPager).adapter = onboardingAdapter
                    // The first page's indicators are drawn here. The page change listener is
                    // attached afterwards and covers later page changes.
                    updateIndicator(defaultPage)
                    (binding.tertiary as ViewPager).addOnPageChangeListener(DocumentLoadCallback(this))

                    // Implement button click
                    (binding.primary as MaterialButton).setOnClickListener(
                        ClickDispatcher(this, 7))
                    return
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }


    /**
     * This is used to define a default
     */
    companion object {
        /**
         * Index of the first slide, used to draw the indicators before any page change.
         */
        const val defaultPage = 0
    }
}
