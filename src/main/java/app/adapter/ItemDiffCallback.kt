/*
 * Compares list items for DiffUtil, with kind choosing the model type both items are cast to: 0
 * for documents with pages, 1 for notes, 2 for documents with category and tags, 3 for secrets,
 * and any other value for categories with documents.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.model.CategoryWithDocs
import app.model.DocumentWithCategoryAndTags
import app.model.DocumentWithPages
import app.model.Note
import app.model.Secret

class ItemDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {

    /**
     * Contents match when the two cast items are equal by equals. An item whose type differs from
     * the one kind selects throws ClassCastException.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> oldItem as DocumentWithPages == newItem as DocumentWithPages
            1 -> oldItem as Note == newItem as Note
            2 -> oldItem as DocumentWithCategoryAndTags == newItem as DocumentWithCategoryAndTags
            3 -> oldItem as Secret == newItem as Secret
            else -> oldItem as CategoryWithDocs == newItem as CategoryWithDocs
        }
    }

    /**
     * Identity uses only each type's id. An edited item keeping its id is therefore reported as
     * changed, not as removed and added.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        when (kind) {
            0 -> (oldItem as DocumentWithPages).document.docId == (newItem as DocumentWithPages).document.docId
            1 -> (oldItem as Note).noteId == (newItem as Note).noteId
            2 -> (oldItem as DocumentWithCategoryAndTags).docWithCategory.document.docId == (newItem as DocumentWithCategoryAndTags).docWithCategory.document.docId
            3 -> (oldItem as Secret).id == (newItem as Secret).id
            else -> (oldItem as CategoryWithDocs).category.catId == (newItem as CategoryWithDocs).category.catId
        }
}
