// Stands in for androidx.recyclerview.widget.DefaultItemAnimator (obfuscated name).
package j1

import androidx.recyclerview.widget.DefaultItemAnimator

open class i : DefaultItemAnimator()
