/*
 * Three fixed states, FETCHING, IDLE and SUCCESS, are singleton objects of a sealed class, so a
 * when over them can be exhaustive.
 */
package tech.cybevel.imagepicker.model

sealed class CallbackStatus {
    object FETCHING : CallbackStatus()
    object IDLE : CallbackStatus()
    object SUCCESS : CallbackStatus()
}
