/*
 * Exposes the type strings of AeroDataEntity as properties that read and write straight through to
 * it. Assigning a value here changes the value held by AeroDataEntity itself, and nothing is kept
 * in this object.
 */
package app.model.storage

import tech.cybevel.ixdavan.models.AeroDataEntity

object DataEntityTypes {

    var TYPE_TEXT: String
        get() = AeroDataEntity.TYPE_TEXT
        set(value) {
            AeroDataEntity.TYPE_TEXT = value
        }

    var TYPE_EMAIL: String
        get() = AeroDataEntity.TYPE_EMAIL
        set(value) {
            AeroDataEntity.TYPE_EMAIL = value
        }

    var TYPE_CONTACT: String
        get() = AeroDataEntity.TYPE_CONTACT
        set(value) {
            AeroDataEntity.TYPE_CONTACT = value
        }

    var TYPE_LOCATION: String
        get() = AeroDataEntity.TYPE_LOCATION
        set(value) {
            AeroDataEntity.TYPE_LOCATION = value
        }

}
