package app.binding.addpage

/** Secrets (AeroSecret, custom fields through converters): AppDatabase.attachmentDao / secretDao. */
class CategoryPopupMenu : ConvertingDao()
