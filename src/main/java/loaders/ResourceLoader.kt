/*
 * Names Glide's ResourceLoader within the loaders package, keeping its Data parameter.
 */
package loaders

typealias ResourceLoader<Data> = com.bumptech.glide.load.model.ResourceLoader<Data>
