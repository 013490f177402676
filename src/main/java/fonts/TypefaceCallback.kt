package fonts

import android.graphics.Typeface

// Told when a requested font has loaded.
interface TypefaceCallback {
    fun onTypefaceLoaded(typeface: Typeface)
}
