/*
 * Pairs a result status with the picked file items. Equality and hashing both use exactly these
 * two properties, so equal results always hash alike.
 */
package app.filepicker.model

import app.status.ResultStatus

data class PickerResult(val status: ResultStatus, val fileItems: ArrayList<FileItem>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickerResult) return false

        if (this.status != other.status) return false
        if (this.fileItems != other.fileItems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // For example, a status hash of 7 and a list hash of 2 give 31 * 7 + 2 = 219.
        result = 31 * result + fileItems.hashCode()
        return result

    }

    override fun toString(): String {
        return "Result(status=$status, fileItems=$fileItems)"
    }
}
