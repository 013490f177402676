package app.sheet

/** The account sheet that opened a secondary account dialog; closed once that account is saved. */
interface AccountSheet {
    fun dismissSheet()
}
