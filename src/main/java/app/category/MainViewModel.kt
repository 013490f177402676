package app.category

import tech.cybevel.ixdavan.ui.main.MainActivity

/** The home screen's view model goes by this name in app.category; home.MainViewModel extends it. */
typealias MainViewModel = DocumentViewModel

/** The home screen's view model, read as a property (MainActivity.getMainViewModel()). */
val MainActivity.mainViewModel: home.MainViewModel
    get() = getMainViewModel()
