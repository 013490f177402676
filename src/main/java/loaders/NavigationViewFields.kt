package loaders

import com.google.android.material.navigation.NavigationView
import com.google.android.material.navigation.NavigationViewFields

/** NavigationView's item-selected listener, as CallbackAdapter reads it. */
val NavigationView.f0_3: NavigationView.OnNavigationItemSelectedListener? get() = NavigationViewFields.f0_3(this)
