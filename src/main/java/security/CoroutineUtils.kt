package security

// The purchase signature check.
typealias CoroutineUtils = util.CoroutineUtils
