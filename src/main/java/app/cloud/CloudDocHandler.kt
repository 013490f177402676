package app.cloud

import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity

/** Handles taps on the cloud document cards for the screen that lists them. */
class CloudDocHandler(@JvmField val activity: ManageCloudActivity)
