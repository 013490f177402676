package app.binding.addpage

/** Notes (AeroNote, JSON columns through converters): AppDatabase.tagDao. */
class SelectedColorUpdater : MatrixPointPair()
