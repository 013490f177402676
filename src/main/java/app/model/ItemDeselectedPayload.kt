/*
 * Gives the deselection payload class a name in the model package.
 */
package app.model

typealias ItemDeselectedPayload = app.imagepicker.ItemDeselectedPayload
