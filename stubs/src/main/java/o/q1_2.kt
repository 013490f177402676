// Stands in for androidx.appcompat.widget.Toolbar.OnMenuItemClickListener (obfuscated name).
package o

typealias q1_2 = androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
