package app.ui.listeners

/**
 * What FocusChangeHandler kind 0 serves: a view state that is applied again, as it now stands,
 * whenever the view's focus changes.
 */
interface ConstraintHolder {
    fun currentState(): Boolean

    fun applyState(state: Boolean)
}
