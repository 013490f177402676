/*
 * Lets tasks code refer to app.folder.tasks.FolderResultHandler as FolderResultCallback.
 */
package tasks

typealias FolderResultCallback = app.folder.tasks.FolderResultHandler
