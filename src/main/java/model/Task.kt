/*
 * Names app.model.Task2 Task here; CloudTask is the same type.
 */
package model

typealias Task = app.model.Task2
