// Stands in for NavigationMenuPresenter's SubheaderViewHolder, SeparatorViewHolder and
// HeaderViewHolder (one obfuscated name; private in the served library): a row shown as inflated.
package v3

import android.view.View

class i(view: View) : q_2(view)
