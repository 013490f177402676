package app.drawer

import android.content.Context
import android.graphics.drawable.Drawable
import app.drawable.ArrowDrawable

/** What a drawer toggle needs from the bar that shows its icon. */
interface NavigationToggleDelegate {
    fun setNavigationIcon(iconData: ArrowDrawable, messageId: Int)

    fun setNavigationDescription(messageId: Int)

    fun getDefaultNavigationIcon(): Drawable?

    fun getToolbarContext(): Context

    fun isEnabled(): Boolean
}
