package tech.cybevel.ixdavan.ui.main

import app.binding.addpage.AddItemHolder
import app.binding.addpage.ComponentHolder

/** The newest task of a type, cleared ones (status -1) left out: ComponentHolder's query on the task table's database. */
fun AddItemHolder.observeCategories(type: Int) = ComponentHolder(database, null, null, 0).observeLatestTask(type)
