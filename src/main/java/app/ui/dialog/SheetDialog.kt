package app.ui.dialog

/** The app's bottom sheet: Material's BottomSheetDialog. */
typealias SheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
