// Stands in for lifecycle's helpers: f = lifecycleScope, h = viewModelScope, k = switchMap (into
// an E_2), g = the owner's saved-state-handles view model.
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class T_2 {
    private T_2() {
    }

    public static LifecycleCoroutineScope f(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static CoroutineScope h(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static Object g(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }

    @SuppressWarnings("unchecked")
    public static <X, Y> E_2<Y> k(LiveData<X> source, Function1<? super X, ?> switchFn) {
        E_2<Y> result = new E_2<>();
        result.addSource(source, new Observer<X>() {
            LiveData<Y> current;

            @Override
            public void onChanged(X x) {
                LiveData<Y> next = (LiveData<Y>) switchFn.invoke(x);
                if (current == next) return;
                if (current != null) result.removeSource(current);
                current = next;
                if (current != null) result.addSource(current, result::k);
            }
        });
        return result;
    }
}
