package app.ui.dialog

/** The app's bottom sheet: Material's BottomSheetDialog (as i3.e_2, the sheet the list observers take). */
typealias SheetDialog = i3.e_2
