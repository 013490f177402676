package app.enums

/** The entries of an enum class, in declaration order. */
interface EnumEntries<E> : List<E>
