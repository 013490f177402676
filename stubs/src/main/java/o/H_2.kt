// Stands in for appcompat's API 16 view-tree helper (obfuscated name): a = removeOnGlobalLayoutListener.
package o

import android.view.ViewTreeObserver

object H_2 {
    @JvmStatic
    fun a(observer: ViewTreeObserver, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        observer.removeOnGlobalLayoutListener(listener)
    }
}
