package viewstub;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.e_2;

/**
 * Holds a layout's ViewStub until it is inflated, then the inflated root and its binding (the
 * data-binding ViewStubProxy, with its fields open to the bindings).
 */
public class ViewStubHolder {
    public ViewStub viewStub;
    public View root;
    public e_2 binding;
    public e_2 containingBinding;
    /** The caller's own inflate listener, told after the binding is made. */
    public ViewStub.OnInflateListener onInflateListener;

    public ViewStubHolder(ViewStub viewStub) {
        this.viewStub = viewStub;
        viewStub.setOnInflateListener((stub, inflated) -> {
            root = inflated;
            binding = DataBindingUtil.bind(inflated);
            this.viewStub = null;
            if (onInflateListener != null) {
                onInflateListener.onInflate(stub, inflated);
                onInflateListener = null;
            }
            if (containingBinding != null) {
                containingBinding.invalidateAll();
                containingBinding.executePendingBindings();
            }
        });
    }

    /** setOnInflateListener: called once the stub is inflated and bound. */
    public void i(ViewStub.OnInflateListener listener) {
        if (viewStub != null) {
            onInflateListener = listener;
        }
    }

    /** getViewStub: the stub, or null once inflated. */
    public ViewStub getA() {
        return viewStub;
    }

    public boolean isInflated() {
        return root != null;
    }
}
