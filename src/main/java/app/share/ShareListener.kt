package app.share

import tech.cybevel.ixdavan.ui.share.SharingActivity

// The selective-share list listener: a tapped file flips its selection in this activity.
class ShareListener(@JvmField val activity: SharingActivity)
