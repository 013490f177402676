package menus

/** The same menu model as menu.MenuModel. */
typealias MenuModel = menu.MenuModel
