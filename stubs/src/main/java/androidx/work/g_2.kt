// Stands in for Data (a work request's input or output values).
package androidx.work

typealias g_2 = Data
