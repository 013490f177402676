package app.tags.async

import tech.cybevel.ixdavan.ui.tags.ManageTagsActivity

// The tag list listener: tag card clicks and drag reordering act on this activity.
class TagCallbacks(@JvmField val activity: ManageTagsActivity)
