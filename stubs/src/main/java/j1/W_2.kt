// Stands in for androidx.recyclerview.widget.RecyclerView.LayoutParams (obfuscated name).
package j1

import androidx.recyclerview.widget.RecyclerView

open class W_2(width: Int, height: Int) : RecyclerView.LayoutParams(width, height)
