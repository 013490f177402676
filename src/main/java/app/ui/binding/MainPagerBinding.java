/*
 * Abstract binding for the main screen: a ViewPager2, a toolbar, a floating action button, a title
 * text and six LinearLayout navigation entries. The constructor stores each view once, and
 * subclasses implement setPage to bind the current Template.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.model.storage.Template;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MainPagerBinding extends androidx.databinding.e_2 {

  // views
  public final FloatingActionButton fab;

  public final LinearLayout navHome;

  public final LinearLayout navMenu;

  public final LinearLayout navProfile;

  public final LinearLayout navSearch;

  public final LinearLayout navSettings;

  public final TextView navTitle;

  public final LinearLayout navUpload;

  public final ViewPager2 pager;

  public final MaterialToolbar toolbar;

  // variables
  public Template page;

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameter order differs from field order, so callers must follow this list: home, search,
   * upload, settings, profile, title, menu, fab, toolbar, pager.
   */
  public MainPagerBinding(View view, LinearLayout navHome, LinearLayout navSearch, LinearLayout navUpload,
      LinearLayout navSettings, LinearLayout navProfile, TextView navTitle, LinearLayout navMenu,
      FloatingActionButton fab, MaterialToolbar toolbar, ViewPager2 pager) {
    super(0, view, null);
    this.navHome = navHome;
    this.navSearch = navSearch;
    this.navUpload = navUpload;
    this.navSettings = navSettings;
    this.navProfile = navProfile;
    this.navTitle = navTitle;
    this.navMenu = navMenu;
    this.fab = fab;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  public abstract void setPage(Template page);
}
