/*
 * Describes the main screen's binding: a drawer with a navigation view, a coordinator layout
 * holding the document lists, search and filter cards, and a banner container. Views that the
 * constructor receives are kept in final fields. Several drawer buttons and lists are instead
 * looked up by id each time their getter runs. Five bindable values have abstract setters for
 * subclasses, while showAds and layoutMode are handled in this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import app.model.storage.UserProfile;
import app.model.AeroTask;

public abstract class MainBaseBinding extends androidx.databinding.e_2 {
    public static final int VIEW_ID_INDEX;

    /**
     * These values are written through the abstract setters below, which subclasses implement.
     */
    public AeroTask filterState;
    public UserProfile drawerModel;
    public boolean selectionMode;
    public boolean drawerOpen;
    public int pageIndex;
    public final FrameLayout contentFrame;
    public final MaterialButton navButton;
    public final CoordinatorLayout coordinatorLayout;
    public final MaterialButton searchButton;
    public final View scrim;
    public final DrawerLayout drawerLayout;
    public final LinearLayout linearLayout;
    public final RecyclerView fileList;
    public final FrameLayout bannerContainer;
    public final LinearLayout emptyState;
    public final NavigationView navigationView;
    public final MaterialButton closeButton;
    public final MaterialCardView searchCard;
    public final MaterialButton trashButton;
    public final RecyclerView recyclerView;
    public final ExtendedFloatingActionButton addButton;
    public final MaterialCardView filterCard;
    public final View divider;
    public final RecyclerView gridList;
    public final MaterialToolbar toolbar;
    public final MaterialCardView footerCard;

    static {
        VIEW_ID_INDEX = 0;
    }

    /**
     * Each view argument is stored in the field of the same name. The order of the twenty-one
     * views after root must therefore match the order in which the subclass passes them.
     */
    public MainBaseBinding(final View view, final FrameLayout contentFrame, final MaterialButton navButton, final CoordinatorLayout coordinatorLayout, final MaterialButton searchButton, final View scrim, final DrawerLayout drawerLayout, final LinearLayout linearLayout, final RecyclerView fileList, final FrameLayout bannerContainer, final LinearLayout emptyState, final NavigationView navigationView, final MaterialButton closeButton, final MaterialCardView searchCard, final MaterialButton trashButton, final RecyclerView recyclerView, final ExtendedFloatingActionButton addButton, final MaterialCardView filterCard, final View divider, final RecyclerView gridList, final MaterialToolbar toolbar, final MaterialCardView footerCard) {
        super(0, view, null);
        this.contentFrame = contentFrame;
        this.navButton = navButton;
        this.coordinatorLayout = coordinatorLayout;
        this.searchButton = searchButton;
        this.scrim = scrim;
        this.drawerLayout = drawerLayout;
        this.linearLayout = linearLayout;
        this.fileList = fileList;
        this.bannerContainer = bannerContainer;
        this.emptyState = emptyState;
        this.navigationView = navigationView;
        this.closeButton = closeButton;
        this.searchCard = searchCard;
        this.trashButton = trashButton;
        this.recyclerView = recyclerView;
        this.addButton = addButton;
        this.filterCard = filterCard;
        this.divider = divider;
        this.gridList = gridList;
        this.toolbar = toolbar;
        this.footerCard = footerCard;
    }

    public abstract void setSelectionMode(final boolean selectionMode);

    public abstract void setDrawerModel(final UserProfile drawerModel);

    public abstract void setDrawerOpen(final boolean drawerOpen);

    public abstract void setPageIndex(final int pageIndex);

    public abstract void setFilterState(final AeroTask filterState);

    /**
     * Shortcut that passes a null parent and false for attachToParent to the three-argument
     * overload.
     */
    public static MainBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Hands the activity_main layout id to e_2.L and casts its result to this type. If the layout
     * is bound to a class that is not a MainBaseBinding, the cast throws ClassCastException.
     */
    public static MainBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (MainBaseBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.activity_main, parent, attachToParent, null);
    }

    /**
     * These accessors return constructor-supplied views under other names; for example, the banner
     * container is returned as the ad view container.
     */
    public final CoordinatorLayout getCoordinator() { return coordinatorLayout; }

    public final FrameLayout getAdViewContainer() { return bannerContainer; }

    public final DrawerLayout getDrawer() { return drawerLayout; }

    public final NavigationView getNavView() { return navigationView; }

    /**
     * Unlike the other bindable values, these two are handled in this class rather than through
     * abstract setters, and their setters touch no dirty flags.
     */
    public boolean showAds;
    public int layoutMode;

    /**
     * The change is applied to the view at once. True shows the banner container; false uses GONE,
     * so the container takes no layout space.
     */
    public void setShowAds(final boolean showAds) {
        this.showAds = showAds;
        bannerContainer.setVisibility(showAds ? View.VISIBLE : View.GONE);
    }

    /**
     * Only records the value and changes no view, so whatever reads layoutMode decides its effect.
     */
    public void setLayoutMode(final int layoutMode) { this.layoutMode = layoutMode; }

    /**
     * Unlike the fields above, these buttons are not cached: each call repeats the id lookup on c.
     */
    public final MaterialButton getScanButton() { return c.findViewById(tech.cybevel.ixdavan.R.id.scanButton); }

    public final MaterialButton getGalleryButton() { return c.findViewById(tech.cybevel.ixdavan.R.id.galleryButton); }

    public final MaterialButton getPdfButton() { return c.findViewById(tech.cybevel.ixdavan.R.id.pdfButton); }

    public final MaterialButton getFolderButton() { return c.findViewById(tech.cybevel.ixdavan.R.id.folderButton); }

    public final MaterialButton getIdCardButton() { return c.findViewById(tech.cybevel.ixdavan.R.id.idCardButton); }

    public final MaterialButton getPremiumButton() { return c.findViewById(tech.cybevel.ixdavan.R.id.premiumButton); }

    public final MaterialButton getAllDocumentsButton() { return c.findViewById(tech.cybevel.ixdavan.R.id.allDocumentsButton); }

    public final MaterialButton getAddCategoryButton() { return c.findViewById(tech.cybevel.ixdavan.R.id.addCategoryButton); }

    public final MaterialButton getCategoryLayoutButton() { return c.findViewById(tech.cybevel.ixdavan.R.id.categoryLayoutButton); }

    /**
     * The category and tag lists use the same per-call lookup, so a caller that needs one
     * repeatedly can keep the returned reference.
     */
    public final RecyclerView getBuiltInCategoryList() { return c.findViewById(tech.cybevel.ixdavan.R.id.builtInCategoryList); }

    public final RecyclerView getUserCategoryList() { return c.findViewById(tech.cybevel.ixdavan.R.id.userCategoryList); }

    public final RecyclerView getTagList() { return c.findViewById(tech.cybevel.ixdavan.R.id.tagList); }
}
