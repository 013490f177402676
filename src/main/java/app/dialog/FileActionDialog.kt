package app.dialog

/** The app's bottom sheets: Material's BottomSheetDialog. */
typealias FileActionDialog = com.google.android.material.bottomsheet.BottomSheetDialog
