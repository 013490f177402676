// Stands in for WindowLayoutInfo (the display features of a window).
package androidx.window.layout

typealias D_2 = WindowLayoutInfo
