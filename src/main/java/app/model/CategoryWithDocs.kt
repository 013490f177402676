/*
 * One category with a mutable document list, empty by default.
 */
package app.model

data class CategoryWithDocs(
    var category: AeroCategory,
    var documents: MutableList<AeroDocument> = mutableListOf()
)
