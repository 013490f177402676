/*
 * Declares the common shape of the document screen's binding: final references to its buttons,
 * layouts, list, toolbar and pager, plus mutable state (item, selection mode, ready, loading,
 * editable, shared, position). Subclasses such as MainActivityBinding implement the abstract
 * setters and turn that state into view updates. The static inflate methods return what L builds
 * for the activity_document layout, cast to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.model.AeroDocument;

abstract public class MainScreenBinding extends androidx.databinding.e_2 {

    public static final int DEFAULT_ID = 0;
    /**
     * Every view field is assigned once in the constructor and never replaced, so these references
     * stay fixed for the binding's lifetime.
     */
    public final MaterialButton backButton;
    public final MaterialButton cancelButton;
    public final LinearLayout actionsLayout;
    public final MaterialButton deleteButton;
    public final MaterialButton doneButton;
    public final MaterialButton editButton;
    public final ConstraintLayout headerLayout;
    public final LinearLayout infoLayout;
    public final MaterialButton moreButton;
    public final ImageView iconView;
    public final View overlayView;
    public final MaterialToolbar appToolbar;
    public final MaterialButton saveButton;
    public final MaterialButton shareButton;
    public final View dividerView;
    public final ImageView thumbnailView;
    public final MaterialButton menuButton;
    public final MaterialButton retryButton;
    public final TextView titleText;
    public final ViewPager2 viewPager;
    public final LinearLayout footerLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout bottomBar;
    /**
     * The state fields are plain public fields; in MainActivityBinding a direct write sets no
     * dirty bit, so the new value only reaches the views when a later pass covers its bit.
     */
    public AeroDocument item;
    public boolean selectionMode;
    public boolean ready;
    public boolean loading;
    public boolean editable;
    public boolean shared;
    public int position;
    /**
     * Parameter order matters because MainActivityBinding passes its arguments by position; the
     * seventh, named ignore2, becomes dividerView.
     */
    public MainScreenBinding(
            View base,
            MaterialButton backButton,
            MaterialButton saveButton,
            ConstraintLayout headerLayout,
            MaterialButton cancelButton,
            View overlayView,
            View ignore2,
            MaterialButton moreButton,
            LinearLayout actionsLayout,
            RecyclerView recyclerView,
            LinearLayout footerLayout,
            MaterialButton doneButton,
            LinearLayout bottomBar,
            MaterialButton shareButton,
            TextView titleText,
            MaterialButton deleteButton,
            ImageView thumbnailView,
            LinearLayout infoLayout,
            MaterialButton editButton,
            MaterialButton retryButton,
            MaterialButton menuButton,
            ImageView iconView,
            MaterialToolbar appToolbar,
            ViewPager2 viewPager2) {
        // The leading 0 and trailing null are passed unchanged to the superclass constructor, as
        // in the other bindings here.
        super(0, base, null);
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.headerLayout = headerLayout;
        this.cancelButton = cancelButton;
        this.overlayView = overlayView;
        this.dividerView = ignore2;
        this.moreButton = moreButton;
        this.actionsLayout = actionsLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.doneButton = doneButton;
        this.bottomBar = bottomBar;
        this.shareButton = shareButton;
        this.titleText = titleText;
        this.deleteButton = deleteButton;
        this.thumbnailView = thumbnailView;
        this.infoLayout = infoLayout;
        this.editButton = editButton;
        this.retryButton = retryButton;
        this.menuButton = menuButton;
        this.iconView = iconView;
        this.appToolbar = appToolbar;
        this.viewPager = viewPager2;
    }

    /**
     * In MainActivityBinding each of these setters stores its value and marks its own dirty bit
     * for the next update pass.
     */
    public abstract void setPosition(int i);

    public abstract void setSelectionMode(boolean z);

    public abstract void setItem(AeroDocument aeroDocument);

    public abstract void setLoading(boolean z);

    public abstract void setEditable(boolean z);

    public abstract void setReady(boolean z);

    public abstract void setShared(boolean z);

    public static MainScreenBinding inflate(android.view.LayoutInflater inflater) {
        // Passes no parent and false for attaching.
        return inflate(inflater, null, false);
    }

    public static MainScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if L returns a binding of another type for this
        // layout.
        return (MainScreenBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.activity_document, parent, attachToParent, null);
    }
}
