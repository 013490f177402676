/*
 * Names app.model.Task2 CloudTask in model; model.Task is the same type.
 */
package model

typealias CloudTask = app.model.Task2
