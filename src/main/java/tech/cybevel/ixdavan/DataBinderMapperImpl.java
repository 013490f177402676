/*
 * Turns a layout resource id and an inflated root view into the matching binding object for the
 * app's screens, bottom sheets, dialogs, list and grid items, security stubs and viewer pages. A
 * static SparseIntArray translates each resource id, including seven alias ids, into an internal
 * id from 1 to 105. Method b splits those ids into three switches by group and hands the first
 * group to createBindingForFirstGroup. Every case first requires the root view's tag to name the
 * expected layout variant. It then either builds the binding from the root view alone, or reads
 * views by index from the array e_2.O returns, casts them, builds the binding, clears tags and
 * invalidates. getLayoutId maps a tag string back to a resource id, and collectDependencies lists
 * three further mappers.
 */
package tech.cybevel.ixdavan;

import app.ui.binding.AccountDetailBinding;
import app.ui.binding.AccountDetailsBinding;
import app.ui.binding.ActionListBinding2;
import app.ui.binding.AppBarBinding;
import app.ui.binding.BrushSliderBinding;
import app.ui.binding.CropScreenBinding2;
import app.ui.binding.DocumentFormBinding;
import app.ui.binding.DocumentListBinding;
import app.ui.binding.DocumentListBinding2;
import app.ui.binding.FieldStatusBinding;
import app.ui.binding.FolderListBinding;
import app.ui.binding.FolderSearchBinding;
import bindings.FragmentBulkShareBinding;
import bindings.GridItemBulkShareBinding;
import bindings.GridItemCategoryUserDefinedBinding;
import bindings.GridItemDocumentBinding;
import bindings.GridItemDocumentSearchBinding;
import app.ui.binding.GridSliderBinding;
import app.ui.binding.InputListBindingImpl;
import app.ui.binding.ItemButtonBindingImpl;
import app.ui.binding.ItemListScreenBinding;
import bindings.ListItemAccountDropdownBinding;
import bindings.ListItemBulkShareBinding;
import bindings.ListItemCaptureBinding;
import bindings.ListItemCapturedPagerBinding;
import bindings.ListItemCategoryBuiltInBinding;
import bindings.ListItemCategoryUserDefinedBinding;
import bindings.ListItemCloudDocBinding;
import bindings.ListItemColorBinding;
import bindings.ListItemCropEditBinding;
import bindings.ListItemCropRatioBinding;
import bindings.ListItemCustomFieldBinding;
import bindings.ListItemDayBinding;
import bindings.ListItemDocumentBinding;
import bindings.ListItemDocumentSearchBinding;
import bindings.ListItemEventBinding;
import bindings.ListItemExtraSecretFieldBinding;
import bindings.ListItemFaqBinding;
import bindings.ListItemFieldBinding;
import bindings.ListItemFilterBinding;
import bindings.ListItemImportImageBinding;
import bindings.ListItemMonthBinding;
import bindings.ListItemNoteAddBinding;
import bindings.ListItemNoteChildBinding;
import bindings.ListItemNoteListBinding;
import bindings.ListItemNoteParentBinding;
import bindings.ListItemNoteTextBinding;
import bindings.ListItemPageBinding;
import bindings.ListItemProductBinding;
import bindings.ListItemProgressBinding;
import bindings.ListItemScanImageBinding;
import bindings.ListItemSecretBinding;
import bindings.ListItemSelectCategoryBinding;
import bindings.ListItemSelectiveShareBinding;
import bindings.ListItemSharedUserBinding;
import bindings.ListItemTagBinding;
import bindings.ListItemTagManageBinding;
import bindings.ListItemUserPurchaseBinding;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.ListScreenBinding2;
import app.ui.binding.ListScreenBinding3;
import app.ui.binding.ListVisibilityBinding;
import app.ui.binding.MainActivityBinding;
import bindings.ManageTagsBinding;
import bindings.MenuCloudStorageBinding;
import app.ui.binding.NoteEditorBinding;
import bindings.NoteListItemBinding;
import bindings.NoteListItemChildBinding;
import bindings.PasswordGeneratorBinding;
import app.ui.binding.PinCodeBinding;
import app.ui.binding.PreviewFormBindingImpl;
import app.ui.binding.PrintLayoutBinding;
import app.ui.binding.ProfileDetailsBinding;
import app.ui.binding.ProfileHeaderBinding2;
import app.ui.binding.ProgressScrollBinding;
import app.ui.binding.RecentFilesBinding;
import app.ui.binding.ScanDetailBinding;
import app.ui.binding.ScanResultBinding;
import app.ui.binding.ScanViewPreviewBindingImpl;
import app.ui.binding.ScanViewWithRectBindingImpl;
import app.ui.binding.ScreenBinding2;
import app.ui.binding.ScreenMainBinding;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.SearchResultsBinding;
import app.ui.binding.SearchResultsBindingImpl;
import app.ui.binding.SelectionBarBinding;
import app.ui.binding.SliderMarginBinding;
import app.ui.binding.StatusViewsBinding;
import app.ui.binding.StorageDashboardBinding;
import app.ui.binding.StorageDashboardBinding2;
import app.ui.binding.StorageRefreshBinding;
import bindings.StubSecurityConfirmPatternBinding;
import bindings.StubSecurityConfirmPinBinding;
import bindings.StubSecurityFinalBinding;
import bindings.StubSecurityHomeBinding;
import bindings.StubSecurityPatternBinding;
import bindings.StubSecurityPinBinding;
import app.ui.binding.SyncCheckBoxBindingImpl;
import app.ui.binding.ImageViewerBindingImpl;
import app.ui.binding.TitleSubtitleBinding;
import app.ui.binding.ToggleActionBinding;
import app.ui.binding.ToggleButtonBindingImpl;
import app.ui.binding.UnlockSetupBinding;
import bindings.ViewDrawerHeaderBinding;
import bindings.ViewUserListSummaryBinding;
import app.ui.binding.ViewerBindingImpl;

import listeners.BindingCallback;

import app.resourceids.LayoutIdLookup;

import stubs.ViewStubHolder;

import util.Strings;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import tech.cybevel.ixdavan.notelisthelper.EditorRecyclerView;
import tech.cybevel.ixdavan.views.BulkShareSummaryView;
import tech.cybevel.ixdavan.views.ListItemEditText;
import tech.cybevel.ixdavan.views.SmartCropView;
import tech.cybevel.ixdavan.views.drawing.BrushPreviewView;

/**
 * Unknown and mismatched layouts are reported differently. When the resource id is missing from
 * INTERNAL_LAYOUT_ID_LOOKUP, b returns null. When the id is known, a missing root tag throws
 * RuntimeException and a tag naming another layout or variant throws IllegalArgumentException. A
 * caller can therefore tell "not mine" apart from "mine but inflated wrongly".
 */
