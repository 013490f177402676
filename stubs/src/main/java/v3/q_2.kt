// Stands in for NavigationMenuPresenter.ViewHolder (obfuscated name; private in the served
// library): a row of the navigation menu list.
package v3

import android.view.View

abstract class q_2(view: View) : j1.m0(view)
