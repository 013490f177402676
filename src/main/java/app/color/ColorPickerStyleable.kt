package app.color

/** The colour picker's styleable: 13 attributes read by index (density 3, initial colour 4, renderer 12, ...). */
object ColorPickerStyleable {
    @JvmField
    val attrs = IntArray(13)
}
