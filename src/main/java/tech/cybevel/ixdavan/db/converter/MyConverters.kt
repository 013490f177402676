/*
 * Converts the JSON text columns to and from their model types with one shared Gson. Each pair
 * maps null to null in both directions. The to functions take their target types from nested type
 * holder classes, so Gson keeps the generic list element types.
 */
package tech.cybevel.ixdavan.db.converter

import app.model.CustomField
import app.model.ListContent
import app.model.TextContent
import com.google.gson.Gson

/** Room type converters for the JSON columns: custom fields (AeroSecret) and note contents (AeroNote). */
open class MyConverters {
    companion object {
        /**
         * Created once with the companion and shared by every converter.
         */
        private val gson = Gson()

        @JvmStatic
        fun fromCustomFieldList(fields: List<CustomField>?): String? = fields?.let { gson.toJson(it) }

        /**
         * Non-null JSON is parsed into a list typed by the holder class; a null column gives null.
         */
        @JvmStatic
        fun toCustomFieldList(json: String?): List<CustomField>? =
            json?.let { gson.fromJson(it, `MyConverters$toCustomFieldList$listType$1`().type) }

        @JvmStatic
        fun fromListContent(content: ListContent?): String? = content?.let { gson.toJson(it) }

        @JvmStatic
        fun toListContent(json: String?): ListContent? =
            json?.let { gson.fromJson(it, `MyConverters$toListContent$listType$1`().type) }

        @JvmStatic
        fun fromTextContent(content: TextContent?): String? = content?.let { gson.toJson(it) }

        @JvmStatic
        fun toTextContent(json: String?): TextContent? =
            json?.let { gson.fromJson(it, `MyConverters$toTextContent$type$1`().type) }
    }
}
