package app.defaults

/** The default no-argument callback: does nothing. */
object Defaults : () -> Any? {
    override fun invoke(): Any? = Unit
}
