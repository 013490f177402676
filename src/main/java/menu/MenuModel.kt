package menu

/** A menu's model (the items a popup or navigation menu is inflated into): appcompat's MenuBuilder. */
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
