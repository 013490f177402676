package secret.list

import tech.cybevel.ixdavan.ui.secret.SecretDetailActivity

/** The secret editor's custom field rows reach the editor through it (e.g. to remove a field). */
class CustomFieldPresenter(@JvmField val activity: SecretDetailActivity)
