package links

/** A scanned code's result (the code scanner's Barcode, D4.a_2), as the share click names it. */
typealias ShareLink = D4.a_2
