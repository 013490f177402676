// Stands in for com.google.android.material.internal.NavigationMenuPresenter.NavigationMenuItem
// (obfuscated name; private in the served library): an entry of the navigation menu's list.
package v3

interface l_2
