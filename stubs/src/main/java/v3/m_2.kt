// Stands in for NavigationMenuPresenter.NavigationMenuSeparatorItem (obfuscated name and fields;
// private in the served library): a is the separator's top padding, b its bottom padding.
package v3

class m_2(@JvmField val a: Int, @JvmField val b: Int) : l_2
