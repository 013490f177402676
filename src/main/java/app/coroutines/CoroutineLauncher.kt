/*
 * Gives tasks.TaskLauncher the name CoroutineLauncher in this package.
 */
package app.coroutines

typealias CoroutineLauncher = tasks.TaskLauncher
