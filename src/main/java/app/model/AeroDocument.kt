/*
 * Mutable, serializable document record; every property has a default, and catId is stored as a
 * plain Int, not an AeroCategory instance.
 */
package app.model

import java.io.Serializable

/**
 * Equality and hashCode cover all twelve properties; the Long fields created, expiryDate and
 * lastAccessed default to 0L.
 */
data class AeroDocument(
    var docId:        Int     = 0,
    var title:        String? = null,
    var filePath:     String? = null,
    var created:      Long    = 0L,
    var contentType:  String? = null,
    var catId:        Int     = 0,
    var thumbFile:    String? = null,
    var syncStatus:   Int     = 0,
    var cloudPath:    String? = null,
    var willExpire:   Boolean = false,
    var expiryDate:   Long    = 0L,
    var lastAccessed: Long    = 0L
): Serializable
