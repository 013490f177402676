/*
 * Gives app.model.DocumentWithCategoryAndTags the name DocumentDetailsWithTags within the model
 * package.
 */
package model

typealias DocumentDetailsWithTags = app.model.DocumentWithCategoryAndTags
