/*
 * When a drag on the slider ends, the image is reloaded for the current page state with the slider
 * value truncated to Int. Starting a drag does nothing.
 */
package app.crop

import com.google.android.material.slider.Slider
import tech.cybevel.ixdavan.ui.edit.FilterActivity

class SliderChangeListener(val activity: FilterActivity): Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
    }

    override fun onStopTrackingTouch(slider: Slider) {
        activity.pageState?.run {
            FilterActivity.loadImage(activity, this, slider.value.toInt())
        }
    }

}
