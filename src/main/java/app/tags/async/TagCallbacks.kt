package app.tags.async

import tech.cybevel.ixdavan.ui.tags.ManageTagsActivity

/** What the manage-tags list's cards and drag handler reach the screen through. */
class TagCallbacks(@JvmField val activity: ManageTagsActivity)
