package app.binding.addpage

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.PopupMenu

/**
 * Secrets (AeroSecret, custom fields through converters): AppDatabase.attachmentDao / secretDao.
 * Built with a context and an anchor view, the same class is the category popup menu.
 */
class CategoryPopupMenu : ConvertingDao {
    private var popup: PopupMenu? = null

    constructor() : super()

    constructor(context: Context, anchor: View) : super() {
        popup = PopupMenu(context, anchor)
    }

    val menuInflater: MenuInflater get() = popup!!.menuInflater

    fun menuInflater(): MenuInflater = menuInflater

    val menu: Menu get() = popup!!.menu

    /** The menu's item click listener. */
    var listener: Any? = null
        set(value) {
            field = value
            popup!!.setOnMenuItemClickListener(value as PopupMenu.OnMenuItemClickListener?)
        }

    fun setOnMenuItemClickListener(listener: PopupMenu.OnMenuItemClickListener) {
        this.listener = listener
    }

    fun show() = popup!!.show()
}
