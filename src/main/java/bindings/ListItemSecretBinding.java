package bindings;

import android.view.View;

import app.ui.binding.SecretItemBinding;

/** The binding the mapper makes for this layout: SecretItemBinding, under the layout's own name. */
public final class ListItemSecretBinding extends SecretItemBinding {
    public ListItemSecretBinding(View view) {
        super(view);
    }
}
