/*
 * Shows a snackbar on MainActivity, anchored to the coordinator and ad container, with a title,
 * message and icon chosen by kind. Kinds 0 and 1 show purchase_deferred with the cancelled
 * message. Kind 2 shows the try-again-later message. Kind 3 turns selection mode off and reports
 * that ad removal was applied. Any other kind turns selection mode on and reports an unverified
 * purchase. It touches activity views, so it must run on the main thread.
 */
package app.category

import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.main.MainActivity

class PurchaseMessageRunnable(private val activity: MainActivity, private val kind: Int) :
    Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity = activity
                activity.showCustomSnackbar(
                    activity.binding.coordinator,
                    activity.binding.adViewContainer,
                    activity.getString(R.string.purchase_deferred),
                    activity.getString(R.string.you_ve_cancelled_the_purchase),
                    R.drawable.btn_check_default
                )
            }

            // Same output as kind 0; both constants give the cancelled message.
            1 -> {
                val activity2 = activity
                activity2.showCustomSnackbar(
                    activity2.binding.coordinator,
                    activity2.binding.adViewContainer,
                    activity2.getString(R.string.purchase_deferred),
                    activity2.getString(R.string.you_ve_cancelled_the_purchase),
                    R.drawable.btn_check_default
                )
            }

            2 -> {
                val activity3 = activity
                activity3.showCustomSnackbar(
                    activity3.binding.coordinator,
                    activity3.binding.adViewContainer,
                    activity3.getString(R.string.purchase_deferred),
                    activity3.getString(R.string.please_try_again_later),
                    R.drawable.btn_check_default
                )
            }

            3 -> {
                // Kind 3 alone sets selection mode to false, and it alone uses the camera icon and
                // the purchase_pending_finished title.
                activity.binding.setSelectionMode(false)
                val activity4 = activity
                activity4.showCustomSnackbar(
                    activity4.binding.coordinator,
                    activity4.binding.adViewContainer,
                    activity4.getString(R.string.purchase_pending_finished),
                    activity4.getString(R.string.ad_removal_has_been_applied),
                    R.drawable.ic_photo_camera
                )
            }

            else -> {
                val activity5 = activity
                // This branch covers every kind outside 0 to 3, including negative kinds. It sets
                // selection mode to true, the opposite of kind 3.
                activity5.binding.setSelectionMode(true)
                val mainActivity = activity
                mainActivity.showCustomSnackbar(
                    mainActivity.binding.coordinator,
                    mainActivity.binding.adViewContainer,
                    mainActivity.getString(R.string.purchase_deferred),
                    mainActivity.getString(R.string.purchase_of_item_is_not_verified),
                    R.drawable.btn_check_default
                )
            }
        }

    }
}
