package bindings

/** The shared-access screen's name for the binding of activity_shared_access (ScreenBinding2's base). */
typealias ActivitySharedAccessBinding = app.ui.binding.ScreenBaseBinding
