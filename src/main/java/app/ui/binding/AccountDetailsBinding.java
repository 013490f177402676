/*
 * Binds a Secret account to an account details screen: the toolbar title, a user name block and a
 * secret text. setAccount stores the account in the inherited mAccount field, sets dirty bit 0x1
 * and then calls w() and P(). H() copies and clears mDirtyFlags under the object's lock, and it
 * pushes values to the views only when bit 0x1 or bit 0x2 is set. M() resets the flags to 0x2 so
 * that the next H() rebinds from whatever mAccount holds. K() reports whether any bit is still
 * pending, and S reaches the same setter through a numeric variable id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters;
import app.model.Secret;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import tech.cybevel.ixdavan.R;

public final class AccountDetailsBinding extends ButtonListBaseBinding {

    
    /**
     * Static table of seven view ids, each paired with a number from 6 to 12; the public
     * constructor passes it to e_2.O together with root and the count 13.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.account_group_id, 6);
        sViewIds.put(R.id.fourth_button, 7);
        sViewIds.put(R.id.username_layout, 8);
        sViewIds.put(R.id.username_label, 9);
        sViewIds.put(R.id.secret_barrier, 10);
        sViewIds.put(R.id.secret_label, 11);
        sViewIds.put(R.id.second_button, 12);
    }
    
    
    
    public final MaterialToolbar toolbar;
    
    public final ConstraintLayout accountLayout;
    
    public final TextView userNameView;
    
    public final ConstraintLayout detailsLayout;
    
    public final TextView secretView;
    
    /**
     * The field initializer sets every bit, but the private constructor's final call to M()
     * replaces the value with 0x2 before the constructor returns.
     */
    public long mDirtyFlags = -1;
    
    
    public AccountDetailsBinding(View root) {
        this(root, e_2.O(root, 13, sViewIds));
    }
    /**
     * Hands five array slots to the base class as the list and the four buttons, and keeps five
     * more as public views. It clears the tag of each kept view and of the root layout in slot 0.
     * R(root) and M() come last, after every final field has been assigned.
     */
    private AccountDetailsBinding(View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[12], (MaterialButton) bindings[7], (MaterialButton) bindings[11], (MaterialButton) bindings[6], (MaterialButton) bindings[9]
        );
        final TextView secretHeaderView = (TextView) bindings[10];
        final TextView owners = (TextView) bindings[8];
        final LinearLayout root1 = (LinearLayout) bindings[0];
        root1.setTag(null);
        this.toolbar = (MaterialToolbar) bindings[1];
        this.toolbar.setTag(null);
        this.accountLayout = (ConstraintLayout) bindings[2];
        this.accountLayout.setTag(null);
        this.userNameView = (TextView) bindings[3];
        this.userNameView.setTag(null);
        this.detailsLayout = (ConstraintLayout) bindings[4];
        this.detailsLayout.setTag(null);
        this.secretView = (TextView) bindings[5];
        this.secretView.setTag(null);

        R(root);
        M();
    }
    @Override
    public final void H() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one synchronized block. A setter that sets a bit
        // while the rest of H() runs is therefore kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Secret account = mAccount;
        long accountDirty = dirtyFlags & 0x3L;
        boolean hideUserName = true;
        java.lang.String accountUserName = null;
        int accountUserNameViewGONEViewVISIBLE = 0;
        java.lang.String accountAccountTitle;
        java.lang.String accountSecret;
        boolean accountUserNameNullBoolean4;

        if (accountDirty != 0) {

                if (account != null) {
                    accountSecret = account.getSecret();
                    accountUserName = account.getUserName();
                    accountAccountTitle = account.getAccountTitle();
                } else {
                    accountSecret = null;
                    accountAccountTitle = null;
                }
                // accountUserName is still null here when account is null, so a null account takes
                // the same path as a null user name.
                accountUserNameNullBoolean4 = accountUserName == null;
            if(accountDirty != 0) {
                if(accountUserNameNullBoolean4) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        } else {
            accountSecret = null;
            accountAccountTitle = null;
            accountUserNameNullBoolean4 = false;
        }
        // Bit 0x4 is added above only when the user name is non-null, and the ternary also checks
        // for null, so isEmpty() is never called on null. Example: a user name of "" gives true,
        // and "abc" gives false.
        boolean accountUserNameIsEmpty = (dirtyFlags & 0x4L) != 0 && accountUserName != null ? accountUserName.isEmpty() : false;
        long visibilityDirty = dirtyFlags & 0x3L;
        if (visibilityDirty != 0) {
            // a missing or empty user name hides both layouts
            if (!accountUserNameNullBoolean4) {
                hideUserName = accountUserNameIsEmpty;
            }
            if (visibilityDirty != 0) {
                // Bits 0x4 to 0x20 are added only to this local copy and are never written back to
                // mDirtyFlags.
                dirtyFlags |= hideUserName ? 0x20L : 0x10L;
            }
            if (hideUserName) {
                accountUserNameViewGONEViewVISIBLE = View.GONE;
            }
        }
        // All five views update together when bit 0x1 or 0x2 is set. With a null account, the
        // title and the secret text are set to null and both layouts get GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbar.setTitle(accountAccountTitle);
            this.accountLayout.setVisibility(accountUserNameViewGONEViewVISIBLE);
            BindingAdapters.setText(this.userNameView, accountUserName);
            this.detailsLayout.setVisibility(accountUserNameViewGONEViewVISIBLE);
            BindingAdapters.setText(this.secretView, accountSecret);
        }

    }
    
    @Override
    public final boolean S(int variableId, Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setAccount((Secret) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public final void setAccount(Secret Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        w();
        P();
    }
    
    @Override
    public final boolean K() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void M() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        P();
    }

}
