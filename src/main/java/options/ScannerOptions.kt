package options

import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions

/** The code scanner's options (GmsBarcodeScannerOptions): the served defaults, all formats. */
class ScannerOptions(@JvmField val options: GmsBarcodeScannerOptions = GmsBarcodeScannerOptions.Builder().build())
