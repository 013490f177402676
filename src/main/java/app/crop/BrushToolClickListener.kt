package app.crop

import android.view.View
import loaders.BrushFactory
import tech.cybevel.ixdavan.ui.edit.DrawActivity

/**
 * Click listener for the brush tool buttons. [brushType] is the button's index.
 *
 * Tapping a tool that is not active selects it and builds its brush config from the
 * tool's stored size and color. Tapping the active tool again calls [DrawActivity.showBrushDialog].
 */
class BrushToolClickListener(
    val activity: DrawActivity,
    val brushesRepository: BrushFactory,
    val brushType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val drawActivity = activity
        val repository = brushesRepository

        // Each button index selects a fixed brush id
        when (brushType) {
            0 -> selectBrush(drawActivity, repository, 5)
            1 -> selectBrush(drawActivity, repository, 6)
            2 -> selectBrush(drawActivity, repository, 7)
            3 -> selectBrush(drawActivity, repository, 1)
            4 -> selectBrush(drawActivity, repository, 2)
            5 -> selectBrush(drawActivity, repository, 3)
            else -> selectBrush(drawActivity, repository, 4)
        }
    }

    /**
     * A missing view state counts as type 0, which no button maps to, so the first tap on any tool
     * always switches instead of opening the dialog.
     */
    private fun selectBrush(activity: DrawActivity, brushesRepository: BrushFactory, brushId: Int) {
        val viewerBinding = activity.binding
        val currentState = viewerBinding.viewState
        val currentBrush = currentState?.type ?: 0

        if (currentBrush != brushId) {
            // Switch to this brush
            val iterator = activity.toolItems.iterator()
            var item: DocumentInfo? = null
            while (iterator.hasNext()) {
                val candidate = iterator.next()
                // A null entry in toolItems throws here.
                if (candidate!!.type != brushId) continue
                item = candidate
                break
            }

            // Must come before the size and color reads below, which read this new view state. If
            // no tool item has this type, the state becomes null and those `!!` reads throw.
            viewerBinding.setViewState(item)

            val aeroDrawingContext = activity.aeroDrawingContext
            val brushConfig = brushesRepository.createBrush(brushId)
            val sizeState = activity.binding.viewState
            val size = sizeState?.size
            brushConfig.setSize(size!!)

            val colorState = activity.binding.viewState
            val color = colorState?.color
            brushConfig.colorValue = color!!

            // Only assigned once size and color are set, so the drawing context never holds a
            // half-built config.
            aeroDrawingContext.brushConfig = brushConfig
        } else {
            // Same brush tapped again: show brush dialog
            activity.showBrushDialog()
        }
    }
}