public class DataBinderMapperImpl extends e_2.Mapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. Both b and c read 0 as "unknown layout" through their localizedLayoutId > 0 test, so no
   * layout may ever be given id 0 here.
   */
  private static final int LAYOUT_ACTIVITYADDFIELD = 1;

  private static final int LAYOUT_ACTIVITYBULKSHARE = 2;

  private static final int LAYOUT_ACTIVITYCROPANDROTATE = 3;

  private static final int LAYOUT_ACTIVITYDOCUMENT = 4;

  private static final int LAYOUT_ACTIVITYDRAW = 5;

  private static final int LAYOUT_ACTIVITYEDITING = 6;

  private static final int LAYOUT_ACTIVITYFILTER = 7;

  private static final int LAYOUT_ACTIVITYFOLDER = 8;

  private static final int LAYOUT_ACTIVITYGALLERYSCAN = 9;

  /**
   * Id 10 is shared by two variants of activity_main. The tag, not this number, decides which
   * binding class is built, so adding a variant needs a new tag test in the case, not a new
   * constant.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMANAGECLOUD = 11;

  private static final int LAYOUT_ACTIVITYMANAGETAGS = 12;

  private static final int LAYOUT_ACTIVITYNOTEDETAIL = 13;

  private static final int LAYOUT_ACTIVITYNOTELIST = 14;

  private static final int LAYOUT_ACTIVITYPROFILE = 15;

  private static final int LAYOUT_ACTIVITYPURCHASEHISTORY = 16;

  private static final int LAYOUT_ACTIVITYSCANNER = 17;

  private static final int LAYOUT_ACTIVITYSEARCH = 18;

  private static final int LAYOUT_ACTIVITYSECRETDETAIL = 19;

  private static final int LAYOUT_ACTIVITYSECRETLIST = 20;

  private static final int LAYOUT_ACTIVITYSECURITY = 21;

  private static final int LAYOUT_ACTIVITYSETTINGS = 22;

  private static final int LAYOUT_ACTIVITYSHAREDACCESS = 23;

  private static final int LAYOUT_ACTIVITYSHARING = 24;

  private static final int LAYOUT_ACTIVITYSUPPORT = 25;

  private static final int LAYOUT_ACTIVITYTAGDOCUMENTS = 26;

  private static final int LAYOUT_ACTIVITYTEMPLATESHARE = 27;

  /**
   * The bottom sheet ids run from 28 to 42 and all fall in the first group, so their cases live in
   * createBindingForFirstGroup and each one returns directly instead of assigning and breaking.
   */
  private static final int LAYOUT_BOTTOMSHEETDIALOGAUTHPROGRESS = 28;

  private static final int LAYOUT_BOTTOMSHEETDIALOGCLOUDUPGRADE = 29;

  private static final int LAYOUT_BOTTOMSHEETDIALOGCODERESULT = 30;

  private static final int LAYOUT_BOTTOMSHEETDIALOGCOPYFILE = 31;

  private static final int LAYOUT_BOTTOMSHEETDIALOGDOCUMENTINFO = 32;

  private static final int LAYOUT_BOTTOMSHEETDIALOGIMPORTAERODOC = 33;

  private static final int LAYOUT_BOTTOMSHEETDIALOGIMPORTIMAGES = 34;

  private static final int LAYOUT_BOTTOMSHEETDIALOGIMPORTPDF = 35;

  private static final int LAYOUT_BOTTOMSHEETDIALOGMOVEFILE = 36;

  private static final int LAYOUT_BOTTOMSHEETDIALOGOCR = 37;

  private static final int LAYOUT_BOTTOMSHEETDIALOGPASSWORDGENERATOR = 38;

  private static final int LAYOUT_BOTTOMSHEETDIALOGSAVESCANNED = 39;

  private static final int LAYOUT_BOTTOMSHEETDIALOGSAVETOCATEGORY = 40;

  private static final int LAYOUT_BOTTOMSHEETDIALOGSHAREDOCUMENT = 41;

  private static final int LAYOUT_BOTTOMSHEETDIALOGVIEWSECRET = 42;

  /**
   * The dialog ids 43 to 50 close the first group. Any constant added after 50 moves into b's
   * second switch, whatever its name.
   */
  private static final int LAYOUT_DIALOGAEROPROGRESS = 43;

  private static final int LAYOUT_DIALOGDELETEDOCUMENT = 44;

  private static final int LAYOUT_DIALOGNEWCATEGORY = 45;

  private static final int LAYOUT_DIALOGOTPPROMPT = 46;

  private static final int LAYOUT_DIALOGPINPROMPT = 47;

  private static final int LAYOUT_DIALOGSTROKESLIDER = 48;

  private static final int LAYOUT_DIALOGTEMPLATELAYOUT = 49;

  /**
   * 50 is the last id sent to createBindingForFirstGroup, since (50 - 1) / 50 = 0. Renumbering
   * these constants can move a layout from one switch to another, so after any change each case
   * must still sit in the switch that matches its own group.
   */
  private static final int LAYOUT_DIALOGTEMPLATEPAGESETTINGS = 50;

  /**
   * 51 opens the second group: (51 - 1) / 50 = 1. This id and every id up to 100 is handled by the
   * switch inside b's group == 1 branch, not by createBindingForFirstGroup.
   */
  private static final int LAYOUT_FRAGMENTBULKSHARE = 51;

  private static final int LAYOUT_GRIDITEMBULKSHARE = 52;

  private static final int LAYOUT_GRIDITEMCATEGORYUSERDEFINED = 53;

  private static final int LAYOUT_GRIDITEMDOCUMENT = 54;

  private static final int LAYOUT_GRIDITEMDOCUMENTSEARCH = 55;

  /**
   * The list item ids 56 to 92 are all in the second group. Most of their cases build the binding
   * from the root view alone after the tag test.
   */
  private static final int LAYOUT_LISTITEMACCOUNTDROPDOWN = 56;

  private static final int LAYOUT_LISTITEMBULKSHARE = 57;

  private static final int LAYOUT_LISTITEMCAPTURE = 58;

  private static final int LAYOUT_LISTITEMCAPTUREDPAGER = 59;

  private static final int LAYOUT_LISTITEMCATEGORYBUILTIN = 60;

  private static final int LAYOUT_LISTITEMCATEGORYUSERDEFINED = 61;

  private static final int LAYOUT_LISTITEMCLOUDDOC = 62;

  private static final int LAYOUT_LISTITEMCOLOR = 63;

  private static final int LAYOUT_LISTITEMCROPEDIT = 64;

  private static final int LAYOUT_LISTITEMCROPRATIO = 65;

  private static final int LAYOUT_LISTITEMCUSTOMFIELD = 66;

  private static final int LAYOUT_LISTITEMDAY = 67;

  private static final int LAYOUT_LISTITEMDOCUMENT = 68;

  private static final int LAYOUT_LISTITEMDOCUMENTSEARCH = 69;

  private static final int LAYOUT_LISTITEMEVENT = 70;

  private static final int LAYOUT_LISTITEMEXTRASECRETFIELD = 71;

  private static final int LAYOUT_LISTITEMFAQ = 72;

  private static final int LAYOUT_LISTITEMFIELD = 73;

  private static final int LAYOUT_LISTITEMFILTER = 74;

  private static final int LAYOUT_LISTITEMIMPORTIMAGE = 75;

  private static final int LAYOUT_LISTITEMMONTH = 76;

  private static final int LAYOUT_LISTITEMNOTEADD = 77;

  private static final int LAYOUT_LISTITEMNOTECHILD = 78;

  private static final int LAYOUT_LISTITEMNOTELIST = 79;

  private static final int LAYOUT_LISTITEMNOTEPARENT = 80;

  private static final int LAYOUT_LISTITEMNOTETEXT = 81;

  private static final int LAYOUT_LISTITEMPAGE = 82;

  private static final int LAYOUT_LISTITEMPRODUCT = 83;

  private static final int LAYOUT_LISTITEMPROGRESS = 84;

  private static final int LAYOUT_LISTITEMSCANIMAGE = 85;

  private static final int LAYOUT_LISTITEMSECRET = 86;

  private static final int LAYOUT_LISTITEMSELECTCATEGORY = 87;

  private static final int LAYOUT_LISTITEMSELECTIVESHARE = 88;

  private static final int LAYOUT_LISTITEMSHAREDUSER = 89;

  private static final int LAYOUT_LISTITEMTAG = 90;

  private static final int LAYOUT_LISTITEMTAGMANAGE = 91;

  private static final int LAYOUT_LISTITEMUSERPURCHASE = 92;

  /**
   * menu_cloud_storage and the two note_list_item ids sit between the list items and the stubs.
   * All three still fall in the second group.
   */
  private static final int LAYOUT_MENUCLOUDSTORAGE = 93;

  private static final int LAYOUT_NOTELISTITEM = 94;

  private static final int LAYOUT_NOTELISTITEMCHILD = 95;

  /**
   * The stub security ids 96 to 100 end the second group. Their sibling stub_security_pin, at 101,
   * crosses into the third group and is handled in a different switch.
   */
  private static final int LAYOUT_STUBSECURITYCONFIRMPATTERN = 96;

  private static final int LAYOUT_STUBSECURITYCONFIRMPIN = 97;

  private static final int LAYOUT_STUBSECURITYFINAL = 98;

  private static final int LAYOUT_STUBSECURITYHOME = 99;

  private static final int LAYOUT_STUBSECURITYPATTERN = 100;

  /**
   * 101 opens the third group: (101 - 1) / 50 = 2. This id and ids 102 to 105 are handled by b's
   * group == 2 switch.
   */
  private static final int LAYOUT_STUBSECURITYPIN = 101;

  private static final int LAYOUT_VIEWDRAWERHEADER = 102;

  private static final int LAYOUT_VIEWUSERLISTSUMMARY = 103;

  /**
   * viewer_layout's case builds an ImageViewerBindingImpl from the root view alone, after the
   * usual exact tag test.
   */
  private static final int LAYOUT_VIEWERLAYOUT = 104;

  /**
   * 105 is the highest internal id, and (105 - 1) / 50 = 2. An id of 151 or more would give group
   * 3, which b has no branch for, so such a layout would reach b's final return null and never be
   * bound.
   */
  private static final int LAYOUT_IMAGEVIEWERADAPTERITEM = 105;

  // Maps layout resource ids to the internal ids handled by the switches below.
  public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(103);

  static {
    // Keys are R.layout resource ids and values are internal ids. Values may repeat, as the alias
    // entries at the end show. A key keeps only its last put, though, so listing the same resource
    // id twice would silently keep only the later mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_add_field, LAYOUT_ACTIVITYADDFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_bulk_share, LAYOUT_ACTIVITYBULKSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_crop_and_rotate, LAYOUT_ACTIVITYCROPANDROTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_document, LAYOUT_ACTIVITYDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_draw, LAYOUT_ACTIVITYDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_editing, LAYOUT_ACTIVITYEDITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_folder, LAYOUT_ACTIVITYFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_gallery_scan, LAYOUT_ACTIVITYGALLERYSCAN);
    // activity_main maps to 10. Both its default and xlarge variants arrive with this same
    // resource id, and the case in createBindingForFirstGroup tells them apart by the root view's
    // tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_manage_cloud, LAYOUT_ACTIVITYMANAGECLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_manage_tags, LAYOUT_ACTIVITYMANAGETAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_note_detail, LAYOUT_ACTIVITYNOTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_note_list, LAYOUT_ACTIVITYNOTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_purchase_history, LAYOUT_ACTIVITYPURCHASEHISTORY);
    // activity_scanner also has two tag variants behind the single id 17. The scanner_base alias
    // further down reaches the same case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_scanner, LAYOUT_ACTIVITYSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_secret_detail, LAYOUT_ACTIVITYSECRETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_secret_list, LAYOUT_ACTIVITYSECRETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_security, LAYOUT_ACTIVITYSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_shared_access, LAYOUT_ACTIVITYSHAREDACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_sharing, LAYOUT_ACTIVITYSHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_support, LAYOUT_ACTIVITYSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_tag_documents, LAYOUT_ACTIVITYTAGDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.activity_template_share, LAYOUT_ACTIVITYTEMPLATESHARE);
    // The bottom sheet entries map in the same order as their constants, from 28 upward. Keeping
    // puts and constants aligned makes a mismatch easy to spot when a layout is added or removed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_auth_progress, LAYOUT_BOTTOMSHEETDIALOGAUTHPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_cloud_upgrade, LAYOUT_BOTTOMSHEETDIALOGCLOUDUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_code_result, LAYOUT_BOTTOMSHEETDIALOGCODERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_copy_file, LAYOUT_BOTTOMSHEETDIALOGCOPYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_document_info, LAYOUT_BOTTOMSHEETDIALOGDOCUMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_import_aerodoc, LAYOUT_BOTTOMSHEETDIALOGIMPORTAERODOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_import_images, LAYOUT_BOTTOMSHEETDIALOGIMPORTIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_import_pdf, LAYOUT_BOTTOMSHEETDIALOGIMPORTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_move_file, LAYOUT_BOTTOMSHEETDIALOGMOVEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_ocr, LAYOUT_BOTTOMSHEETDIALOGOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_password_generator, LAYOUT_BOTTOMSHEETDIALOGPASSWORDGENERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_save_scanned, LAYOUT_BOTTOMSHEETDIALOGSAVESCANNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_save_to_category, LAYOUT_BOTTOMSHEETDIALOGSAVETOCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_share_document, LAYOUT_BOTTOMSHEETDIALOGSHAREDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_view_secret, LAYOUT_BOTTOMSHEETDIALOGVIEWSECRET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.dialog_aero_progress, LAYOUT_DIALOGAEROPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.dialog_delete_document, LAYOUT_DIALOGDELETEDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.dialog_new_category, LAYOUT_DIALOGNEWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.dialog_otp_prompt, LAYOUT_DIALOGOTPPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.dialog_pin_prompt, LAYOUT_DIALOGPINPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.dialog_stroke_slider, LAYOUT_DIALOGSTROKESLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.dialog_template_layout, LAYOUT_DIALOGTEMPLATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.dialog_template_page_settings, LAYOUT_DIALOGTEMPLATEPAGESETTINGS);
    // fragment_bulk_share is the first entry whose internal id, 51, lands in the second group. It
    // is also one of the two cases that read a single slot with a null array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.fragment_bulk_share, LAYOUT_FRAGMENTBULKSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.grid_item_bulk_share, LAYOUT_GRIDITEMBULKSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.grid_item_category_user_defined, LAYOUT_GRIDITEMCATEGORYUSERDEFINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.grid_item_document, LAYOUT_GRIDITEMDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.grid_item_document_search, LAYOUT_GRIDITEMDOCUMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_account_dropdown, LAYOUT_LISTITEMACCOUNTDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_bulk_share, LAYOUT_LISTITEMBULKSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_capture, LAYOUT_LISTITEMCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_captured_pager, LAYOUT_LISTITEMCAPTUREDPAGER);
    // list_item_category_built_in is the one list item with two tag variants. Its case passes 1 or
    // 0 as a second constructor argument depending on which tag the view carries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_category_built_in, LAYOUT_LISTITEMCATEGORYBUILTIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_category_user_defined, LAYOUT_LISTITEMCATEGORYUSERDEFINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_cloud_doc, LAYOUT_LISTITEMCLOUDDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_color, LAYOUT_LISTITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_crop_edit, LAYOUT_LISTITEMCROPEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_crop_ratio, LAYOUT_LISTITEMCROPRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_custom_field, LAYOUT_LISTITEMCUSTOMFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_day, LAYOUT_LISTITEMDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_document, LAYOUT_LISTITEMDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_document_search, LAYOUT_LISTITEMDOCUMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_event, LAYOUT_LISTITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_extra_secret_field, LAYOUT_LISTITEMEXTRASECRETFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_faq, LAYOUT_LISTITEMFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_field, LAYOUT_LISTITEMFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_filter, LAYOUT_LISTITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_import_image, LAYOUT_LISTITEMIMPORTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_month, LAYOUT_LISTITEMMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_note_add, LAYOUT_LISTITEMNOTEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_note_child, LAYOUT_LISTITEMNOTECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_note_list, LAYOUT_LISTITEMNOTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_note_parent, LAYOUT_LISTITEMNOTEPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_note_text, LAYOUT_LISTITEMNOTETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_page, LAYOUT_LISTITEMPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_product, LAYOUT_LISTITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_progress, LAYOUT_LISTITEMPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_scan_image, LAYOUT_LISTITEMSCANIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_secret, LAYOUT_LISTITEMSECRET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_select_category, LAYOUT_LISTITEMSELECTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_selective_share, LAYOUT_LISTITEMSELECTIVESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_shared_user, LAYOUT_LISTITEMSHAREDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_tag, LAYOUT_LISTITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_tag_manage, LAYOUT_LISTITEMTAGMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_item_user_purchase, LAYOUT_LISTITEMUSERPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.menu_cloud_storage, LAYOUT_MENUCLOUDSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.note_list_item, LAYOUT_NOTELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.note_list_item_child, LAYOUT_NOTELISTITEMCHILD);
    // The six stub_security layouts are mapped here with ids 96 to 101. Five of them are bound in
    // the second group and the last, stub_security_pin, in the third.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.stub_security_confirm_pattern, LAYOUT_STUBSECURITYCONFIRMPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.stub_security_confirm_pin, LAYOUT_STUBSECURITYCONFIRMPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.stub_security_final, LAYOUT_STUBSECURITYFINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.stub_security_home, LAYOUT_STUBSECURITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.stub_security_pattern, LAYOUT_STUBSECURITYPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.stub_security_pin, LAYOUT_STUBSECURITYPIN);
    // view_drawer_header, 102, is the only third-group case that reads several views by index. The
    // other third-group cases pass only the root view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.view_drawer_header, LAYOUT_VIEWDRAWERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.view_user_list_summary, LAYOUT_VIEWUSERLISTSUMMARY);
    // The document screen's zoomable page (SequenceAdapter view type 1).
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.viewer_layout, LAYOUT_VIEWERLAYOUT);
    // image_viewer_adapter_item maps to 105 and yields app.ui.binding.ImageViewerBinding. That is
    // a different class from the ImageViewerBindingImpl built for viewer_layout at 104, so
    // swapping these two values would give each page type the other's binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.image_viewer_adapter_item, LAYOUT_IMAGEVIEWERADAPTERITEM);
    // The names six screens inflate by (values/layouts.xml aliases) bind as the layouts they alias.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.share_fb_layout, LAYOUT_ACTIVITYBULKSHARE);
    // detail_screen shares id 15 and is bound as a ProfileDetailsBinding. Its root view must still
    // carry the tag layout/activity_profile_0, because that case compares the tag against the
    // aliased layout's name, not the alias's own name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.detail_screen, LAYOUT_ACTIVITYPROFILE);
    // list_screen_base goes through the activity_purchase_history case. Its tag must be
    // layout/activity_purchase_history_0, and the view must hold a LinearLayout, RecyclerView,
    // SwipeRefreshLayout and MaterialToolbar at the indices that case casts, or a
    // ClassCastException follows.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.list_screen_base, LAYOUT_ACTIVITYPURCHASEHISTORY);
    // scanner_base takes id 17, whose case accepts two tags. layout-xlarge/activity_scanner_0
    // yields ScanViewPreviewBindingImpl and layout/activity_scanner_0 yields
    // ScanViewWithRectBindingImpl; any other tag throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.scanner_base, LAYOUT_ACTIVITYSCANNER);
    // security_view maps to 21. Its root must supply a ConstraintLayout at index 0 and six
    // ViewStubs at indices 1 to 6 for the StatusViewsBinding construction to succeed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.security_view, LAYOUT_ACTIVITYSECURITY);
    // selective_share_view maps to 24 and becomes a FolderListBinding. It carries the same tag
    // requirement, layout/activity_sharing_0, and the same per-index view types as
    // activity_sharing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.selective_share_view, LAYOUT_ACTIVITYSHARING);
    // single_field_base maps to 92, which is in the second group since (92 - 1) / 50 = 1. Unlike
    // the other aliases, it is bound inside b's own switch as a ListItemUserPurchaseBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.cybevel.ixdavan.R.layout.single_field_base, LAYOUT_LISTITEMUSERPURCHASE);
  }

  /** Creates the binding for the internal layout ids 1 to 50. */
  public static e_2 createBindingForFirstGroup(int localizedLayoutId, View view, Object tag) {
    // b calls this only after the lookup has produced a positive id below 51 and after rejecting a
    // null tag. Any other id falls to default and returns null. Every case compares the whole tag
    // string, so a tag naming another resource folder or another suffix throws
    // IllegalArgumentException.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYADDFIELD: {
        // Calling equals on the literal means a null tag would simply fail the test here rather
        // than throw a NullPointerException. In practice b has already thrown its own exception
        // for a null tag before this method runs.
        if (!"layout/activity_add_field_0".equals(tag)) {
          // The exception message is built by Strings.concat from the received tag and the fixed
          // text. Every case repeats this shape, so the failure names both the expected layout and
          // what the view actually carried.
          String message = Strings.concat(tag, "The tag for activity_add_field is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = PreviewFormBindingImpl.sparseIntArray;
        // Each case passes e_2.O the static array declared on the very class it constructs, here
        // PreviewFormBindingImpl. The count 10 matches the index range this case reads, 0 to 9, so
        // adding a view to the layout means changing the count, the casts and the constructor call
        // together.
        Object[] boundViews = e_2.O(view, 10, PreviewFormBindingImpl.sparseIntArray);
        // The indices are read out of order (0, 2, 3, 1, 5, 4, 9, 8, 7, 6). The statement order
        // therefore says nothing about where a view sits, and each cast pairs one fixed index with
        // one fixed view type.
        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
        MaterialButton button = (MaterialButton) boundViews[2];
        // cardView and the three TextInputLayouts are cast but not handed to the constructor. The
        // casts still throw ClassCastException if those indices ever hold another view type, so
        // they constrain the layout even though the binding never stores them.
        MaterialCardView cardView = (MaterialCardView) boundViews[3];
        SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) boundViews[1];
        TextInputEditText firstInput = (TextInputEditText) boundViews[5];
        TextInputLayout firstInputLayout = (TextInputLayout) boundViews[4];
        AutoCompleteTextView dropdown = (AutoCompleteTextView) boundViews[9];
        TextInputLayout dropdownLayout = (TextInputLayout) boundViews[8];
        TextInputEditText secondInput = (TextInputEditText) boundViews[7];
        TextInputLayout secondInputLayout = (TextInputLayout) boundViews[6];
        // Only seven of the ten views reach the constructor, and the root ConstraintLayout at
        // index 0 is one of them. Because several arguments share a type, swapping two
        // TextInputEditText arguments would compile and silently bind the wrong fields.
        PreviewFormBindingImpl binding = new PreviewFormBindingImpl(view, rootLayout, button, imageView, firstInput, dropdown, secondInput);
        // BindingCallback receives this binding and the number 15. Only this case installs such a
        // callback, and it does so before the flags are set and before invalidateAll runs.
        binding.textChangeListener = new BindingCallback(binding, 15);
        // -1L sets all 64 bits of the flag field. The field's name differs by class (dirtyFlags,
        // mDirtyFlags, dirtyMark), so a new case must use the exact name its binding class
        // declares.
        binding.dirtyFlags = -1L;
        // setTag(null) drops whatever tag these three views carried. The incoming root tag was
        // already compared at the top of the case, so clearing tags here cannot affect the check.
        binding.root.setTag(null);
        binding.saveButton.setTag(null);
        binding.previewImage.setTag(null);
        // Every multi-view case in this method calls setRootTag after clearing tags and before
        // invalidateAll. That order is kept throughout, and a new case should follow it.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      // Also reached through the share_fb_layout alias. Both resource ids need the tag
      // layout/activity_bulk_share_0, and both yield a ListScreenBinding2.
      case  LAYOUT_ACTIVITYBULKSHARE: {
        if (!"layout/activity_bulk_share_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_bulk_share is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ListScreenBinding2.sViewsWithIds;
        // Seven slots, indices 0 to 6. Index 0 is cast to CoordinatorLayout only so its tag can be
        // cleared, and the AppBarLayout at index 4 is cast but not passed on.
        Object[] boundViews = e_2.O(view, 7, ListScreenBinding2.sViewsWithIds);
        FrameLayout frameLayout = (FrameLayout) boundViews[6];
        AppBarLayout appBarLayout = (AppBarLayout) boundViews[4];
        LinearLayout linearLayout = (LinearLayout) boundViews[2];
        RecyclerView recyclerView = (RecyclerView) boundViews[1];
        ExtendedFloatingActionButton actionButton = (ExtendedFloatingActionButton) boundViews[3];
        MaterialToolbar toolbar = (MaterialToolbar) boundViews[5];
        // The constructor receives five views, in the order FrameLayout (index 6), LinearLayout
        // (2), RecyclerView (1), button (3), toolbar (5). Argument order thus differs from index
        // order.
        ListScreenBinding2 binding = new ListScreenBinding2(view, frameLayout, linearLayout, recyclerView, actionButton, toolbar);
        binding.mDirtyFlags = -1L;
        binding.footer.setTag(null);
        ((CoordinatorLayout) boundViews[0]).setTag(null);
        binding.list.setTag(null);
        binding.addButton.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      // The crop screen reads eleven slots, passes eight values to the constructor, including the
      // root view, and then assigns four LinearLayouts to fields by hand.
      case  LAYOUT_ACTIVITYCROPANDROTATE: {
        if (!"layout/activity_crop_and_rotate_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_crop_and_rotate is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = CropScreenBinding2.view2int;
        Object[] boundViews = e_2.O(view, 11, CropScreenBinding2.view2int);
        AppBarLayout appBarLayout = (AppBarLayout) boundViews[1];
        MaterialButton button = (MaterialButton) boundViews[10];
        LinearLayout firstLinearLayout = (LinearLayout) boundViews[6];
        SmartCropView cropView = (SmartCropView) boundViews[4];
        RelativeLayout relativeLayout = (RelativeLayout) boundViews[3];
        LinearLayout secondLinearLayout = (LinearLayout) boundViews[8];
        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) boundViews[5];
        LinearLayout thirdLinearLayout = (LinearLayout) boundViews[9];
        LinearLayout fourthLinearLayout = (LinearLayout) boundViews[7];
        MaterialToolbar toolbar = (MaterialToolbar) boundViews[2];
        CropScreenBinding2 binding = new CropScreenBinding2(view, button, cropView, secondLinearLayout, progressIndicator, thirdLinearLayout, fourthLinearLayout, toolbar);
        // The fields are assigned after construction, so whatever the constructor stored in them
        // is replaced. doneButton takes index 6, cropButton index 7, rotateButton index 8 and
        // resetButton index 9, which differs from their constructor argument positions.
        binding.doneButton = firstLinearLayout; binding.cropButton = fourthLinearLayout; binding.rotateButton = secondLinearLayout; binding.resetButton = thirdLinearLayout;
        // Only the root CoordinatorLayout's tag is cleared in this case. No child view goes
        // through setTag(null), unlike most other multi-view cases.
        binding.dirtyMark = -1L;
        ((CoordinatorLayout) boundViews[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      // activity_document reads 25 slots, 0 to 24, and hands 23 of the 24 child views to
      // MainActivityBinding. Only the AppBarLayout at index 14 is cast without being passed.
      case  LAYOUT_ACTIVITYDOCUMENT: {
        if (!"layout/activity_document_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_document is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = MainActivityBinding.view2int;
        Object[] boundViews = e_2.O(view, 25, MainActivityBinding.view2int);
        MaterialButton firstButton = (MaterialButton) boundViews[7];
        MaterialButton secondButton = (MaterialButton) boundViews[6];
        AppBarLayout appBarLayout = (AppBarLayout) boundViews[14];
        ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[16];
        MaterialButton thirdButton = (MaterialButton) boundViews[24];
        View firstView = (View) boundViews[23];
        View secondView = (View) boundViews[20];
        MaterialButton fourthButton = (MaterialButton) boundViews[2];
        LinearLayout firstLinearLayout = (LinearLayout) boundViews[12];
        RecyclerView recyclerView = (RecyclerView) boundViews[13];
        LinearLayout secondLinearLayout = (LinearLayout) boundViews[19];
        MaterialButton fifthButton = (MaterialButton) boundViews[21];
        LinearLayout thirdLinearLayout = (LinearLayout) boundViews[5];
        MaterialButton sixthButton = (MaterialButton) boundViews[3];
        TextView textView = (TextView) boundViews[18];
        MaterialButton seventhButton = (MaterialButton) boundViews[4];
        ImageView firstImageView = (ImageView) boundViews[10];
        LinearLayout fourthLinearLayout = (LinearLayout) boundViews[9];
        MaterialButton eighthButton = (MaterialButton) boundViews[22];
        MaterialButton ninthButton = (MaterialButton) boundViews[8];
        MaterialButton tenthButton = (MaterialButton) boundViews[11];
        ImageView secondImageView = (ImageView) boundViews[1];
        MaterialToolbar toolbar = (MaterialToolbar) boundViews[15];
        ViewPager2 viewPager = (ViewPager2) boundViews[17];
        // The arguments follow neither index order nor type grouping. A type mismatch against the
        // constructor is caught only when it crosses types; swapping two of the ten
        // MaterialButtons would compile and wire the wrong views.
        MainActivityBinding binding = new MainActivityBinding(view, firstButton, secondButton, constraintLayout, thirdButton, firstView, secondView, fourthButton, firstLinearLayout, recyclerView,
            secondLinearLayout, fifthButton, thirdLinearLayout, sixthButton, textView, seventhButton, firstImageView, fourthLinearLayout, eighthButton, ninthButton,
            tenthButton, secondImageView, toolbar, viewPager);
        binding.dirtyMark = -1L;
        // Thirteen binding fields have their tags cleared, plus the root at index 0. Any field not
        // listed here keeps whatever tag it had.
        binding.backButton.setTag(null);
        binding.saveButton.setTag(null);
        binding.moreButton.setTag(null);
        binding.actionsLayout.setTag(null);
        binding.recyclerView.setTag(null);
        ((CoordinatorLayout) boundViews[0]).setTag(null);
        binding.bottomBar.setTag(null);
        binding.shareButton.setTag(null);
        binding.deleteButton.setTag(null);
        binding.thumbnailView.setTag(null);
        binding.infoLayout.setTag(null);
        binding.retryButton.setTag(null);
        binding.menuButton.setTag(null);
        binding.iconView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      // Many cases, like this one, check the tag and then pass only the root view to the
      // constructor. This method does no index reads or tag clearing for those bindings.
      case  LAYOUT_ACTIVITYDRAW: {
        if (!"layout/activity_draw_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_draw is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ScanDetailBinding(view);
      }
      // activity_editing reads eight slots. The AppBarLayout at index 1 is cast but not passed,
      // and only the root CoordinatorLayout's tag is cleared.
      case  LAYOUT_ACTIVITYEDITING: {
        if (!"layout/activity_editing_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_editing is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ScreenMainBinding.viewIds;
        Object[] boundViews = e_2.O(view, 8, ScreenMainBinding.viewIds);
        FloatingActionButton floatingActionButton = (FloatingActionButton) boundViews[7];
        AppBarLayout appBarLayout = (AppBarLayout) boundViews[1];
        BottomAppBar bottomAppBar = (BottomAppBar) boundViews[6];
        RecyclerView recyclerView = (RecyclerView) boundViews[5];
        MaterialButton button = (MaterialButton) boundViews[3];
        MaterialToolbar toolbar = (MaterialToolbar) boundViews[2];
        ViewPager2 viewPager = (ViewPager2) boundViews[4];
        ScreenMainBinding binding = new ScreenMainBinding(view, floatingActionButton, bottomAppBar, recyclerView, button, toolbar, viewPager);
        binding.dirtyFlags = -1L;
        ((CoordinatorLayout) boundViews[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      // activity_filter builds a ViewerBindingImpl. The LinearLayout at index 5 and the
      // AppBarLayout at index 3 are cast only, and besides the root just zoomSlider and imageView
      // have their tags cleared.
      case  LAYOUT_ACTIVITYFILTER: {
        if (!"layout/activity_filter_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_filter is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ViewerBindingImpl.viewIds;
        Object[] boundViews = e_2.O(view, 8, ViewerBindingImpl.viewIds);
        AppBarLayout appBarLayout = (AppBarLayout) boundViews[3];
        MaterialButton button = (MaterialButton) boundViews[7];
        LinearLayout linearLayout = (LinearLayout) boundViews[5];
        RecyclerView recyclerView = (RecyclerView) boundViews[6];
        Slider slider = (Slider) boundViews[2];
        SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) boundViews[1];
        MaterialToolbar toolbar = (MaterialToolbar) boundViews[4];
        ViewerBindingImpl binding = new ViewerBindingImpl(view, button, recyclerView, slider, imageView, toolbar);
        binding.dirtyFlags = -1L;
        binding.zoomSlider.setTag(null);
        ((CoordinatorLayout) boundViews[0]).setTag(null);
        binding.imageView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_ACTIVITYFOLDER: {
        if (!"layout/activity_folder_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_folder is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ListScreenBinding3(view);
      }
      case  LAYOUT_ACTIVITYGALLERYSCAN: {
        if (!"layout/activity_gallery_scan_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_gallery_scan is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ScanResultBinding(view);
      }
      // Two variants share id 10, and the xlarge tag is tested first. A view tagged
      // layout-xlarge/activity_main_0 returns a StorageDashboardBinding2 at that first test. A
      // view tagged layout/activity_main_0 passes the second test and gets a
      // StorageDashboardBinding. Any other tag throws.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout-xlarge/activity_main_0".equals(tag)) {
          return new StorageDashboardBinding2(view);
        }
        if (!"layout/activity_main_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_main is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new StorageDashboardBinding(view);
      }
      case  LAYOUT_ACTIVITYMANAGECLOUD: {
        if (!"layout/activity_manage_cloud_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_manage_cloud is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new StorageRefreshBinding(view);
      }
      case  LAYOUT_ACTIVITYMANAGETAGS: {
        if (!"layout/activity_manage_tags_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_manage_tags is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // activity_manage_tags passes the FrameLayout at index 6 first and drops the AppBarLayout
        // at index 2. Only footerLayout and the root have their tags cleared.
        Object viewsWithIds = ManageTagsBinding.viewsWithIds;
        Object[] boundViews = e_2.O(view, 7, ManageTagsBinding.viewsWithIds);
        FrameLayout frameLayout = (FrameLayout) boundViews[6];
        AppBarLayout appBarLayout = (AppBarLayout) boundViews[2];
        LinearLayout linearLayout = (LinearLayout) boundViews[1];
        FloatingActionButton floatingActionButton = (FloatingActionButton) boundViews[5];
        RecyclerView recyclerView = (RecyclerView) boundViews[4];
        MaterialToolbar toolbar = (MaterialToolbar) boundViews[3];
        ManageTagsBinding binding = new ManageTagsBinding(view, frameLayout, linearLayout, floatingActionButton, recyclerView, toolbar);
        binding.dirtyFlags = -1L;
        binding.footerLayout.setTag(null);
        ((CoordinatorLayout) boundViews[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      // The CoordinatorLayout at index 0 is a constructor argument here rather than only having
      // its tag cleared. Five binding fields are then cleared, and the AppBarLayout at index 5 is
      // cast only.
      case  LAYOUT_ACTIVITYNOTEDETAIL: {
        if (!"layout/activity_note_detail_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_note_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = NoteEditorBinding.VIEW_IDS;
        Object[] boundViews = e_2.O(view, 8, NoteEditorBinding.VIEW_IDS);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[0];
        AppBarLayout appBarLayout = (AppBarLayout) boundViews[5];
        MaterialButton firstButton = (MaterialButton) boundViews[7];
        EditorRecyclerView recyclerView = (EditorRecyclerView) boundViews[4];
        EditText firstEditText = (EditText) boundViews[2];
        MaterialToolbar toolbar = (MaterialToolbar) boundViews[6];
        MaterialButton secondButton = (MaterialButton) boundViews[1];
        EditText secondEditText = (EditText) boundViews[3];
        NoteEditorBinding binding = new NoteEditorBinding(view, coordinatorLayout, firstButton, recyclerView, firstEditText, toolbar, secondButton, secondEditText);
        binding.dirtyFlags = -1L;
        binding.editor.setTag(null);
        binding.list.setTag(null);
        binding.titleInput.setTag(null);
        binding.buttonImage.setTag(null);
        binding.contentInput.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_ACTIVITYNOTELIST: {
        if (!"layout/activity_note_list_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_note_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ItemListScreenBinding(view);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if (!"layout/activity_profile_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_profile is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ProfileDetailsBinding(view);
      }
      // Also reached through list_screen_base. The root at index 0 is a ConstraintLayout here, not
      // a CoordinatorLayout: root types vary per layout, and each root cast must match its own
      // layout.
      case  LAYOUT_ACTIVITYPURCHASEHISTORY: {
        if (!"layout/activity_purchase_history_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_purchase_history is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ListScreenBinding.sViewIds;
        Object[] boundViews = e_2.O(view, 6, ListScreenBinding.sViewIds);
        AppBarLayout appBarLayout = (AppBarLayout) boundViews[3];
        LinearLayout linearLayout = (LinearLayout) boundViews[2];
        RecyclerView recyclerView = (RecyclerView) boundViews[1];
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) boundViews[5];
        MaterialToolbar toolbar = (MaterialToolbar) boundViews[4];
        ListScreenBinding binding = new ListScreenBinding(view, linearLayout, recyclerView, swipeRefreshLayout, toolbar);
        binding.mDirtyFlags = -1L;
        binding.emptyView.setTag(null);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        binding.recyclerView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      // Same two-variant pattern as activity_main, and also reached through scanner_base. The
      // xlarge tag returns before the strict default check runs.
      case  LAYOUT_ACTIVITYSCANNER: {
        if ("layout-xlarge/activity_scanner_0".equals(tag)) {
          return new ScanViewPreviewBindingImpl(view);
        }
        if (!"layout/activity_scanner_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_scanner is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ScanViewWithRectBindingImpl(view);
      }
      // activity_search reads seven slots, including a SearchView at index 5, which is passed to
      // the constructor. The AppBarLayout at index 3 is cast only.
      case  LAYOUT_ACTIVITYSEARCH: {
        if (!"layout/activity_search_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_search is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = SearchResultsBindingImpl.viewIds;
        Object[] boundViews = e_2.O(view, 7, SearchResultsBindingImpl.viewIds);
        AppBarLayout appBarLayout = (AppBarLayout) boundViews[3];
        LinearLayout linearLayout = (LinearLayout) boundViews[2];
        FrameLayout frameLayout = (FrameLayout) boundViews[6];
        RecyclerView recyclerView = (RecyclerView) boundViews[1];
        SearchView searchView = (SearchView) boundViews[5];
        MaterialToolbar toolbar = (MaterialToolbar) boundViews[4];
        SearchResultsBindingImpl binding = new SearchResultsBindingImpl(view, linearLayout, frameLayout, recyclerView, searchView, toolbar);
        binding.mDirtyFlags = -1L;
        binding.searchPanel.setTag(null);
        ((CoordinatorLayout) boundViews[0]).setTag(null);
        binding.resultsList.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      // Twelve slots. An input and its TextInputLayout are not adjacent: the dropdown sits at
      // index 1 but its layout at 6. The three TextInputLayouts and the AppBarLayout are cast
      // only, and the CoordinatorLayout root is passed in.
      case  LAYOUT_ACTIVITYSECRETDETAIL: {
        if (!"layout/activity_secret_detail_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_secret_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = AccountDetailBinding.sViewsWithIds;
        Object[] boundViews = e_2.O(view, 12, AccountDetailBinding.sViewsWithIds);
        AutoCompleteTextView dropdown = (AutoCompleteTextView) boundViews[1];
        TextInputLayout dropdownLayout = (TextInputLayout) boundViews[6];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[0];
        MaterialButton firstButton = (MaterialButton) boundViews[9];
        AppBarLayout appBarLayout = (AppBarLayout) boundViews[4];
        RecyclerView recyclerView = (RecyclerView) boundViews[11];
        MaterialButton secondButton = (MaterialButton) boundViews[10];
        TextInputEditText firstInput = (TextInputEditText) boundViews[3];
        TextInputLayout firstInputLayout = (TextInputLayout) boundViews[8];
        TextInputEditText secondInput = (TextInputEditText) boundViews[2];
        TextInputLayout secondInputLayout = (TextInputLayout) boundViews[7];
        MaterialToolbar toolbar = (MaterialToolbar) boundViews[5];
        AccountDetailBinding binding = new AccountDetailBinding(view, dropdown, coordinatorLayout, firstButton, recyclerView, secondButton, firstInput, secondInput, toolbar);
        binding.dirtyFlags = -1L;
        binding.accountDropdown.setTag(null);
        binding.rootLayout.setTag(null);
        binding.nameInput.setTag(null);
        binding.secretInput.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_ACTIVITYSECRETLIST: {
        if (!"layout/activity_secret_list_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_secret_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new DocumentListBinding(view);
      }
      // Six ViewStubs at indices 1 to 6 are each wrapped in a ViewStubHolder before construction.
      // The holders go in as first to sixth, taken from indices 5, 3, 6, 1, 4 and 2 in that order.
      case  LAYOUT_ACTIVITYSECURITY: {
        if (!"layout/activity_security_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_security is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = StatusViewsBinding.viewIds;
        Object[] boundViews = e_2.O(view, 7, StatusViewsBinding.viewIds);
        ViewStub firstViewStub = (ViewStub) boundViews[5];
        ViewStubHolder firstStub = new ViewStubHolder(firstViewStub);
        ViewStub secondViewStub = (ViewStub) boundViews[3];
        ViewStubHolder secondStub = new ViewStubHolder(secondViewStub);
        ViewStub thirdViewStub = (ViewStub) boundViews[6];
        ViewStubHolder thirdStub = new ViewStubHolder(thirdViewStub);
        ViewStub fourthViewStub = (ViewStub) boundViews[1];
        ViewStubHolder fourthStub = new ViewStubHolder(fourthViewStub);
        ViewStub fifthViewStub = (ViewStub) boundViews[4];
        ViewStubHolder fifthStub = new ViewStubHolder(fifthViewStub);
        ViewStub sixthViewStub = (ViewStub) boundViews[2];
        ViewStubHolder sixthStub = new ViewStubHolder(sixthViewStub);
        StatusViewsBinding binding = new StatusViewsBinding(view, firstStub, secondStub, thirdStub, fourthStub, fifthStub, sixthStub);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) boundViews[0]).setTag(null);
        // Each holder's containingBinding is set only after the constructor has returned. Until
        // these six assignments run, none of the holders refers back to this binding.
        binding.firstSwatch.containingBinding = binding;
        binding.secondSwatch.containingBinding = binding;
        binding.thirdSwatch.containingBinding = binding;
        binding.fourthSwatch.containingBinding = binding;
        binding.fifthSwatch.containingBinding = binding;
        binding.sixthSwatch.containingBinding = binding;
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      // activity_settings is the smallest multi-view activity case, with four slots. Only the
      // FrameLayout and the toolbar are passed, and only the root's tag is cleared.
      case  LAYOUT_ACTIVITYSETTINGS: {
        if (!"layout/activity_settings_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_settings is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = AppBarBinding.viewIds;
        Object[] boundViews = e_2.O(view, 4, AppBarBinding.viewIds);
        AppBarLayout appBarLayout = (AppBarLayout) boundViews[1];
        FrameLayout frameLayout = (FrameLayout) boundViews[3];
        MaterialToolbar toolbar = (MaterialToolbar) boundViews[2];
        AppBarBinding binding = new AppBarBinding(view, frameLayout, toolbar);
        binding.dirtyFlags = -1L;
        ((CoordinatorLayout) boundViews[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_ACTIVITYSHAREDACCESS: {
        if (!"layout/activity_shared_access_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_shared_access is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ScreenBinding2(view);
      }
      // Also reached through selective_share_view. The root at index 0 is a ConstraintLayout,
      // while a CoordinatorLayout at index 5 is passed in as an ordinary child, and the toolbar
      // sits at index 1.
      case  LAYOUT_ACTIVITYSHARING: {
        if (!"layout/activity_sharing_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_sharing is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FolderListBinding.VIEW_IDS;
        Object[] boundViews = e_2.O(view, 9, FolderListBinding.VIEW_IDS);
        AppBarLayout appBarLayout = (AppBarLayout) boundViews[6];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[5];
        RecyclerView recyclerView = (RecyclerView) boundViews[7];
        ImageView imageView = (ImageView) boundViews[2];
        MaterialButton firstButton = (MaterialButton) boundViews[4];
        MaterialButton secondButton = (MaterialButton) boundViews[8];
        LinearLayout linearLayout = (LinearLayout) boundViews[3];
        MaterialToolbar toolbar = (MaterialToolbar) boundViews[1];
        FolderListBinding binding = new FolderListBinding(view, coordinatorLayout, recyclerView, imageView, firstButton, secondButton, linearLayout, toolbar);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) boundViews[0]).setTag(null);
        binding.icon.setTag(null);
        binding.primaryButton.setTag(null);
        binding.footer.setTag(null);
        binding.toolbar.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      // activity_support reads five slots. The RecyclerView, SwipeRefreshLayout and toolbar are
      // passed, and the AppBarLayout at index 1 is cast only.
      case  LAYOUT_ACTIVITYSUPPORT: {
        if (!"layout/activity_support_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_support is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = RecentFilesBinding.VIEW_IDS;
        Object[] boundViews = e_2.O(view, 5, RecentFilesBinding.VIEW_IDS);
        AppBarLayout appBarLayout = (AppBarLayout) boundViews[1];
        RecyclerView recyclerView = (RecyclerView) boundViews[4];
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) boundViews[3];
        MaterialToolbar toolbar = (MaterialToolbar) boundViews[2];
        RecentFilesBinding binding = new RecentFilesBinding(view, recyclerView, swipeRefreshLayout, toolbar);
        binding.dirtyFlags = -1L;
        ((CoordinatorLayout) boundViews[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_ACTIVITYTAGDOCUMENTS: {
        if (!"layout/activity_tag_documents_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_tag_documents is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new DocumentListBinding2(view);
      }
      case  LAYOUT_ACTIVITYTEMPLATESHARE: {
        if (!"layout/activity_template_share_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for activity_template_share is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new PrintLayoutBinding(view);
      }
      case  LAYOUT_BOTTOMSHEETDIALOGAUTHPROGRESS: {
        if (!"layout/bottom_sheet_dialog_auth_progress_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for bottom_sheet_dialog_auth_progress is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ProfileHeaderBinding2(view);
      }
      case  LAYOUT_BOTTOMSHEETDIALOGCLOUDUPGRADE: {
        if (!"layout/bottom_sheet_dialog_cloud_upgrade_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for bottom_sheet_dialog_cloud_upgrade is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ListVisibilityBinding(view);
      }
      // Three slots under a LinearLayout root. Both children are passed, but no child tag is
      // cleared, only the root's.
      case  LAYOUT_BOTTOMSHEETDIALOGCODERESULT: {
        if (!"layout/bottom_sheet_dialog_code_result_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for bottom_sheet_dialog_code_result is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ItemButtonBindingImpl.viewIdMap;
        Object[] boundViews = e_2.O(view, 3, ItemButtonBindingImpl.viewIdMap);
        MaterialButton button = (MaterialButton) boundViews[1];
        TextView textView = (TextView) boundViews[2];
        ItemButtonBindingImpl binding = new ItemButtonBindingImpl(view, button, textView);
        binding.dirtyFlags = -1L;
        ((LinearLayout) boundViews[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      // Three slots under a ConstraintLayout root. The button at index 1 and the RecyclerView at
      // index 2 are passed in index order, and only toggleButton's tag is cleared.
      case  LAYOUT_BOTTOMSHEETDIALOGCOPYFILE: {
        if (!"layout/bottom_sheet_dialog_copy_file_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for bottom_sheet_dialog_copy_file is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ToggleButtonBindingImpl.viewIdMap;
        Object[] boundViews = e_2.O(view, 3, ToggleButtonBindingImpl.viewIdMap);
        MaterialButton button = (MaterialButton) boundViews[1];
        RecyclerView recyclerView = (RecyclerView) boundViews[2];
        ToggleButtonBindingImpl binding = new ToggleButtonBindingImpl(view, button, recyclerView);
        binding.dirtyFlags = -1L;
        binding.toggleButton.setTag(null);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_BOTTOMSHEETDIALOGDOCUMENTINFO: {
        if (!"layout/bottom_sheet_dialog_document_info_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for bottom_sheet_dialog_document_info is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new DocumentFormBinding(view);
      }
      // The TextInputLayout at index 2 is cast only, while its TextInputEditText at index 3 is
      // passed. The RecyclerView sits last, at index 4.
      case  LAYOUT_BOTTOMSHEETDIALOGIMPORTAERODOC: {
        if (!"layout/bottom_sheet_dialog_import_aerodoc_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for bottom_sheet_dialog_import_aerodoc is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = InputListBindingImpl.viewIds;
        Object[] boundViews = e_2.O(view, 5, InputListBindingImpl.viewIds);
        MaterialButton button = (MaterialButton) boundViews[1];
        RecyclerView recyclerView = (RecyclerView) boundViews[4];
        TextInputEditText input = (TextInputEditText) boundViews[3];
        TextInputLayout inputLayout = (TextInputLayout) boundViews[2];
        InputListBindingImpl binding = new InputListBindingImpl(view, button, recyclerView, input);
        binding.dirtyFlags = -1L;
        binding.button.setTag(null);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      // Two RecyclerViews, at indices 2 and 3, are passed in that order. Swapping them would
      // compile because the types match.
      case  LAYOUT_BOTTOMSHEETDIALOGIMPORTIMAGES: {
        if (!"layout/bottom_sheet_dialog_import_images_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for bottom_sheet_dialog_import_images is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = SelectionBarBinding.VIEW_ID_INDEX;
        Object[] boundViews = e_2.O(view, 4, SelectionBarBinding.VIEW_ID_INDEX);
        MaterialButton button = (MaterialButton) boundViews[1];
        RecyclerView firstRecyclerView = (RecyclerView) boundViews[2];
        RecyclerView secondRecyclerView = (RecyclerView) boundViews[3];
        SelectionBarBinding binding = new SelectionBarBinding(view, button, firstRecyclerView, secondRecyclerView);
        binding.mDirtyFlags = -1L;
        binding.button.setTag(null);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      // The same slot shape as the aerodoc import case: button 1, TextInputLayout 2, input 3,
      // RecyclerView 4. The array passed, though, is SearchBarBinding.VIEW_ID_INDEX2, which
      // belongs to the class being built.
      case  LAYOUT_BOTTOMSHEETDIALOGIMPORTPDF: {
        if (!"layout/bottom_sheet_dialog_import_pdf_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for bottom_sheet_dialog_import_pdf is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = SearchBarBinding.VIEW_ID_INDEX2;
        Object[] boundViews = e_2.O(view, 5, SearchBarBinding.VIEW_ID_INDEX2);
        MaterialButton button = (MaterialButton) boundViews[1];
        RecyclerView recyclerView = (RecyclerView) boundViews[4];
        TextInputEditText input = (TextInputEditText) boundViews[3];
        TextInputLayout inputLayout = (TextInputLayout) boundViews[2];
        SearchBarBinding binding = new SearchBarBinding(view, button, recyclerView, input);
        binding.mDirtyFlags = -1L;
        binding.actionButton.setTag(null);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_BOTTOMSHEETDIALOGMOVEFILE: {
        if (!"layout/bottom_sheet_dialog_move_file_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for bottom_sheet_dialog_move_file is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // A button and a RecyclerView at indices 1 and 2, with the same shape as the copy-file and
        // save-to-category cases. Each case still passes its own class's array.
        Object viewsWithIds = ActionListBinding2.viewIndexes;
        Object[] boundViews = e_2.O(view, 3, ActionListBinding2.viewIndexes);
        MaterialButton button = (MaterialButton) boundViews[1];
        RecyclerView recyclerView = (RecyclerView) boundViews[2];
        ActionListBinding2 binding = new ActionListBinding2(view, button, recyclerView);
        binding.dirtyFlags = -1L;
        binding.actionButton.setTag(null);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_BOTTOMSHEETDIALOGOCR: {
        if (!"layout/bottom_sheet_dialog_ocr_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for bottom_sheet_dialog_ocr is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ProgressScrollBinding(view);
      }
      case  LAYOUT_BOTTOMSHEETDIALOGPASSWORDGENERATOR: {
        if (!"layout/bottom_sheet_dialog_password_generator_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for bottom_sheet_dialog_password_generator is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Thirteen slots. Of the twelve child views only eight reach the constructor: the
        // LinearLayout at 4, the TextView at 8, the button at 3 and the card at 1 are cast only.
        Object viewsWithIds = PasswordGeneratorBinding.viewsWithIds;
        Object[] boundViews = e_2.O(view, 13, PasswordGeneratorBinding.viewsWithIds);
        LinearLayout linearLayout = (LinearLayout) boundViews[4];
        TextView firstTextView = (TextView) boundViews[8];
        MaterialButton firstButton = (MaterialButton) boundViews[3];
        MaterialCheckBox firstCheckBox = (MaterialCheckBox) boundViews[10];
        View separatorView = (View) boundViews[7];
        MaterialButton secondButton = (MaterialButton) boundViews[5];
        MaterialCheckBox secondCheckBox = (MaterialCheckBox) boundViews[11];
        TextView secondTextView = (TextView) boundViews[2];
        MaterialCardView cardView = (MaterialCardView) boundViews[1];
        Slider slider = (Slider) boundViews[9];
        MaterialCheckBox thirdCheckBox = (MaterialCheckBox) boundViews[12];
        MaterialButton thirdButton = (MaterialButton) boundViews[6];
        PasswordGeneratorBinding binding = new PasswordGeneratorBinding(view, firstCheckBox, separatorView, secondButton, secondCheckBox, secondTextView, slider, thirdCheckBox, thirdButton);
        binding.dirtyFlags = -1L;
        ((LinearLayout) boundViews[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_BOTTOMSHEETDIALOGSAVESCANNED: {
        if (!"layout/bottom_sheet_dialog_save_scanned_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for bottom_sheet_dialog_save_scanned is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FolderSearchBinding(view);
      }
      case  LAYOUT_BOTTOMSHEETDIALOGSAVETOCATEGORY: {
        if (!"layout/bottom_sheet_dialog_save_to_category_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for bottom_sheet_dialog_save_to_category is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Same three-slot shape as the move-file case, built as a ToggleActionBinding.
        // actionButton and the root lose their tags.
        Object viewsWithIds = ToggleActionBinding.VIEW_IDS;
        Object[] boundViews = e_2.O(view, 3, ToggleActionBinding.VIEW_IDS);
        MaterialButton button = (MaterialButton) boundViews[1];
        RecyclerView recyclerView = (RecyclerView) boundViews[2];
        ToggleActionBinding binding = new ToggleActionBinding(view, button, recyclerView);
        binding.dirtyFlags = -1L;
        binding.actionButton.setTag(null);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_BOTTOMSHEETDIALOGSHAREDOCUMENT: {
        if (!"layout/bottom_sheet_dialog_share_document_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for bottom_sheet_dialog_share_document is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FieldStatusBinding(view);
      }
      case  LAYOUT_BOTTOMSHEETDIALOGVIEWSECRET: {
        if (!"layout/bottom_sheet_dialog_view_secret_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for bottom_sheet_dialog_view_secret is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new AccountDetailsBinding(view);
      }
      case  LAYOUT_DIALOGAEROPROGRESS: {
        if (!"layout/dialog_aero_progress_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for dialog_aero_progress is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new TitleSubtitleBinding(view);
      }
      case  LAYOUT_DIALOGDELETEDOCUMENT: {
        if (!"layout/dialog_delete_document_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for dialog_delete_document is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Both CheckBoxes go to the constructor, but only syncCheckBox's tag is cleared besides
        // the root LinearLayout's.
        Object viewsWithIds = SyncCheckBoxBindingImpl.viewIds;
        Object[] boundViews = e_2.O(view, 3, SyncCheckBoxBindingImpl.viewIds);
        CheckBox firstCheckBox = (CheckBox) boundViews[1];
        CheckBox secondCheckBox = (CheckBox) boundViews[2];
        SyncCheckBoxBindingImpl binding = new SyncCheckBoxBindingImpl(view, firstCheckBox, secondCheckBox);
        binding.mDirtyFlags = -1L;
        binding.syncCheckBox.setTag(null);
        ((LinearLayout) boundViews[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_DIALOGNEWCATEGORY: {
        if (!"layout/dialog_new_category_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for dialog_new_category is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // The root is a NestedScrollView. The TextInputLayout at index 1 is cast only, and the
        // RecyclerView at 3 and the input at 2 are passed in that order.
        Object viewsWithIds = SearchResultsBinding.sViewsWithIds;
        Object[] boundViews = e_2.O(view, 4, SearchResultsBinding.sViewsWithIds);
        RecyclerView recyclerView = (RecyclerView) boundViews[3];
        TextInputEditText input = (TextInputEditText) boundViews[2];
        TextInputLayout inputLayout = (TextInputLayout) boundViews[1];
        SearchResultsBinding binding = new SearchResultsBinding(view, recyclerView, input);
        binding.mDirtyFlags = -1L;
        ((NestedScrollView) boundViews[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_DIALOGOTPPROMPT: {
        if (!"layout/dialog_otp_prompt_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for dialog_otp_prompt is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new PinCodeBinding(view);
      }
      case  LAYOUT_DIALOGPINPROMPT: {
        if (!"layout/dialog_pin_prompt_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for dialog_pin_prompt is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new UnlockSetupBinding(view);
      }
      case  LAYOUT_DIALOGSTROKESLIDER: {
        if (!"layout/dialog_stroke_slider_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for dialog_stroke_slider is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = BrushSliderBinding.sViewsWithIds;
        // The BrushPreviewView at index 2 is passed before the Slider at index 1. Only sizeSlider
        // and the root have their tags cleared.
        Object[] boundViews = e_2.O(view, 3, BrushSliderBinding.sViewsWithIds);
        BrushPreviewView brushPreview = (BrushPreviewView) boundViews[2];
        Slider slider = (Slider) boundViews[1];
        BrushSliderBinding binding = new BrushSliderBinding(view, brushPreview, slider);
        binding.dirtyFlags = -1L;
        ((NestedScrollView) boundViews[0]).setTag(null);
        binding.sizeSlider.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_DIALOGTEMPLATELAYOUT: {
        if (!"layout/dialog_template_layout_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for dialog_template_layout is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = GridSliderBinding.viewIds;
        // The slider at index 2 is passed first and the one at index 1 second. The TextViews at 4
        // and 3 are cast only. Tags are cleared on opacitySlider, the root and sizeSlider.
        Object[] boundViews = e_2.O(view, 5, GridSliderBinding.viewIds);
        TextView firstTextView = (TextView) boundViews[4];
        Slider firstSlider = (Slider) boundViews[2];
        TextView secondTextView = (TextView) boundViews[3];
        Slider secondSlider = (Slider) boundViews[1];
        GridSliderBinding binding = new GridSliderBinding(view, firstSlider, secondSlider);
        binding.dirtyFlags = -1L;
        binding.opacitySlider.setTag(null);
        ((LinearLayout) boundViews[0]).setTag(null);
        binding.sizeSlider.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case  LAYOUT_DIALOGTEMPLATEPAGESETTINGS: {
        if (!"layout/dialog_template_page_settings_0".equals(tag)) {
          String message = Strings.concat(tag, "The tag for dialog_template_page_settings is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = SliderMarginBinding.viewIds;
        // Three slots. Only the Slider at index 1 is passed, and the TextView at 2 is cast only.
        Object[] boundViews = e_2.O(view, 3, SliderMarginBinding.viewIds);
        TextView textView = (TextView) boundViews[2];
        Slider slider = (Slider) boundViews[1];
        SliderMarginBinding binding = new SliderMarginBinding(view, slider);
        binding.dirtyFlags = -1L;
        binding.slider.setTag(null);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      // Any id without a case, including 0 or 51 and above, returns null here. b never calls this
      // method with such ids, because it filters on the id's sign and group first.
      default:
        return null;
    }
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Builds a new list on every call, sized for the three mappers added in a fixed order: the
    // androidx base adapters mapper first, then the file picker's, then the image picker's. Each
    // entry is a fresh instance.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tech.cybevel.filepicker.DataBinderMapperImpl());
    result.add(new tech.cybevel.imagepicker.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final e_2 b(View view, int layoutId) {
    // A resource id absent from the lookup yields 0 and skips straight to the final return null.
    // For example, R.layout.activity_main yields 10, while an id this table never saw yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // binding stays null when the second or third group's switch reaches default. Those branches
    // then return null, just as the first group's default does.
    e_2 binding = null;
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of ours. Views of unrelated layouts
      // are never asked for a tag and never trigger the exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled in groups of 50.
      int group = (localizedLayoutId - 1) / 50;
      // Examples: id 24 gives (24 - 1) / 50 = 0 and goes to createBindingForFirstGroup, id 68
      // gives 1, and id 104 gives 2. Subtracting 1 first keeps the edges right: 50 gives 0 and 51
      // gives 1.
      if (group == 0) {
        return createBindingForFirstGroup(localizedLayoutId, view, tag);
      }
      if (group == 1) {
        // Unlike the first group, these cases assign to binding and break instead of returning. A
        // new case must end with break so that control reaches the return after the switch.
        switch(localizedLayoutId) {
          case  LAYOUT_FRAGMENTBULKSHARE: {
            if (!"layout/fragment_bulk_share_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for fragment_bulk_share is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // This case passes null instead of a static array and reads a single slot. Index 0 is
            // cast straight to BulkShareSummaryView, with no separate root cast.
            BulkShareSummaryView summaryView = (BulkShareSummaryView) e_2.O(view, 1, null)[0];
            FragmentBulkShareBinding fragmentBinding = new FragmentBulkShareBinding(view, summaryView);
            binding = fragmentBinding;
            fragmentBinding.dirtyFlags = -1L;
            // After clearing the summary view's tag, this case stores the binding with
            // view.setTag(R.id.dataBinding, binding) instead of calling setRootTag. The note-add
            // case does the same.
            fragmentBinding.summaryView.setTag(null);
            // Attach the binding to its root view.
            view.setTag(R.id.dataBinding, binding);
            fragmentBinding.invalidateAll();
            break;
          }
          case  LAYOUT_GRIDITEMBULKSHARE: {
            if (!"layout/grid_item_bulk_share_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for grid_item_bulk_share is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // From here on, most second-group cases are one line after the tag test: the binding
            // class gets only the root view, and this switch reads no slots for it.
            binding = new GridItemBulkShareBinding(view);
            break;
          }
          case  LAYOUT_GRIDITEMCATEGORYUSERDEFINED: {
            if (!"layout/grid_item_category_user_defined_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for grid_item_category_user_defined is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new GridItemCategoryUserDefinedBinding(view);
            break;
          }
          case  LAYOUT_GRIDITEMDOCUMENT: {
            if (!"layout/grid_item_document_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for grid_item_document is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new GridItemDocumentBinding(view);
            break;
          }
          case  LAYOUT_GRIDITEMDOCUMENTSEARCH: {
            if (!"layout/grid_item_document_search_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for grid_item_document_search is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new GridItemDocumentSearchBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMACCOUNTDROPDOWN: {
            if (!"layout/list_item_account_dropdown_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_account_dropdown is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemAccountDropdownBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMBULKSHARE: {
            if (!"layout/list_item_bulk_share_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_bulk_share is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemBulkShareBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMCAPTURE: {
            if (!"layout/list_item_capture_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_capture is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemCaptureBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMCAPTUREDPAGER: {
            if (!"layout/list_item_captured_pager_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_captured_pager is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemCapturedPagerBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMCATEGORYBUILTIN: {
            // The xlarge tag is tested first and breaks with constructor argument 1. The strict
            // check below therefore sees only non-xlarge tags, and the default tag gets argument
            // 0.
            if ("layout-xlarge/list_item_category_built_in_0".equals(tag)) {
              binding = new ListItemCategoryBuiltInBinding(view, 1);
              break;
            }
            if (!"layout/list_item_category_built_in_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_category_built_in is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemCategoryBuiltInBinding(view, 0);
            break;
          }
          case  LAYOUT_LISTITEMCATEGORYUSERDEFINED: {
            if (!"layout/list_item_category_user_defined_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_category_user_defined is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemCategoryUserDefinedBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMCLOUDDOC: {
            if (!"layout/list_item_cloud_doc_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_cloud_doc is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemCloudDocBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMCOLOR: {
            if (!"layout/list_item_color_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_color is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemColorBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMCROPEDIT: {
            if (!"layout/list_item_crop_edit_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_crop_edit is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemCropEditBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMCROPRATIO: {
            if (!"layout/list_item_crop_ratio_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_crop_ratio is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemCropRatioBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMCUSTOMFIELD: {
            if (!"layout/list_item_custom_field_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_custom_field is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemCustomFieldBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMDAY: {
            if (!"layout/list_item_day_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_day is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemDayBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMDOCUMENT: {
            if (!"layout/list_item_document_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_document is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemDocumentBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMDOCUMENTSEARCH: {
            if (!"layout/list_item_document_search_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_document_search is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemDocumentSearchBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMEVENT: {
            if (!"layout/list_item_event_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_event is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ListItemEventBinding.viewsWithIds;
            // Five slots under a MaterialCardView root. The TextViews at 3, 2 and 1 are passed in
            // that order, and the LinearLayout at 4 is cast only.
            Object[] boundViews = e_2.O(view, 5, ListItemEventBinding.viewsWithIds);
            TextView firstTextView = (TextView) boundViews[3];
            TextView secondTextView = (TextView) boundViews[2];
            TextView thirdTextView = (TextView) boundViews[1];
            LinearLayout linearLayout = (LinearLayout) boundViews[4];
            ListItemEventBinding eventBinding = new ListItemEventBinding(view, firstTextView, secondTextView, thirdTextView);
            binding = eventBinding;
            eventBinding.dirtyFlags = -1L;
            eventBinding.firstTextView.setTag(null);
            ((MaterialCardView) boundViews[0]).setTag(null);
            eventBinding.secondTextView.setTag(null);
            eventBinding.thirdTextView.setTag(null);
            // setRootTag is called through the e_2-typed variable binding, which holds the same
            // object as eventBinding. Either reference reaches the same instance.
            binding.setRootTag(view);
            eventBinding.invalidateAll();
            break;
          }
          case  LAYOUT_LISTITEMEXTRASECRETFIELD: {
            if (!"layout/list_item_extra_secret_field_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_extra_secret_field is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemExtraSecretFieldBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMFAQ: {
            if (!"layout/list_item_faq_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_faq is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemFaqBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMFIELD: {
            if (!"layout/list_item_field_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_field is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemFieldBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMFILTER: {
            if (!"layout/list_item_filter_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_filter is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemFilterBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMIMPORTIMAGE: {
            if (!"layout/list_item_import_image_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_import_image is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemImportImageBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMMONTH: {
            if (!"layout/list_item_month_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_month is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemMonthBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMNOTEADD: {
            if (!"layout/list_item_note_add_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_note_add is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // Another single-slot read with a null array. The LinearLayout at index 0 is passed
            // in, its tag is cleared through the field empty, and the binding is then attached
            // with view.setTag rather than setRootTag.
            LinearLayout linearLayout = (LinearLayout) e_2.O(view, 1, null)[0];
            ListItemNoteAddBinding noteAddBinding = new ListItemNoteAddBinding(view, linearLayout);
            binding = noteAddBinding;
            noteAddBinding.dirtyFlags = -1L;
            noteAddBinding.empty.setTag(null);
            // Attach the binding to its root view.
            view.setTag(R.id.dataBinding, binding);
            noteAddBinding.invalidateAll();
            break;
          }
          case  LAYOUT_LISTITEMNOTECHILD: {
            if (!"layout/list_item_note_child_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_note_child is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ListItemNoteChildBinding.viewsWithIds;
            // list_item_note_child and list_item_note_parent are read identically: CheckBox 1,
            // ListItemEditText 2, then ImageViews 4 and 3 as first and second. A change to one
            // layout's view order must still be matched in that layout's own case.
            Object[] boundViews = e_2.O(view, 5, ListItemNoteChildBinding.viewsWithIds);
            CheckBox checkBox = (CheckBox) boundViews[1];
            ImageView firstImageView = (ImageView) boundViews[4];
            ImageView secondImageView = (ImageView) boundViews[3];
            ListItemEditText editText = (ListItemEditText) boundViews[2];
            ListItemNoteChildBinding childBinding = new ListItemNoteChildBinding(view, checkBox, firstImageView, secondImageView, editText);
            binding = childBinding;
            childBinding.mDirtyFlags = -1L;
            childBinding.checkBox.setTag(null);
            childBinding.editText.setTag(null);
            ((LinearLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            childBinding.invalidateAll();
            break;
          }
          case  LAYOUT_LISTITEMNOTELIST: {
            if (!"layout/list_item_note_list_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_note_list is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemNoteListBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMNOTEPARENT: {
            if (!"layout/list_item_note_parent_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_note_parent is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ListItemNoteParentBinding.viewsWithIds;
            // Same slot reads as the note-child case, but the result is a
            // ListItemNoteParentBinding built with ListItemNoteParentBinding.viewsWithIds. Only
            // checkBox, editText and the root have their tags cleared.
            Object[] boundViews = e_2.O(view, 5, ListItemNoteParentBinding.viewsWithIds);
            CheckBox checkBox = (CheckBox) boundViews[1];
            ImageView firstImageView = (ImageView) boundViews[4];
            ImageView secondImageView = (ImageView) boundViews[3];
            ListItemEditText editText = (ListItemEditText) boundViews[2];
            ListItemNoteParentBinding parentBinding = new ListItemNoteParentBinding(view, checkBox, firstImageView, secondImageView, editText);
            binding = parentBinding;
            parentBinding.mDirtyFlags = -1L;
            parentBinding.checkBox.setTag(null);
            parentBinding.editText.setTag(null);
            ((LinearLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            parentBinding.invalidateAll();
            break;
          }
          case  LAYOUT_LISTITEMNOTETEXT: {
            if (!"layout/list_item_note_text_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_note_text is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemNoteTextBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMPAGE: {
            if (!"layout/list_item_page_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_page is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemPageBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMPRODUCT: {
            if (!"layout/list_item_product_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_product is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemProductBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMPROGRESS: {
            if (!"layout/list_item_progress_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_progress is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemProgressBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMSCANIMAGE: {
            if (!"layout/list_item_scan_image_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_scan_image is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemScanImageBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMSECRET: {
            if (!"layout/list_item_secret_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_secret is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemSecretBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMSELECTCATEGORY: {
            if (!"layout/list_item_select_category_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_select_category is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemSelectCategoryBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMSELECTIVESHARE: {
            if (!"layout/list_item_selective_share_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_selective_share is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemSelectiveShareBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMSHAREDUSER: {
            if (!"layout/list_item_shared_user_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_shared_user is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ListItemSharedUserBinding.viewsWithIds;
            // Six slots under a ConstraintLayout root. All five children are passed, with the
            // CircleImageView at index 1 last, and four binding fields plus the root have their
            // tags cleared.
            Object[] boundViews = e_2.O(view, 6, ListItemSharedUserBinding.viewsWithIds);
            TextView firstTextView = (TextView) boundViews[2];
            TextView secondTextView = (TextView) boundViews[4];
            TextView thirdTextView = (TextView) boundViews[3];
            MaterialButton button = (MaterialButton) boundViews[5];
            CircleImageView circleImageView = (CircleImageView) boundViews[1];
            ListItemSharedUserBinding sharedUserBinding = new ListItemSharedUserBinding(view, firstTextView, secondTextView, thirdTextView, button, circleImageView);
            binding = sharedUserBinding;
            sharedUserBinding.dirtyFlags = -1L;
            sharedUserBinding.nameView.setTag(null);
            sharedUserBinding.emailView.setTag(null);
            sharedUserBinding.keyView.setTag(null);
            ((ConstraintLayout) boundViews[0]).setTag(null);
            sharedUserBinding.avatarView.setTag(null);
            binding.setRootTag(view);
            sharedUserBinding.invalidateAll();
            break;
          }
          case  LAYOUT_LISTITEMTAG: {
            if (!"layout/list_item_tag_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_tag is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemTagBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMTAGMANAGE: {
            if (!"layout/list_item_tag_manage_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_tag_manage is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemTagManageBinding(view);
            break;
          }
          case  LAYOUT_LISTITEMUSERPURCHASE: {
            if (!"layout/list_item_user_purchase_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for list_item_user_purchase is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListItemUserPurchaseBinding(view);
            break;
          }
          case  LAYOUT_MENUCLOUDSTORAGE: {
            if (!"layout/menu_cloud_storage_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for menu_cloud_storage is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new MenuCloudStorageBinding(view);
            break;
          }
          case  LAYOUT_NOTELISTITEM: {
            if (!"layout/note_list_item_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for note_list_item is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new NoteListItemBinding(view);
            break;
          }
          case  LAYOUT_NOTELISTITEMCHILD: {
            if (!"layout/note_list_item_child_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for note_list_item_child is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new NoteListItemChildBinding(view);
            break;
          }
          // The stub security cases from 96 to 100 sit in this second switch. stub_security_pin,
          // id 101, is handled in the third group's switch below.
          case  LAYOUT_STUBSECURITYCONFIRMPATTERN: {
            if (!"layout/stub_security_confirm_pattern_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for stub_security_confirm_pattern is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new StubSecurityConfirmPatternBinding(view);
            break;
          }
          case  LAYOUT_STUBSECURITYCONFIRMPIN: {
            if (!"layout/stub_security_confirm_pin_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for stub_security_confirm_pin is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new StubSecurityConfirmPinBinding(view);
            break;
          }
          case  LAYOUT_STUBSECURITYFINAL: {
            if (!"layout/stub_security_final_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for stub_security_final is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new StubSecurityFinalBinding(view);
            break;
          }
          case  LAYOUT_STUBSECURITYHOME: {
            if (!"layout/stub_security_home_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for stub_security_home is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new StubSecurityHomeBinding(view);
            break;
          }
          case  LAYOUT_STUBSECURITYPATTERN: {
            if (!"layout/stub_security_pattern_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for stub_security_pattern is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new StubSecurityPatternBinding(view);
            break;
          }
          // An id in 51 to 100 without a case leaves binding null, and the return below hands that
          // null back.
          default:
            break;
        }
        return binding;
      }
      // Ids 101 to 150 arrive here. Only 101 to 105 have cases; anything else in that range
      // returns null through default.
      if (group == 2) {
        switch(localizedLayoutId) {
          case  LAYOUT_STUBSECURITYPIN: {
            if (!"layout/stub_security_pin_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for stub_security_pin is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new StubSecurityPinBinding(view);
            break;
          }
          case  LAYOUT_VIEWDRAWERHEADER: {
            if (!"layout/view_drawer_header_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for view_drawer_header is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            Object viewsWithIds = ViewDrawerHeaderBinding.viewsWithIds;
            // view_drawer_header reads five slots under a LinearLayout root. Two TextViews, a
            // LinearLayout and a CircleImageView are all passed, with the CircleImageView last
            // even though it sits at index 1.
            Object[] boundViews = e_2.O(view, 5, ViewDrawerHeaderBinding.viewsWithIds);
            TextView firstTextView = (TextView) boundViews[2];
            TextView secondTextView = (TextView) boundViews[3];
            LinearLayout linearLayout = (LinearLayout) boundViews[4];
            CircleImageView circleImageView = (CircleImageView) boundViews[1];
            ViewDrawerHeaderBinding headerBinding = new ViewDrawerHeaderBinding(view, firstTextView, secondTextView, linearLayout, circleImageView);
            binding = headerBinding;
            headerBinding.dirtyFlags = -1L;
            headerBinding.nameLabel.setTag(null);
            headerBinding.emailLabel.setTag(null);
            ((LinearLayout) boundViews[0]).setTag(null);
            headerBinding.avatar.setTag(null);
            binding.setRootTag(view);
            headerBinding.invalidateAll();
            break;
          }
          case  LAYOUT_VIEWUSERLISTSUMMARY: {
            if (!"layout/view_user_list_summary_0".equals(tag)) {
              String message = Strings.concat(tag, "The tag for view_user_list_summary is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ViewUserListSummaryBinding(view);
            break;
          }
          case  LAYOUT_VIEWERLAYOUT: {
            if (!"layout/viewer_layout_0".equals(tag)) {
              // This case builds the exception message inline instead of in a local, but throws
              // the same IllegalArgumentException with the received tag as the other cases.
              throw new IllegalArgumentException(Strings.concat(tag, "The tag for viewer_layout is invalid. Received: "));
            }
            binding = new ImageViewerBindingImpl(view);
            break;
          }
          // The editor's page pager item (SequenceAdapter mode 0).
          case  LAYOUT_IMAGEVIEWERADAPTERITEM: {
            if (!"layout/image_viewer_adapter_item_0".equals(tag)) {
              throw new IllegalArgumentException(Strings.concat(tag, "The tag for image_viewer_adapter_item is invalid. Received: "));
            }
            // This uses app.ui.binding.ImageViewerBinding, a class distinct from the
            // ImageViewerBindingImpl built for viewer_layout, and passes it only the root view.
            binding = new app.ui.binding.ImageViewerBinding(view);
            break;
          }
          default:
            break;
        }
        return binding;
      }
    }
    // Reached when the lookup gave 0, meaning an unknown resource id, or when group is above 2,
    // which no current internal id produces.
    return null;
  }

  @Override
  public final e_2 c(View[] views, int layoutId) {
    // An empty array returns null before the lookup, so the read of views[0] below is never out of
    // bounds.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known id only the first view's tag is checked, and a null tag throws. Every path
      // through this method returns null, so no binding is ever built from a view array here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. 0 is also what unknown tags return, the same
    // "no layout" value that the SparseIntArray gives b for unknown ids.
    if (tag == null) {
      return 0;
    }
    // The map value is cast to Integer on each lookup. A missing key gives null, which the next
    // line turns into 0 instead of letting unboxing throw a NullPointerException.
    Integer tmpVal = (Integer) LayoutIdLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
