package app.category

import app.model.Category

/** Told of the category picked in a category list. */
interface CategoryListener {
    fun setCategory(category: Category)
}
