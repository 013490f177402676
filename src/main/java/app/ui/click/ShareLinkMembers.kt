package app.ui.click

import links.ShareLink

// The Barcode's members under the names ClickDispatcher's share click gives them.

/** The barcode (D4.a_2's a). */
val ShareLink.link: D4.a_2.Barcode get() = a

/** The barcode's source (its a), whose zzm() is the raw value. */
val D4.a_2.Barcode.inner: D4.a_2.Source get() = a
