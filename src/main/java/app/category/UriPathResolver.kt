/*
 * Makes app.util.UriPathResolver reachable under the app.category package as well.
 */
package app.category

typealias UriPathResolver = app.util.UriPathResolver
