package app.cloud

import app.render.ColorRenderer
import utils.AeroUtils
import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity

/**
 * Items of view type 1 get a wider span, 3 on tablets and 2 otherwise; every other item takes a
 * single span.
 */
class CloudSpanSizeLookup(private val activity: ManageCloudActivity) : ColorRenderer(3, false) {
    override fun getSpanSize(position: Int): Int {
        return if (activity.adapter.getItemViewType(position) == 1)
            if (AeroUtils.isTablet(activity)) 3 else 2
        else
            1
    }

}
