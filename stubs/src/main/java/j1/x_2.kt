// Stands in for the item-touch gesture listener of androidx.recyclerview (obfuscated name): the
// platform's SimpleOnGestureListener.
package j1

import android.view.GestureDetector

open class x_2 : GestureDetector.SimpleOnGestureListener()
