package app.adapter

/**
 * A confirmation dialog's outcome: [action] is what runs when the user confirms (ClickDispatcher
 * kind 5).
 */
class ConfirmDialog(@JvmField val action: () -> Unit)
