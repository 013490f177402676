/*
 * Gives app.document.actions.ResultHandler the name CapturedAction inside app.common.
 */
package app.common

typealias CapturedAction = app.document.actions.ResultHandler
