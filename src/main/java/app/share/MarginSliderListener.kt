/*
 * Saves a slider's value as the template image margin when the user releases the slider.
 */
package app.share

import com.google.android.material.slider.Slider
import tech.cybevel.ixdavan.ui.share.TemplateShareActivity

class MarginSliderListener(private val docId: String?, private val activity: TemplateShareActivity, private val name: String?) : Slider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: Slider) {}

    override fun onStopTrackingTouch(slider: Slider) {
        // With a null docId the release is ignored and the template stays unchanged.
        if (docId != null) {
            activity.template.let {
                it.imageMargin = slider.value
                activity.updateTemplate(it, name, docId)
            }
        }
    }
}
