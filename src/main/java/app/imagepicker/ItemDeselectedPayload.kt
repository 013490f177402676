package app.imagepicker

/** notifyItemChanged payload: the row lost its selection, so only its selection state is redrawn. */
class ItemDeselectedPayload
