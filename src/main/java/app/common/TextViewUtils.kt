/*
 * Sets a TextView's text through a static call that Java code can use.
 */
package app.common

import android.widget.TextView

object TextViewUtils {
    @JvmStatic
    fun bindText(view: TextView, text: CharSequence?) {
        view.text = text
    }
}
