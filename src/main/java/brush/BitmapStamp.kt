package brush

import android.graphics.Bitmap

/** A brush stamp drawn from a bitmap. */
class BitmapStamp(val bitmap: Bitmap)
