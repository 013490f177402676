package cloud

import android.content.Intent
import android.view.View
import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity
import tech.cybevel.ixdavan.ui.purchase.PurchaseHistoryActivity

/**
 * The cloud screen's buttons: 0 navigates back, 1 opens the storage upgrade sheet, 2 the purchase
 * history, any other kind shows or hides the storage details.
 */
class CloudClickListener(private val activity: ManageCloudActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> activity.paymentHandler?.show()
            2 -> activity.startActivity(Intent(activity, PurchaseHistoryActivity::class.java))
            else -> activity.binding.setExpanded(!activity.binding.expanded)
        }
    }
}
