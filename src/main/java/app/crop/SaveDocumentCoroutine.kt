package app.crop

import tech.cybevel.ixdavan.ui.edit.EditingActivity

/** Saves the existing document being edited (SaveDocumentTask). */
class SaveDocumentCoroutine(private val activity: EditingActivity) {
    suspend fun run() = SaveDocumentTask(activity).invoke()
}
