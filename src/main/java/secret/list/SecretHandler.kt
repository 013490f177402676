package secret.list

import tech.cybevel.ixdavan.ui.secret.SecretListActivity

/** The secret list's handler for a secret's extra fields (a tap copies the field's value). */
class SecretHandler(@JvmField val activity: SecretListActivity)
