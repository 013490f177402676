package secret.list

import tech.cybevel.ixdavan.ui.secret.SecretListActivity

/** The secret list's item callback: rows read the screen through it to open or select a secret. */
class Folder2(@JvmField val activity: SecretListActivity)
