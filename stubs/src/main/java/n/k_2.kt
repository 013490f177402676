// Stands in for androidx.appcompat.view.menu.MenuBuilder (obfuscated name): the menu a popup menu
// (P7.I_2) inflates into.
package n

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.view.menu.MenuBuilder

@SuppressLint("RestrictedApi")
open class k_2(context: Context) : MenuBuilder(context)
