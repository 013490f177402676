package app.scanner

import tech.cybevel.ixdavan.ui.scanner.ScannerActivity

// The scanner's page-list listener: a tapped page opens its preview from this activity.
class ScanState(@JvmField val activity: ScannerActivity)
