/*
 * Binds a UserProfile and a loading flag to a profile screen: avatar, name, email, a phone line, a
 * loading indicator, a two-factor chip and the two buttons ocrButton and ocrDoneButton. setModel
 * sets bit 0x1 and setLoading sets bit 0x2, each followed by w() and P(); M() sets 0x4. H() copies
 * and clears the flags under the lock and then updates three groups of views, each gated by its
 * own mask. 0x5 gates the profile fields and ocrDoneButton, 0x6 the indicator, and 0x7 the chip
 * and ocrButton.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters;
import app.model.storage.UserProfile;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.cybevel.ixdavan.R;

public final class ProfileDetailsBinding extends DetailScreenBinding {

    
    /**
     * Static table of ten view ids numbered 9 to 18; the public constructor passes it with root
     * and the count 19.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.appbarlayout, 9);
        sViewIds.put(R.id.toolbar, 10);
        sViewIds.put(R.id.detail_scroll_container, 11);
        sViewIds.put(R.id.name_container, 12);
        sViewIds.put(R.id.divider, 13);
        sViewIds.put(R.id.email_container, 14);
        sViewIds.put(R.id.field_header, 15);
        sViewIds.put(R.id.content_container, 16);
        sViewIds.put(R.id.action_layout, 17);
        sViewIds.put(R.id.qr_container, 18);
    }
    
    
    public final CircleImageView avatarView;
    
    public final TextView nameView;
    
    public final TextView emailView;
    
    public final TextView phoneNumberView;
    
    public final CircularProgressIndicator loadingIndicator;
    
    public final Chip twoFactorChip;
    
    // 0x1 model, 0x2 loading, 0x4 rebind all
    public long mDirtyFlags = -1;
    
    
    public ProfileDetailsBinding(View root) {
        this(root, e_2.O(root, 19, sViewIds));
    }
    /**
     * Slot 0, the root CoordinatorLayout, goes to the base constructor along with eight other
     * slots. Slots 1 to 4, 6 and 7 become this class's views. The inherited editor and both
     * inherited buttons also have their tags cleared here.
     */
    private ProfileDetailsBinding(View root, Object[] bindings) {
        super(root, (FrameLayout) bindings[18], (CoordinatorLayout) bindings[0], (View) bindings[15], (View) bindings[12], (MaterialButton) bindings[5], (LinearLayout) bindings[17], (RecyclerView) bindings[16], (MaterialToolbar) bindings[10], (MaterialButton) bindings[8]
        );
        final AppBarLayout appbarlayout = (AppBarLayout) bindings[9];
        final LinearLayout detailScrollContainer = (LinearLayout) bindings[11];
        final TextView detailsView = (TextView) bindings[13];
        final TextView fieldHeaderView = (TextView) bindings[14];
        this.editor.setTag(null);
        this.avatarView = (CircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.emailView = (TextView) bindings[3];
        this.emailView.setTag(null);
        this.phoneNumberView = (TextView) bindings[4];
        this.phoneNumberView.setTag(null);
        this.loadingIndicator = (CircularProgressIndicator) bindings[6];
        this.loadingIndicator.setTag(null);
        this.twoFactorChip = (Chip) bindings[7];
        this.twoFactorChip.setTag(null);
        this.ocrButton.setTag(null);
        this.ocrDoneButton.setTag(null);
        R(root);
        M();
    }
    @Override
    public final void H() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserProfile model = this.model;
        boolean loading = this.loading;
        java.lang.String modelProfileImage;
        boolean enable2fa;
        boolean enable2faOff;
        java.lang.String modelEmail;
        java.lang.String modelName;
        int secondaryButtonVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
            // Image, email and name are read only when bit 0x1 or 0x4 is set. With only 0x2 set
            // they stay null, but that has no effect, because the views that receive them are also
            // gated by 0x5.
            long modelDirty = dirtyFlags & 0x5L;
            if (modelDirty != 0 && model != null) {
                modelProfileImage = model.getProfileImage();
                modelEmail = model.getEmail();
                modelName = model.getName();
            } else {
                modelProfileImage = null;
                modelEmail = null;
                modelName = null;
            }
            // enable2fa is read whenever mask 0x7 matches, including a pass with only the loading
            // bit. The chip and the primary button depend on both values.
            if (model != null) {
                enable2fa = model.isEnable2fa();
            } else {
                enable2fa = false;
            }
            if (modelDirty != 0) {
                // Bit 0x10, added here only when 2FA is on, is what later lets the phone number be
                // read from the model.
                dirtyFlags |= enable2fa ? 0x10010L : 0x8008L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= enable2fa ? 0x100L : 0x80L;
            }
            enable2faOff = !enable2fa;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= enable2faOff ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // ocrDoneButton shows only while 2FA is on; the loading flag does not affect it.
                secondaryButtonVisibility = enable2fa ? View.VISIBLE : View.GONE;
            } else {
                secondaryButtonVisibility = 0;
            }
        } else {
            enable2faOff = false;
            modelEmail = null;
            modelName = null;
            secondaryButtonVisibility = 0;
            modelProfileImage = null;
            enable2fa = false;
        }

        long loadingDirty = dirtyFlags & 0x6L;
        int loadingVisibility;
        if (loadingDirty != 0) {
            if (loadingDirty != 0) {
                if (loading) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            loadingVisibility = loading ? View.VISIBLE : View.GONE;
        } else {
            loadingVisibility = 0;
        }

        // Example: with a model bit set and 2FA on, the number comes from getPhoneNumber(). With
        // 2FA off, 0x10 is absent, the value stays null here, and it is replaced below by a string
        // resource.
        java.lang.String phone = (dirtyFlags & 0x10L) != 0 && model != null ? model.getPhoneNumber() : null;
        boolean notLoading;
        // 0x100 or 0x1000 is always added above when mask 0x7 matches, so this branch runs on
        // every pass that updates the chip or ocrButton, and notLoading is simply !loading.
        if ((dirtyFlags & 0x1100L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            notLoading = !loading;
        } else {
            notLoading = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (!enable2fa) {
                // With 2FA off, the phone line shows a fixed string resource instead of the
                // model's number.
                phone = phoneNumberView.getResources().getString(2131886564);
            }
        } else {
            phone = null;
        }

        // the chip shows while 2FA is on, the primary button while it is off; both hide while loading
        long bothDirty = dirtyFlags & 0x7L;
        int chipVisibility;
        int primaryButtonVisibility;
        if (bothDirty != 0) {
            boolean showChip;
            if (enable2fa) {
                showChip = notLoading;
            } else {
                showChip = false;
            }
            // Clearing notLoading when 2FA is on turns it into the primary button's flag: it is
            // true only with 2FA off and not loading.
            if (!enable2faOff) {
                notLoading = false;
            }
            if (bothDirty != 0) {
                dirtyFlags |= showChip ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= notLoading ? 0x400L : 0x200L;
            }
            // Example: 2FA on and not loading gives chip VISIBLE and ocrButton GONE. 2FA off and
            // not loading gives chip GONE and ocrButton VISIBLE. With loading true, both are GONE.
            chipVisibility = showChip ? View.VISIBLE : View.GONE;
            primaryButtonVisibility = notLoading ? View.VISIBLE : View.GONE;
        } else {
            primaryButtonVisibility = 0;
            chipVisibility = 0;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Profile views, including the phone line, refresh only with bit 0x1 or 0x4; a call to
            // setLoading alone leaves them as they are.
            com.bumptech.glide.c_2.M(this.avatarView, modelProfileImage);
            BindingAdapters.setText(this.nameView, modelName);
            BindingAdapters.setText(this.emailView, modelEmail);
            BindingAdapters.setText(this.phoneNumberView, phone);
            this.ocrDoneButton.setVisibility(secondaryButtonVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingIndicator.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.twoFactorChip.setVisibility(chipVisibility);
            this.ocrButton.setVisibility(primaryButtonVisibility);
        }

    }
    
    @Override
    public final boolean S(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setModel((UserProfile) variable);
        }
        else if (58 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public final void setModel(UserProfile Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        w();
        P();
    }
    
    @Override
    public final void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // 0x4 belongs to all three masks (0x5, 0x6 and 0x7), so the next H() refreshes every
            // view.
            mDirtyFlags = 0x4L;
        }
        P();
    }

}
