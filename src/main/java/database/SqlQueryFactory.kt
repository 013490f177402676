/*
 * Makes app.query.QueryPool usable in the database package as SqlQueryFactory.
 */
package database

typealias SqlQueryFactory = app.query.QueryPool
