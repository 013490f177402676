package inputcompat

import android.content.ClipDescription
import android.net.Uri

/** Content a keyboard commits: its uri, description and optional link (before Android N MR1). */
open class InputContentBase(@JvmField val contentUri: Uri?, @JvmField val description: ClipDescription?,
                            @JvmField val linkUri: Uri?)
