/*
 * Builds SupportActivity and checks the FAQ list, which is filled from the Remote Config parameter
 * faq. The first test loads the app's XML defaults and waits for them to apply before starting the
 * screen. The second test sets a one-entry JSON list whose entry has only a question.
 */
package tech.cybevel.ixdavan.ui.support

import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.cybevel.ixdavan.R

/** The FAQ screen: the list comes from Remote Config's "faq" (the launcher sets the defaults first), and the spinner stops. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    @Test
    fun faqLoadsAndRefreshStops() {
        val config = FirebaseRemoteConfig.getInstance()
        // setDefaultsAsync returns a Task; the loop below idles the looper for up to 10 seconds
        // until the Task completes.
        val set = config.setDefaultsAsync(R.xml.remote_config_defaults)
        val end = System.currentTimeMillis() + 10000
        while (!set.isComplete && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.binding.refreshLayout.isRefreshing)
        // The XML defaults yield exactly one FAQ row.
        assertEquals(1, activity.binding.recyclerView.adapter!!.itemCount)
    }

    /** A question whose answer is missing from the "faq" list is still listed. */
    @Test
    fun faqQuestionWithoutAnswerIsListed() {
        // A JSON array holding a single object with a question and no answer.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("faq" to """[{"question":"Can I scan receipts?"}]"""))
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        val list = tech.cybevel.ixdavan.ui.laidOut(activity.binding.recyclerView)
        // The first laid-out row is a BannerViewHolder, whose tvQuestion shows the question.
        val row = list.getChildViewHolder(list.getChildAt(0)) as app.adapter.BannerViewHolder
        assertEquals("Can I scan receipts?", row.binding.tvQuestion.text.toString())
    }
}
