/*
 * Gives tasks.TaskLauncher the name CoroutineLauncher within the launcher package.
 */
package launcher

typealias CoroutineLauncher = tasks.TaskLauncher
