// Stands in for NavigationMenuPresenter.NavigationMenuHeaderItem (obfuscated name; private in the
// served library): the entry that shows the presenter's header layout.
package v3

class k_2 : l_2
