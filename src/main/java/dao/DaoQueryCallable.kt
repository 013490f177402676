package dao

// Reads secrets (accounts) for a query; kind 2 returns every row.
typealias DaoQueryCallable = app.binding.addpage.AccountQuery
