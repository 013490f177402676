/*
 * Supplies old and new sizes and per-position comparisons for list diffing, for one of eighteen
 * numbered modes or the fallback branch. The old list comes from a field of the owner, cast to the
 * adapter class tied to that mode, and the new list is the one passed in. a decides whether
 * contents match and c whether two positions hold the same item. For a given mode, k, a and c must
 * read the same owner field, or positions would index a list other than the one whose size was
 * reported.
 */
package app.adapter

import android.text.TextUtils
import app.model.AeroDocument
import app.model.AeroField
import app.model.CapturedImage
import app.model.CategoryWithDocs
import app.model.CustomField
import app.model.FileWithPosition
import app.model.ListItem
import app.model.TagWithDocuments
import app.model.storage.CloudDoc
import app.model.storage.ColorItem
import app.model.storage.FaqItem
import j1.M_2
import j1.n_2
import k2.k_2

/**
 * Diff callback shared by several adapters; the mode selects which adapter list and item type are compared.
 */
class ListDiffCallback : n_2 {
    /**
     * Selects the branch in every method and must match the owner's class. Each branch casts owner
     * to one adapter type, and a mismatch throws ClassCastException, for example mode 13 with
     * anything but a ScannedMediaAdapter.
     */
    val mode: Int
    val owner: M_2
    /**
     * Modes 5 and 13 cast this list to ArrayList, so callers using those modes must pass an
     * ArrayList or the cast fails.
     */
    val newList: List<*>

    constructor(callback: M_2, newList: List<*>, mode: Int) : super() {
        this.mode = mode
        this.owner = callback
        this.newList = newList
    }

