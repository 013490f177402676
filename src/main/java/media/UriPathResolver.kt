/*
 * Gives app.util.UriPathResolver the name UriPathResolver within the media package.
 */
package media

typealias UriPathResolver = app.util.UriPathResolver
