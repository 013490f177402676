package sharing

/** Text to be sent to another app as plain text. */
class TextPayload(@JvmField val text: String?)
