package app.priority

/** An event's delivery priority, stored by its ordinal. */
enum class PriorityMapping {
    DEFAULT, VERY_LOW, HIGHEST;

    companion object {
        @JvmStatic
        fun fromInt(value: Int): PriorityMapping =
            entries.getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")
    }
}
