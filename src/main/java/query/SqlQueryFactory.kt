package query

typealias SqlQueryFactory = app.query.QueryPool
