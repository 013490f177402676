package app.cloud

import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity

/** Handles taps on the storage plan buttons of the cloud screen. */
class CloudHandler(@JvmField val activity: ManageCloudActivity)
