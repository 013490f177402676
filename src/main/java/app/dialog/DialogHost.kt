package app.dialog

/**
 * Base activity of the screens that show dialogs and sheets; compat, host and base DialogHost
 * name the same class. It is the compat activity (h.m_2), so its screens have its obfuscated members.
 */
open class DialogHost : h.m_2()
