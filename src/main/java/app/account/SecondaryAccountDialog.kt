package app.account

import androidx.fragment.app.DialogFragment

/** The dialog that saves a secondary account; [listener] refreshes the accounts shown once it is saved. */
open class SecondaryAccountDialog(@JvmField val listener: Listener) : DialogFragment() {
    interface Listener {
        fun refresh()
    }
}
