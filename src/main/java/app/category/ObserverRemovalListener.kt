/*
 * When a dialog is dismissed, calls j with the stored G_2 on the document DAO's live data of the
 * host activity. The Int picks the host type: 0 and 1 cast the host to MainActivity and use
 * getMainViewModel(), while any other value casts it to GalleryScanActivity and uses its
 * viewModel.
 */
package app.category

import android.content.DialogInterface
import androidx.lifecycle.G_2
import app.ads.BaseAdActivity
import tech.cybevel.ixdavan.ui.autoscan.GalleryScanActivity
import tech.cybevel.ixdavan.ui.main.MainActivity

class ObserverRemovalListener(
    private val categoryDialog: BaseAdActivity,
    private val captureJob: G_2,
    private val mainViewModel: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        val pendingCapture = captureJob
        val hostActivity = categoryDialog
        if (mainViewModel != 0) {
            if (mainViewModel != 1) {
                // If the host is not a GalleryScanActivity for this value, the cast throws
                // ClassCastException.
                val mainActivity = hostActivity as GalleryScanActivity
                mainActivity.viewModel.documentDao.getLiveData().j(pendingCapture)
            } else {
                val mainActivity = hostActivity as MainActivity
                mainActivity.getMainViewModel().documentDao.getLiveData().j(pendingCapture)
            }
        } else {
            val mainActivity = hostActivity as MainActivity
            mainActivity.getMainViewModel().documentDao.getLiveData().j(pendingCapture)
        }
    }
}
