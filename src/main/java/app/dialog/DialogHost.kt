package app.dialog

import androidx.appcompat.app.AppCompatActivity

/**
 * Base activity of the screens that show dialogs and sheets; compat, host and base DialogHost
 * name the same class.
 */
open class DialogHost : h.m_2()
