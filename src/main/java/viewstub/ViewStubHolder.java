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

    public ViewStubHolder(ViewStub viewStub) {
        this.viewStub = viewStub;
        viewStub.setOnInflateListener((stub, inflated) -> {
            root = inflated;
            binding = DataBindingUtil.bind(inflated);
            this.viewStub = null;
            if (containingBinding != null) {
                containingBinding.invalidateAll();
                containingBinding.executePendingBindings();
            }
        });
    }

    public boolean isInflated() {
        return root != null;
    }
}
