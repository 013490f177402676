/*
 * Names app.ui.ColorRenderer as ColorRenderer for code in app.render.
 */
package app.render

typealias ColorRenderer = app.ui.ColorRenderer
