package app.pdf.export

// The callers name the two export outcomes after their files.
typealias SuccessResult = Success
typealias ErrorResult = Error
