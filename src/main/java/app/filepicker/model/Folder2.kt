/*
 * Groups file items under one bucket id and name, with equality taken over all three properties.
 */
package app.filepicker.model

data class Folder2(var bucketId: Long, var name: String?, var fileItems: ArrayList<FileItem>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Folder2) return false

        if (this.bucketId != other.bucketId) return false
        if (this.name != other.name) return false
        // List equality compares items pair by pair in order, so the same items in a different
        // order are unequal.
        if (this.fileItems != other.fileItems) return false

        return true
    }

    override fun toString(): String {
        return "Folder(bucketId=$bucketId, name=$name, fileItems=$fileItems)"
    }
}
