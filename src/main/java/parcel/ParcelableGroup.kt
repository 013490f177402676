package parcel

/** The document scanner's result (extra_scanning_result), written once as uri.ParcelableGroup. */
typealias ParcelableGroup = uri.ParcelableGroup
