package dialog

// The bottom sheet that holds the file actions (move, copy, import into a category).
typealias FileActionDialog = i3.e_2
