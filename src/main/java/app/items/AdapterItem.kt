package app.items

/** An adapter taking part in a shared view-type pool; name identifies it in errors. */
class AdapterItem(@JvmField val name: String)
