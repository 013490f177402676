/*
 * Names uri.ParcelableUri as ParcelableUri inside the capture package.
 */
package app.capture

typealias ParcelableUri = uri.ParcelableUri
