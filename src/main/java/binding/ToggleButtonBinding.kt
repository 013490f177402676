package binding

/** The tag screen's name for the category picker sheet's binding (list and button). */
typealias ToggleButtonBinding = app.ui.binding.ToggleButtonBinding2
