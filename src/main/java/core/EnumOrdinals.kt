package core

object EnumOrdinals {
    /** The branch a brush preset selects: presets 0 to 6 select their own branch, others none (-1). */
    @JvmStatic
    fun ordinal(brush: Int): Int = if (brush in 0..6) brush else -1
}
