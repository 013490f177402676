package app.model

// Other names the code gives the same rows.
typealias Tag = AeroTag
typealias SecurityQuestion = AeroSecure
typealias Task = AeroTask
typealias Task2 = AeroTask
typealias TaskRecord = AeroTask
typealias Category = AeroCategory
typealias CategoryEntity = AeroCategory
typealias Document = AeroDocument
typealias DocumentEntity = AeroDocument
typealias FieldEntity = AeroField
typealias AccountInfo = SecretAccount
