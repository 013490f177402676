/*
 * Names uri.ParcelableGroup as ParcelableGroup for code in app.scanner.
 */
package app.scanner

typealias ParcelableGroup = uri.ParcelableGroup
