package app.document.actions

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.Toast
import app.ui.click.ClickDispatcher
import app.ui.binding.ProgressBinding
import app.dialog.FileActionDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.DocumentActivity

class TextScanCoroutine(private val activity: DocumentActivity) {
    suspend fun run() {
        val binding = ProgressBinding.inflate(activity.getLayoutInflater())
        val dialog = FileActionDialog(activity)
        binding.toolbar.title = "Scanning for text..."
        binding.setChecked(true)
        dialog.setContentView(binding.getRoot())
        dialog.show()
        try {
            // Capture and OCR run on the IO dispatcher while the dialog stays shown in its checked
            // progress state.
            val result = withContext(Dispatchers.IO) {
                OcrScanCoroutine(activity).run()
            }
            binding.setChecked(false)
            val tv = binding.label
            activity.binding.setReady(false)
            // Empty text closes the dialog with a toast. Any other text stays in the dialog.
            if (result.text.length > 0) {
                binding.toolbar.title = activity.getString(R.string.text_extracted)
                tv.text = result.text
                // Mask 1 is Linkify.WEB_URLS, so only web addresses become links.
                Linkify.addLinks(tv, 1)
                tv.movementMethod = LinkMovementMethod.getInstance()
                binding.actionButton.setOnClickListener(ClickDispatcher(9, result, activity))
            } else {
                dialog.dismiss()
                Toast.makeText(activity, activity.getString(R.string.no_text_detected), Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            dialog.dismiss()
            Toast.makeText(activity, activity.getString(R.string.text_not_extracted), Toast.LENGTH_LONG).show()
            activity.binding.setReady(false)
        }
    }
}
