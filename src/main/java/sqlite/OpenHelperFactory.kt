package sqlite

/** Builds the open helper of a database from its configuration. */
interface OpenHelperFactory {
    fun create(params: OpenHelperConfig): OpenHelper
}
