// Stands in for RecyclerView's package-private dispatchChildDetached (obfuscated name r), as the
// app's copy of RecyclerView's child helper callback calls it on a child being removed.
package androidx.recyclerview.widget

import android.view.View

fun RecyclerView.r(child: View) = dispatchChildDetached(child)
