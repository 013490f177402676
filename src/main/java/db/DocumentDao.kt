package db

/**
 * The home screen's footer retry (kind 8 retries the user category list): not a DAO, the same
 * no-argument dispatcher as app.data.initializer.DispatchLambda.
 */
typealias DocumentDao = app.data.initializer.DispatchLambda
