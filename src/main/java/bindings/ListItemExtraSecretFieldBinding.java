package bindings;

import android.view.View;

import app.ui.binding.SecretItemBinding2;

/** The binding the mapper makes for this layout: SecretItemBinding2, under the layout's own name. */
public final class ListItemExtraSecretFieldBinding extends SecretItemBinding2 {
    public ListItemExtraSecretFieldBinding(View view) {
        super(view);
    }
}
