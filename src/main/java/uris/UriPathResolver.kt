/*
 * Gives app.util.UriPathResolver the name UriPathResolver in this package.
 */
package uris

typealias UriPathResolver = app.util.UriPathResolver
