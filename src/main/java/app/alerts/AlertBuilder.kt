/*
 * Gives alert.AlertBuilder a name in the app.alerts package.
 */
package app.alerts

typealias AlertBuilder = alert.AlertBuilder
