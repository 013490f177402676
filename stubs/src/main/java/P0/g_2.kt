// Stands in for emoji2's EmojiTextViewHelper (obfuscated name): a is the text view it helps. The
// emoji2 views helper is not on the class path, so it does no more than keep the view.
package P0

import android.widget.TextView

class g_2(@JvmField val a: TextView?)
