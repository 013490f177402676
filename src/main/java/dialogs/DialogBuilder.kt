/*
 * Makes alert.AlertBuilder usable in the dialogs package as DialogBuilder.
 */
package dialogs

typealias DialogBuilder = alert.AlertBuilder
