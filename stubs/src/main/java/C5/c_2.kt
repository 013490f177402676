// Stands in for an image compressor's default constraint (obfuscated name): at most width x height,
// written in format at quality.
package C5

import android.graphics.Bitmap

class c_2(@JvmField val width: Int, @JvmField val height: Int, @JvmField val format: Bitmap.CompressFormat,
          @JvmField val quality: Int)
