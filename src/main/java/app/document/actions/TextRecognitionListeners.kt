package app.document.actions

import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.text.Text
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.DocumentActivity

/** Hands the recognized page text to DocumentCallback (kind 0: extract fields from it). */
class TextRecognizedHandler(private val activity: DocumentActivity, private val kind: Int) : OnSuccessListener<Text> {
    override fun onSuccess(text: Text) = DocumentCallback(activity, kind).invoke(text)
}

/** A failed recognition ends the extraction as a failed AI request does: message, selection off, dialog closed. */
class TextRecognitionFailureListener(private val activity: DocumentActivity, private val kind: Int) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Toast.makeText(activity, activity.getString(R.string.doc_scan_failed), Toast.LENGTH_LONG).show()
        activity.binding.setSelectionMode(false)
        activity.dismissDialog()
    }
}
