package app.ui.click

/**
 * The binding ClickDispatcher kind 0 takes: a list screen's binding whose retry click runs the
 * given listener and then sets state 1 (loading), written once as app.ui.binding.ScreenBaseBinding.
 */
typealias CloudAccountSwitchBinding = app.ui.binding.ScreenBaseBinding
