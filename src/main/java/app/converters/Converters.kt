/*
 * Static entry points under other names, all forwarding to MyConverters, for generated query code
 * to call.
 */
package app.converters

import app.model.CustomField
import tech.cybevel.ixdavan.db.converter.MyConverters

/** The converters under the names the generated query code calls. */
open class Converters : MyConverters() {
    companion object {
        @JvmStatic
        fun toCustomFields(json: String?): List<CustomField>? = MyConverters.toCustomFieldList(json)

        @JvmStatic
        fun toListContent(json: String?) = MyConverters.toListContent(json)

        @JvmStatic
        fun toTextContent(json: String?) = MyConverters.toTextContent(json)
    }
}
