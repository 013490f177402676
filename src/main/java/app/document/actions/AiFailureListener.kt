package app.document.actions

import android.widget.Toast
import app.data.AeroData
import com.google.android.gms.tasks.OnFailureListener
import com.google.mlkit.vision.text.Text
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.DocumentActivity

class AiFailureListener(
    private val activity: DocumentActivity,
    private val text: Text
) : OnFailureListener {
    override fun onFailure(exception: java.lang.Exception) {
        // With ai_fallback on, a failed callable still applies every entity to the OCR text, so
        // the user gets local results instead of an error.
        if (activity.remoteConfig.getBoolean("ai_fallback")) {
            for (entity in AeroData.entities()) {
                activity.matchEntity(entity, N4.e_2(text))
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.summary_error), Toast.LENGTH_LONG).show()
            activity.binding.setSelectionMode(false)
            activity.dismissDialog()
        }
    }
}
