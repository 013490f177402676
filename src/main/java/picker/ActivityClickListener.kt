package picker

// The image picker's toolbar and done-button clicks.
typealias ActivityClickListener = app.imagepicker.PickerActionListener