    // Compares the full contents of an old and a new item.
    final override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        when (this.mode) {
            // Mode 0 compares contents with equals, while c matches rows by AeroField.fieldId. An
            // item that keeps its fieldId but stops being equal is reported as the same item with
            // new contents.
            0 -> return ((this.owner as MultiTypeAdapter).data as List<*>).get(oldItemPosition) == this.newList.get(newItemPosition)
            // Many branches compare hashCode values, so contents count as unchanged whenever the
            // two hashes are equal, even if the objects are not equal. Mode 1 is the first such
            // case.
            1 -> return (((this.owner as MultiTypeAdapter2).items as List<*>).get(oldItemPosition) as CategoryWithDocs).hashCode() ==
                    (this.newList.get(newItemPosition) as CategoryWithDocs).hashCode()
            2 -> return (this.newList.get(newItemPosition) as AeroDocument) ==
                    ((this.owner as MultiViewAdapter).callbacks as ArrayList<*>).get(oldItemPosition) as AeroDocument
            3 -> {
                val newImage = this.newList.get(newItemPosition) as CapturedImage
                val oldImage = ((this.owner as MultiTypeAdapter2).items as List<*>).get(oldItemPosition) as CapturedImage
                // TextUtils.equals treats two null paths as equal, so an image with id 5 and a
                // null pathOriginal in both lists counts as unchanged.
                return newImage.id == oldImage.id && TextUtils.equals(newImage.pathOriginal, oldImage.pathOriginal)
            }
            4 -> return (this.newList.get(newItemPosition) as CapturedImage).hashCode() ==
                    (((this.owner as SequenceAdapter).state as List<*>).get(oldItemPosition) as CapturedImage).hashCode()
            5 -> {
                // Mode 5 reads the same MultiTypeAdapter.data field as mode 0, but expects
                // CloudDoc elements.
                val oldDoc = ((this.owner as MultiTypeAdapter).data as ArrayList<*>).get(oldItemPosition) as CloudDoc
                val newDoc = (this.newList as ArrayList<*>).get(newItemPosition) as CloudDoc
                // Modes 5 and 6 require both equals and a matching hashCode, so a pair passes only
                // when both checks agree.
                return oldDoc == newDoc && oldDoc.hashCode() == newDoc.hashCode()
            }
            6 -> {
                // Mode 6 is the one branch that reads MultiTypeAdapter2.payload instead of items.
                // k and c read payload for this mode too.
                val oldColor = ((this.owner as MultiTypeAdapter2).payload as ArrayList<*>).get(oldItemPosition) as ColorItem
                val newColor = this.newList.get(newItemPosition) as ColorItem
                return oldColor == newColor && oldColor.hashCode() == newColor.hashCode()
            }
            // Modes 7 and 9 run identical comparisons here and in c.
            7 -> return (this.newList.get(newItemPosition) as CustomField).hashCode() ==
                    (((this.owner as MultiTypeAdapter2).items as List<*>).get(oldItemPosition) as CustomField).hashCode()
            8 -> return (this.newList.get(newItemPosition) as FileWithPosition).hashCode() ==
                    (((this.owner as SequenceAdapter).state as List<*>).get(oldItemPosition) as FileWithPosition).hashCode()
            9 -> return (this.newList.get(newItemPosition) as CustomField).hashCode() ==
                    (((this.owner as MultiTypeAdapter2).items as List<*>).get(oldItemPosition) as CustomField).hashCode()
            10 -> return (this.newList.get(newItemPosition) as FaqItem).hashCode() ==
                    (((this.owner as SequenceAdapter).state as List<*>).get(oldItemPosition) as FaqItem).hashCode()
            11 -> return (this.newList.get(newItemPosition) as CapturedImage).hashCode() ==
                    (((this.owner as MultiTypeAdapter2).items as List<*>).get(oldItemPosition) as CapturedImage).hashCode()
            12 -> return (this.newList.get(newItemPosition) as TagWithDocuments).hashCode() ==
                    (((this.owner as MultiTypeAdapter2).items as ArrayList<*>).get(oldItemPosition) as TagWithDocuments).hashCode()
            // Mode 13 takes the old list straight from ScannedMediaAdapter.itemList without a cast
            // and compares hashCode, while c uses equals on the same pair.
            13 -> return (this.newList as ArrayList<*>).get(newItemPosition).hashCode() ==
                    (this.owner as ScannedMediaAdapter).itemList.get(oldItemPosition).hashCode()
            14 -> {
                val newItem = this.newList.get(newItemPosition) as ListItem
                val oldItem = (this.owner as ItemListAdapter).items.get(oldItemPosition) as ListItem
                // Mode 14 checks only isChecked, the text.text value and isChild, so changes to
                // any other ListItem field do not count as a content change.
                return newItem.isChecked == oldItem.isChecked &&
                        newItem.text.text == oldItem.text.text &&
                        newItem.isChild == oldItem.isChild
            }
            // Mode 15 hashes only field a of each k_2, while c compares field c.
            15 -> return (this.newList.get(newItemPosition) as k_2).a.hashCode() ==
                    (((this.owner as MultiTypeAdapter2).items as List<*>).get(oldItemPosition) as k_2).a.hashCode()
            16 -> return (this.newList.get(newItemPosition) as FileWithPosition) ==
                    ((this.owner as MultiTypeAdapter2).items as ArrayList<*>).get(oldItemPosition) as FileWithPosition
            17 -> return (this.newList.get(newItemPosition) as CapturedImage).hashCode() ==
                    (((this.owner as MultiViewAdapter).callbacks as ArrayList<*>).get(oldItemPosition) as CapturedImage).hashCode()
            else -> return (this.newList.get(newItemPosition) as TagWithDocuments).hashCode() ==
                    (((this.owner as MultiTypeAdapter2).items as List<*>).get(oldItemPosition) as TagWithDocuments).hashCode()
        }
    }

    // Compares the identity of an old and a new item.
    final override fun c(oldItemPosition: Int, newItemPosition: Int): Boolean {
        when (this.mode) {
            0 -> return (((this.owner as MultiTypeAdapter).data as List<*>).get(oldItemPosition) as AeroField).fieldId ==
                    (this.newList.get(newItemPosition) as AeroField).fieldId
            1 -> return (((this.owner as MultiTypeAdapter2).items as List<*>).get(oldItemPosition) as CategoryWithDocs).category.catId ==
                    (this.newList.get(newItemPosition) as CategoryWithDocs).category.catId
            2 -> return (((this.owner as MultiViewAdapter).callbacks as ArrayList<*>).get(oldItemPosition) as AeroDocument).docId ==
                    (this.newList.get(newItemPosition) as AeroDocument).docId
            // Mode 3 calls two positions the same item only when their indexes match. An image
            // that shifts position never matches its old slot, and a then checks id and path at
            // that shared index.
            3 -> return oldItemPosition == newItemPosition
            // Modes 4 and 8 use reference equality, so an equal but newly built object at the same
            // place is treated as a different item.
            4 -> return ((this.owner as SequenceAdapter).state as List<*>).get(oldItemPosition) === this.newList.get(newItemPosition)
            5 -> {
                val oldDoc = ((this.owner as MultiTypeAdapter).data as ArrayList<*>).get(oldItemPosition) as CloudDoc
                val newDoc = (this.newList as ArrayList<*>).get(newItemPosition) as CloudDoc
                return m6.l_2.K(oldDoc.key, newDoc.key, false)
            }
            6 -> {
                val oldColor = ((this.owner as MultiTypeAdapter2).payload as ArrayList<*>).get(oldItemPosition) as ColorItem
                val newColor = this.newList.get(newItemPosition) as ColorItem
                return oldColor.colorCode == newColor.colorCode
            }
            7 -> return (((this.owner as MultiTypeAdapter2).items as List<*>).get(oldItemPosition) as CustomField).id ==
                    (this.newList.get(newItemPosition) as CustomField).id
            8 -> return ((this.owner as SequenceAdapter).state as List<*>).get(oldItemPosition) === this.newList.get(newItemPosition)
            9 -> return (((this.owner as MultiTypeAdapter2).items as List<*>).get(oldItemPosition) as CustomField).id ==
                    (this.newList.get(newItemPosition) as CustomField).id
            // Mode 10 identifies an entry by its question, so editing the question text turns it
            // into a different item.
            10 -> return (((this.owner as SequenceAdapter).state as List<*>).get(oldItemPosition) as FaqItem).question ==
                    (this.newList.get(newItemPosition) as FaqItem).question
            11 -> return (this.newList.get(newItemPosition) as CapturedImage).id ==
                    (((this.owner as MultiTypeAdapter2).items as List<*>).get(oldItemPosition) as CapturedImage).id
            12 -> return (((this.owner as MultiTypeAdapter2).items as ArrayList<*>).get(oldItemPosition) as TagWithDocuments).tag.tagId ==
                    (this.newList.get(newItemPosition) as TagWithDocuments).tag.tagId
            13 -> return (this.owner as ScannedMediaAdapter).itemList.get(oldItemPosition).equals(
                other = (this.newList as ArrayList<*>).get(newItemPosition))
            14 -> {
                val newItem = this.newList.get(newItemPosition) as ListItem
                val oldItem = (this.owner as ItemListAdapter).items.get(oldItemPosition) as ListItem
                // Mode 14 identifies rows by id alone, so a row that keeps its id while its text
                // changes is matched here and then updated through a.
                return newItem.id == oldItem.id
            }
            15 -> return (((this.owner as MultiTypeAdapter2).items as List<*>).get(oldItemPosition) as k_2).c ==
                    (this.newList.get(newItemPosition) as k_2).c
            // Mode 16 identifies by the file field, while a requires full equality of the
            // FileWithPosition.
            16 -> return (((this.owner as MultiTypeAdapter2).items as ArrayList<*>).get(oldItemPosition) as FileWithPosition).file ==
                    (this.newList.get(newItemPosition) as FileWithPosition).file
            17 -> return (((this.owner as MultiViewAdapter).callbacks as ArrayList<*>).get(oldItemPosition) as CapturedImage).id ==
                    (this.newList.get(newItemPosition) as CapturedImage).id
            else -> return (((this.owner as MultiTypeAdapter2).items as List<*>).get(oldItemPosition) as TagWithDocuments).tag.tagId ==
                    (this.newList.get(newItemPosition) as TagWithDocuments).tag.tagId
        }
    }

    // Size of the adapter's current (old) list.
    final override fun k(): Int {
        // Each branch reads the same owner field that a and c index for that mode. Branches cast
        // the field to List or ArrayList, so its runtime type must satisfy that cast.
        when (this.mode) {
            0 -> return ((this.owner as MultiTypeAdapter).data as List<*>).size
            1 -> return ((this.owner as MultiTypeAdapter2).items as List<*>).size
            2 -> return ((this.owner as MultiViewAdapter).callbacks as ArrayList<*>).size
            3 -> return ((this.owner as MultiTypeAdapter2).items as List<*>).size
            4 -> return ((this.owner as SequenceAdapter).state as List<*>).size
            5 -> return ((this.owner as MultiTypeAdapter).data as ArrayList<*>).size
            6 -> return ((this.owner as MultiTypeAdapter2).payload as ArrayList<*>).size
            7 -> return ((this.owner as MultiTypeAdapter2).items as List<*>).size
            8 -> return ((this.owner as SequenceAdapter).state as List<*>).size
            9 -> return ((this.owner as MultiTypeAdapter2).items as List<*>).size
            10 -> return ((this.owner as SequenceAdapter).state as List<*>).size
            11 -> return ((this.owner as MultiTypeAdapter2).items as List<*>).size
            12 -> return ((this.owner as MultiTypeAdapter2).items as ArrayList<*>).size
            13 -> return (this.owner as ScannedMediaAdapter).itemList.size
            14 -> return (this.owner as ItemListAdapter).items.size
            15 -> return ((this.owner as MultiTypeAdapter2).items as List<*>).size
            16 -> return ((this.owner as MultiTypeAdapter2).items as ArrayList<*>).size
            17 -> return ((this.owner as MultiViewAdapter).callbacks as ArrayList<*>).size
            else -> return ((this.owner as MultiTypeAdapter2).items as List<*>).size
        }
    }

    // Size of the incoming (new) list.
    final override fun j(): Int {
        // Every branch returns newList.size, so the mode does not change the new size, and an
        // empty newList gives 0.
        when (this.mode) {
            0 -> return this.newList.size
            1 -> return this.newList.size
            2 -> return this.newList.size
            3 -> return this.newList.size
            4 -> return this.newList.size
            5 -> return this.newList.size
            6 -> return this.newList.size
            7 -> return this.newList.size
            8 -> return this.newList.size
            9 -> return this.newList.size
            10 -> return this.newList.size
            11 -> return this.newList.size
            12 -> return this.newList.size
            13 -> return this.newList.size
            14 -> return this.newList.size
            15 -> return this.newList.size
            16 -> return this.newList.size
            17 -> return this.newList.size
            else -> return this.newList.size
        }
    }


}
