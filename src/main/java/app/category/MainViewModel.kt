package app.category

import tech.cybevel.ixdavan.ui.main.MainActivity

/** The home screen's view model, as the category dialogs name it (it extends DocumentViewModel). */
typealias MainViewModel = home.MainViewModel

/** The home screen's view model, read as a property (MainActivity.getMainViewModel()). */
val MainActivity.mainViewModel: home.MainViewModel
    get() = getMainViewModel()
