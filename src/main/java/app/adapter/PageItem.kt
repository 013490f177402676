package app.adapter

import app.model.CapturedImage

/** One row of the editor's page list: the captured page it shows, null for the add-page row. */
class PageItem(@JvmField val item: CapturedImage?)
