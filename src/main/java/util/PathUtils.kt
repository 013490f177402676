/*
 * Lets code in package util name app.common.PathUtils as PathUtils.
 */
package util

typealias PathUtils = app.common.PathUtils
