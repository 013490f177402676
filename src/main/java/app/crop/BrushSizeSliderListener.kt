/*
 * Applies a slider value as the brush size in three places: the drawing context's brush config,
 * the dialog binding and its preview, and the tool item whose type matches the current view
 * state's type. That item is then set again as the view state so the viewer binding reflects the
 * new size.
 */
package app.crop

import app.ui.binding.BrushSizeBinding
import com.google.android.material.slider.Slider
import tech.cybevel.ixdavan.ui.edit.DrawActivity

/**
 * Value listener for the brush size slider in the brush dialog. Applies the new size to the
 * current brush config, the dialog preview and the selected tool item.
 */
class BrushSizeSliderListener(
    val activity: DrawActivity,
    val dialogBinding: BrushSizeBinding
) : Slider.OnChangeListener {
    /**
     * fromUser is ignored, so values set from code are applied the same way as user drags.
     */
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) = onSliderValueChanged(slider, value)

    fun onSliderValueChanged(slider: Any, value: Float) {
        val slider = slider as Slider
        val drawActivity = activity
        val binding = dialogBinding

        val aeroDrawingContext = drawActivity.aeroDrawingContext
        aeroDrawingContext.brushConfig.setSize(value)

        binding.setBrushSize(value)

        val aeroDrawingContext1 = drawActivity.aeroDrawingContext
        val brushConfig = aeroDrawingContext1.brushConfig
        binding.preview.setBrushConfig(brushConfig)

        val iterator = drawActivity.toolItems.iterator()
        var item: DocumentInfo? = null
        while (iterator.hasNext()) {
            val candidate = iterator.next()
            val type = candidate!!.type
            val viewerBinding = drawActivity.binding
            val viewState = viewerBinding.viewState
            // A null view state counts as type 0. The loop stops at the first tool item with a
            // matching type.
            if (type != (viewState?.type ?: 0)) continue
            item = candidate
            break
        }

        // If no tool item matches, item stays null, no size is stored and the view state is then
        // set to null.
        item?.size = value

        val viewerBinding = drawActivity.binding
        viewerBinding.setViewState(item)
    }
}
