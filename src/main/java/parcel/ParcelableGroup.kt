package parcel

typealias ParcelableGroup = uri.ParcelableGroup
