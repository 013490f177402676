package app.ui.binding

// The account dropdown row binding (the data binder maps its layout to this class).
typealias ListItemAccountDropdownBinding = bindings.ListItemAccountDropdownBinding
