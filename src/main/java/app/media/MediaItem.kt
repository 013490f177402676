package app.media

/** A scanned or shared page image: the scan result's page (uri.ParcelableUri). */
typealias MediaItem = uri.ParcelableUri
