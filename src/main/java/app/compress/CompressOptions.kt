/*
 * Gives C5.a_2 the name CompressOptions, under which ImageCompressor and CompressionSettings use
 * it.
 */
package app.compress

typealias CompressOptions = C5.a_2
