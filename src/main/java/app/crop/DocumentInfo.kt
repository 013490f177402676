package app.crop

/**
 * The remembered size and colour of one drawing tool; brushType and type name the same tool id.
 */
class DocumentInfo {
    var type: Int = 0
    var brushType: Int
        get() = type
        set(value) { type = value }
    var size: Float = 0f
    var color: Int = 0
}
