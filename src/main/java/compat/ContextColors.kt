/*
 * app.compat.ContextColors, reachable from this package under the same name.
 */
package compat

typealias ContextColors = app.compat.ContextColors
