// Stands in for the obfuscated ViewDataBinding of the app's build: the base every binding class
// extends. It adapts databinding-runtime's ViewDataBinding and maps the obfuscated members onto it.
package androidx.databinding;

import android.content.res.TypedArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class e_2 extends ViewDataBinding {
    /** SDK_INT, read by bindings that pick an API path. */
    public static final int h = getBuildSdkInt();

    /** The binding's root view (getRoot()). */
    public final View c;

    protected e_2(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        c = root;
    }

    /** mapBindings: the views of the layout at root, by their binding index. */
    public static Object[] O(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    /** inflateInternal: inflates the layout and binds it by its root's layout tag. */
    public static <T extends ViewDataBinding> T L(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return DataBindingUtil.bind(view, (DataBindingComponent) bindingComponent);
    }

    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return L(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    /** safeUnbox(Boolean). */
    public static boolean Q(Boolean value) {
        return value != null && value;
    }

    /** The theme's primary colour at the view's context. */
    public static int J(View view) {
        TypedArray a = view.getContext().obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    /** executeBindings. */
    public void H() {
    }

    /** hasPendingBindings. */
    public boolean K() {
        return false;
    }

    /** invalidateAll. */
    public void M() {
    }

    /** setVariable. */
    public boolean S(int variableId, Object value) {
        return false;
    }

    /** executePendingBindings. */
    public final void I() {
        executePendingBindings();
    }

    /** requestRebind. */
    public final void P() {
        requestRebind();
    }

    /** notifyChange, after a variable is set. */
    public final void w() {
        notifyChange();
    }

    /** setRootTag. */
    public final void R(View view) {
        setRootTag(view);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    protected void executeBindings() {
        H();
    }

    @Override
    public boolean hasPendingBindings() {
        return K();
    }

    @Override
    public void invalidateAll() {
        M();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return S(variableId, value);
    }

    /**
     * The obfuscated DataBinderMapper of the app's build: b and c are getDataBinder for one root
     * and for several roots (the unused binding component dropped).
     */
    public abstract static class Mapper extends DataBinderMapper {
        public abstract e_2 b(View view, int layoutId);

        public abstract e_2 c(View[] views, int layoutId);

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            return b(view, layoutId);
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return c(views, layoutId);
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
