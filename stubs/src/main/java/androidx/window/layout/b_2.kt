// Stands in for the window extension's layout callback: a tells it an activity's new layout.
package androidx.window.layout

import android.app.Activity

interface b_2 {
    fun a(parent: Activity, model: D_2?)
}
