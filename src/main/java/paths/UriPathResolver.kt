/*
 * The same app.util.UriPathResolver as media.UriPathResolver, named here in paths.
 */
package paths

typealias UriPathResolver = app.util.UriPathResolver
