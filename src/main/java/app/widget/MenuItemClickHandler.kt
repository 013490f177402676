package app.widget

import androidx.appcompat.widget.PopupMenu

// Handles a tapped item of a popup menu.
interface MenuItemClickHandler : PopupMenu.OnMenuItemClickListener
