// Stands in for NavigationView's package-private item-selected listener as the code names it (f0_3),
// read from the view's own package.
package com.google.android.material.navigation;

public final class NavigationViewFields {
    private NavigationViewFields() {
    }

    public static NavigationView.OnNavigationItemSelectedListener f0_3(NavigationView view) {
        return view.listener;
    }
}
