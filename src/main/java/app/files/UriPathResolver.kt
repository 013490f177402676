/*
 * Makes app.util.UriPathResolver usable under the app.files package.
 */
package app.files

typealias UriPathResolver = app.util.UriPathResolver
