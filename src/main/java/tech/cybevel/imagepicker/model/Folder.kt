/*
 * Groups images under a bucket id and a name, and each Folder starts with its own new empty images
 * list.
 */
package tech.cybevel.imagepicker.model

data class Folder(
    var bucketId: Long,
    var name: String,
    var images: ArrayList<Image> = arrayListOf(),
)
