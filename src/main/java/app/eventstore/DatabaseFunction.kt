package app.eventstore

/** A step run against the event store's open database (the store hands in its SQLiteDatabase). */
interface DatabaseFunction {
    fun applyTo(input: Any?): Any?
}
