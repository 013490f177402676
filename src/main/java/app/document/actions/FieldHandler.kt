package app.document.actions

import tech.cybevel.ixdavan.ui.document.DocumentActivity

/** Handles taps on a document's custom field cards. */
class FieldHandler(@JvmField val activity: DocumentActivity)
