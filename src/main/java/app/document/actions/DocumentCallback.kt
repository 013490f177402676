package app.document.actions

import androidx.recyclerview.widget.DiffUtil
import app.adapter.ListDiffCallback
import app.data.AeroData
import app.model.Page
import com.google.mlkit.vision.text.Text
import java.util.HashMap
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.DocumentActivity

/**
 * kind decides what t is: 0 is the OCR Text, 2 is the selected items, and 1 or any other value is
 * the pages list.
 */
class DocumentCallback(val activity: DocumentActivity, val kind: Int) : Function1<Any?, Unit> {
    override operator fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                t as Text
                val text = t.text
                val len = text.length
                val cfg = activity.remoteConfig
                // Ten characters or fewer counts as a failed scan, so selection mode and the
                // dialog close without any request.
                if (len <= 10) {
                    activity.showCustomToast(
                        activity.binding.infoLayout,
                        activity.getString(R.string.doc_scan_failed),
                        activity.getString(R.string.doc_scan_failed_message),
                        R.drawable.ic_fingerprint_spoof_red
                    )
                    activity.binding.setSelectionMode(false)
                    activity.dismissDialog()
                } else if (cfg.getBoolean("ai_enabled")) {
                    activity.showProgressDialog(null, activity.getString(R.string.ai_requesting_summary))
                    val map = HashMap<String, String>()
                    // The callable gets prefix + recognized text + suffix, all read from prefs,
                    // under the key "text".
                    map["text"] = cfg.getString("ai_prompt_prefix") + text + cfg.getString("ai_prompt_suffix")
                    activity
                            .functions
                            .getHttpsCallable(cfg.getString("ai_function"))
                            .call(map)
                            .addOnFailureListener(AiFailureListener(activity, t))
                            .continueWith(CallInfoHandler(activity))
                } else {
                    for (entity in AeroData.entities()) {
                        activity.matchEntity(entity, N4.e_2(t))
                    }
                }
            }
            1 -> {
                t as List<Page>?
                if (t != null) {
                    activity.pages = t
                }
            }
            2 -> {
                t as List<Any?>?
                if (t.isNullOrEmpty()) {
                    activity.binding.setEditable(true)
                } else {
                    activity.binding.setEditable(false)
                    activity.selectableItems = t
                    val adapter = activity.fieldAdapter
                    // The diff is calculated before adapter.data is swapped and dispatched after
                    // it.
                    val diff = DiffUtil.calculateDiff(ListDiffCallback(adapter, t, 0))
                    adapter.data = t
                    diff.dispatchUpdatesTo(adapter)
                }
                activity.binding.executePendingBindings()
            }
            else -> {
                t as List<Page>?
                if (t != null) {
                    activity.pages = t
                }
            }
        }
    }
}
