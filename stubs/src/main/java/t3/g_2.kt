// Stands in for the size of com.google.android.material's ExtendedFloatingActionButton (obfuscated
// name): s and d the start and end padding, the width, height and layout params.
package t3

import android.view.ViewGroup

interface g_2 {
    fun s(): Int

    fun d(): Int

    fun getWidth(): Int

    fun getHeight(): Int

    fun getLayoutParams(): ViewGroup.LayoutParams
}
