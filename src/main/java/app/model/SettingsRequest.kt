package app.model

/** The row the settings DAO (AppDatabase.syncDao, the AeroTask DAO) saves (settingsSaveContinuation). */
typealias SettingsRequest = AeroTask
