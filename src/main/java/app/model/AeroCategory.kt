/*
 * Mutable, serializable category record; every property has a default, so it can be built with no
 * arguments.
 */
package app.model

import java.io.Serializable

/**
 * Equality and hashCode use all nine properties, so changing any var changes both.
 */
data class AeroCategory(
    var catId:     Int     = 0,
    var title:     String? = null,
    var subTitle:  String? = null,
    var parent:    Int     = 0,
    var order:     Int     = 0,
    var active:    Boolean = false,
    var builtIn:   Boolean = false,
    var baseColor: Int     = 0,
    var locked:    Boolean = false
): Serializable
