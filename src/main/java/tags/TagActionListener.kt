/*
 * Gives app.tags.async.TagCallbacks the second name TagActionListener in the tags package.
 */
package tags

typealias TagActionListener = app.tags.async.TagCallbacks
