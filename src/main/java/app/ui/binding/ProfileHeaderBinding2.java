/*
 * Shows a signed-in user's photo, display name and email in a profile header. setUser, or
 * setVariable with index 38, stores the user and sets dirty bit 1, and invalidateAll sets bit 2.
 * executeBindings then passes the user's photo URL to c_2.M with the avatar and writes the two
 * strings to the text views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.BindingAdapters;
import app.model.storage.SignInUser;
import tech.cybevel.ixdavan.R;

public final class ProfileHeaderBinding2 extends AvatarBinding {

    public static final SparseIntArray view2int = new SparseIntArray();
    static {
        view2int.put(R.id.update_tv, 4);
        view2int.put(2131296689, 5);
        view2int.put(R.id.avatar_container, 6);
    }

    public long dirtyMark = -1L;
    public final TextView fullNameTv;
    public final TextView emailTv;
    public ProfileHeaderBinding2(View view) {
        // The private constructor reads seven slots: 0 root, 1 avatar, 2 name, 3 email, 4 update
        // text, 5 progress indicator and 6 avatar container; view2int pairs ids with indexes 4 to
        // 6.
        this(view, androidx.databinding.e_2.O(view, 7, view2int));
    }

    private ProfileHeaderBinding2(View view, Object[] stores) {
        // The avatar is passed up to AvatarBinding, and this class then reads it back as avatar.
        super(view, (CircleImageView) stores[1]);
        LinearLayout avatarContainer = (LinearLayout) stores[6];
        CircleImageView avatarView = (CircleImageView) stores[1];
        LinearProgressIndicator progressIndicator = (LinearProgressIndicator) stores[5];
        TextView updateText = (TextView) stores[4];
        this.avatar.setTag(null);
        LinearLayout imageURI = (LinearLayout) stores[0];
        imageURI.setTag(null);
        this.fullNameTv = (TextView) stores[2];
        this.fullNameTv.setTag(null);
        this.emailTv = (TextView) stores[3];
        this.emailTv.setTag(null);
        R(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long bits;
        synchronized (this) {
            bits = this.dirtyMark;
            this.dirtyMark = 0L;
        }
        SignInUser mUser = this.user;


        // A null user leaves all three values null, so the views are still written, with null text
        // and a null photo URL.
        String scrollIndicators = null;
        String scrollPos = null;
        String scrollLimit = null;
        // batch bindings data attributes
        if ((bits & 3L) != 0L && mUser != null) {
            scrollIndicators = mUser.getEmail();
            scrollPos = mUser.getDisplayName();
            scrollLimit = mUser.getPhotoUrl();
        }
        // batch bindings updated attributes
        if ((bits & 3L) != 0L) {
            com.bumptech.glide.c_2.M(this.avatar, scrollLimit);
            BindingAdapters.setText(this.fullNameTv, scrollPos);
            BindingAdapters.setText(this.emailTv, scrollIndicators);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyMark != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside mask 3, so the constructor's invalidateAll makes the first pass
            // write the header even before a user is set.
            this.dirtyMark = 2L;
        }
        P();
    }

    @Override
    public final boolean setVariable(int index, Object tl) {
        if (38 == index) {
            setUser((SignInUser) tl);
            return true;
        }
        return false;
    }

    @Override
    public final void setUser(SignInUser instance) {
        this.user = instance;
        synchronized (this) {
            this.dirtyMark |= 1L;
        }
        w();
        P();
    }
}
