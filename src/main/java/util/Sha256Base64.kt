package util

import utils.AeroUtils

/** The SHA-256 hash, Base64-encoded, that the lock stores for a PIN or pattern. */
val String.sha256Base64: String
    get() = AeroUtils.sha256Base64(this)
