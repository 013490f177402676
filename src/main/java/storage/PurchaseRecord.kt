/*
 * Gives app.model.storage.Purchase2 the name PurchaseRecord within this package.
 */
package storage

typealias PurchaseRecord = app.model.storage.Purchase2
