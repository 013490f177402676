/*
 * Gives alert.AlertBuilder a second name in this package.
 */
package alerts

typealias AlertBuilder = alert.AlertBuilder
