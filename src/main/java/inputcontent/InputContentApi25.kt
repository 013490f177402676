package inputcontent

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

/** Content a keyboard commits, held as the platform's InputContentInfo (Android N MR1 and later). */
class InputContentApi25(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
    @JvmField
    val info = InputContentInfo(contentUri!!, description!!, linkUri)
}
