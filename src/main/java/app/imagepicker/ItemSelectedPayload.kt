package app.imagepicker

/** notifyItemChanged payload: the row became selected, so only its selection state is redrawn. */
class ItemSelectedPayload
