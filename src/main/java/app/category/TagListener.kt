package app.category

import tech.cybevel.ixdavan.ui.main.MainActivity

/** Handles taps on the tag rows of the main screen. */
class TagListener(@JvmField val activity: MainActivity)
