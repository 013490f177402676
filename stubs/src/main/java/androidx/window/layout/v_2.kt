// Stands in for the window extension's callback interface, whose layout changes are passed on
// as a b_2.
package androidx.window.layout

interface v_2 : b_2
