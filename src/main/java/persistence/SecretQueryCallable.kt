/*
 * Names app.binding.addpage.AccountQuery SecretQueryCallable within the persistence package.
 */
package persistence

typealias SecretQueryCallable = app.binding.addpage.AccountQuery
