package app.imagepicker

/** Partial-rebind payloads of the scanned-media list: an item became selected or deselected. */
class ItemSelectedPayload

class ItemDeselectedPayload
