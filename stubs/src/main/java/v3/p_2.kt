// Stands in for NavigationMenuPresenter.NormalViewHolder (obfuscated name; private in the served
// library): a menu item row.
package v3

import android.view.View

class p_2(view: View) : q_2(view)
