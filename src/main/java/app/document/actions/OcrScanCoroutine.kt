package app.document.actions

import app.coroutines.ResumeScheduler
import app.util.captureViewBitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import tech.cybevel.ixdavan.ui.document.DocumentActivity

class OcrScanCoroutine(private val activity: DocumentActivity) {
    suspend fun run(): Text {
        // Suspends until the context's scheduler resumes the continuation, then captures the page
        suspendCancellableCoroutine<Unit> { continuation ->
            ResumeScheduler.of(continuation.context).schedule(continuation)
        }
        // Capture and recognition happen only after the scheduler resumes the coroutine.
        val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        try {
            // Only the pager's first child view is rendered.
            val bitmap = activity.binding.viewPager.getChildAt(0).captureViewBitmap()
            // await suspends until the ML Kit task finishes and throws its failure.
            return recognizer.process(InputImage.fromBitmap(bitmap, 0)).await()
        } finally {
            recognizer.close()
        }
    }
}
