// Stands in for ViewModelProvider (obfuscated name), made from the factory, the store and the
// creation extras: B = get(modelClass).
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

class V_2(factory: ViewModelProvider.Factory, store: ViewModelStore, extras: CreationExtras) {
    private val provider = ViewModelProvider(store, factory, extras)

    fun <T : ViewModel> B(modelClass: Class<T>): T = provider.get(modelClass)
}
