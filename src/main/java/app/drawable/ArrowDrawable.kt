package app.drawable

/** The drawer toggle's arrow icon: appcompat's DrawerArrowDrawable. */
typealias ArrowDrawable = androidx.appcompat.graphics.drawable.DrawerArrowDrawable
