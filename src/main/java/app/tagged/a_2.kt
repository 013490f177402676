package app.tagged

/** The class key the holder's Set constructor (kind 0) stores its component under. */
interface a_2
