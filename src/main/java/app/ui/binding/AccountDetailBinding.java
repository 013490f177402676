/*
 * Keeps the account dropdown and two text inputs in step with the inherited account field.
 * setAccount stores a Secret and ORs bit 1 into dirtyFlags, M() replaces the flags with bit 2, and
 * H() takes and clears them under the lock, rewriting the three views when either bit is set. The
 * constructor never calls M(), so the views stay untouched until setAccount or M() runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Secret;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import adapters.BindingAdapters;

public final class AccountDetailBinding extends AccountListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // 1: account changed, 2: rebind all
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131296377, 4);
        sViewsWithIds.put(2131297098, 5);
        sViewsWithIds.put(2131296308, 6);
        sViewsWithIds.put(2131297091, 7);
        sViewsWithIds.put(2131296960, 8);
        sViewsWithIds.put(2131296352, 9);
        sViewsWithIds.put(2131296623, 10);
        sViewsWithIds.put(2131296490, 11);
    }

    public AccountDetailBinding(View view, AutoCompleteTextView autoCompleteTextView, CoordinatorLayout coordinatorLayout, MaterialButton materialButton, RecyclerView recyclerView, MaterialButton materialButton2, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, MaterialToolbar materialToolbar) {
        super(view, autoCompleteTextView, coordinatorLayout, materialButton, recyclerView, materialButton2, textInputEditText, textInputEditText2, materialToolbar);
    }

    @Override
    public void H() {
        String userName;
        String accountTitle;
        String secretText;
        long flags;
        // Copying and clearing the flags under one lock means a setter that runs after the reset
        // leaves its bit pending for the next H() pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Secret secret = this.account;
        // Mask 3 is bit 1 or bit 2. With a null account and a pending bit, all three views are
        // handed null strings.
        if ((flags & 3) == 0 || secret == null) {
            userName = null;
            secretText = userName;
            accountTitle = secretText;
        } else {
            secretText = secret.getSecret();
            userName = secret.getUserName();
            accountTitle = secret.getAccountTitle();
        }
        if ((flags & 3) != 0) {
            BindingAdapters.setText(this.accountDropdown, accountTitle);
            BindingAdapters.setText(this.nameInput, secretText);
            BindingAdapters.setText(this.secretInput, userName);
        }
    }

    @Override
    public boolean K() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void M() {
        // Assigns rather than ORs, so a pending bit 1 is replaced; H() handles both bits alike
        // through mask 3.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        P();
    }

    @Override
    public boolean S(int variableId, Object variable) {
        // Only id 42 is accepted; other ids return false without any change. A non-Secret value
        // throws ClassCastException.
        if (42 != variableId) {
            return false;
        }
        setAccount((Secret) variable);
        return true;
    }

    @Override
    public void setAccount(Secret secret) {
        this.account = secret;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        w();
        P();
    }
}
