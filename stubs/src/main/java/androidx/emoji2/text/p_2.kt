// Stands in for emoji2's FontRequestMetadataLoader (obfuscated name; emoji2 is not served): the
// context and the font request an emoji font would be loaded with.
package androidx.emoji2.text

import android.content.Context

class p_2(context: Context, @JvmField val request: i5.b_2) {
    @JvmField
    val context: Context = context.applicationContext
}
