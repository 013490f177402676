package app.scanner

// The scanner screen's view model.
typealias ScanViewModel = ScannerViewModel
