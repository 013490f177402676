package app.dialog

/** The bottom sheet the file and category actions show in: Material's BottomSheetDialog. */
typealias FileActionDialog = com.google.android.material.bottomsheet.BottomSheetDialog
