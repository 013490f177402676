package app.model.storage

// The class whose constants ImageConstants copies: the print template's scale and orientation values.
typealias DocumentInsertionAdapter = Template
