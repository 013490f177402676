/*
 * Serializable tag record: a title, an Int base color and a position.
 */
package app.model

import java.io.Serializable

data class AeroTag(
    var tagId: Int = 0,
    var title: String? = null,
    var baseColor: Int = 0,
    var position: Int = 0
) : Serializable
