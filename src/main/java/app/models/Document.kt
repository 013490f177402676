/*
 * Names app.model.AeroDocument as Document for code in app.models.
 */
package app.models

typealias Document = app.model.AeroDocument
