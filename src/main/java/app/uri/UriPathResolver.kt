package app.uri

typealias UriPathResolver = app.util.UriPathResolver
