package app.function

/** Maps one value to another. */
interface MapFunction {
    fun transform(o: Any?): Any?
}
