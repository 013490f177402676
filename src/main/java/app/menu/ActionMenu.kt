package app.menu

/** The menu a popup menu inflates into. */
typealias ActionMenu = androidx.appcompat.view.menu.MenuBuilder
