/*
 * Serializable holder for a file with its position, rotation and selection state.
 */
package app.model

import java.io.File
import java.io.Serializable

data class FileWithPosition(
    var file: File,
    var position: Int = 0,
    var rotation: Int = 0,
    var selected: Boolean = false
) : Serializable {
}
