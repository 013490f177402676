/*
 * Builds a static table from layout key strings to generated R.layout resource ids, so code that
 * knows a layout by its folder-and-name key can get the integer id. The table is filled once, in
 * the static initializer, when the class is first loaded; after that lookups are plain HashMap
 * reads. Keys take the form folder/name_0, and a few layouts are listed under both the layout and
 * layout-xlarge folders with the same id. Because the map is raw, a get returns Object, and it
 * yields null for any key not listed here.
 */
package app.resourceids;

import app.common.LayoutMapUtil;

import java.util.HashMap;
import tech.cybevel.ixdavan.R;

/**
 * Declared abstract and holding only static state, so it is used through the class name alone.
 */
public abstract class LayoutIdLookup {
   /**
    * The capacity 106 is the entry count: 12 direct put calls plus two keys for each of the 47
    * putPairs calls. Values are autoboxed Integer ids, so callers reading the raw map must cast
    * the Object they get back.
    */
   public final static HashMap layoutIdsByName = new HashMap<>(106);

   static {
      // Each putPairs call carries two entries, with arguments ordered first id, the map, first
      // key, second id, second key, so each key follows its own id. Keeping every id beside its
      // own key matters: if two ids were swapped, both strings would resolve to the wrong layouts.
      LayoutMapUtil.putPairs(
            R.layout.activity_add_field, layoutIdsByName, "layout/activity_add_field_0", R.layout.activity_bulk_share, "layout/activity_bulk_share_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.activity_crop_and_rotate, layoutIdsByName, "layout/activity_crop_and_rotate_0", R.layout.activity_document, "layout/activity_document_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.activity_draw, layoutIdsByName, "layout/activity_draw_0", R.layout.activity_editing, "layout/activity_editing_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.activity_filter, layoutIdsByName, "layout/activity_filter_0", R.layout.activity_folder, "layout/activity_folder_0"
      );
      // Single entries use put with the key first and the id second, the reverse of the putPairs
      // argument order.
      layoutIdsByName.put("layout/activity_gallery_scan_0", R.layout.activity_gallery_scan);
      // The xlarge key and the default key below both map to R.layout.activity_main, so either
      // folder string resolves to the same id; the map holds two entries but only one distinct
      // value here.
      layoutIdsByName.put("layout-xlarge/activity_main_0", R.layout.activity_main);
      layoutIdsByName.put("layout/activity_main_0", R.layout.activity_main);
      layoutIdsByName.put("layout/activity_manage_cloud_0", R.layout.activity_manage_cloud);
      LayoutMapUtil.putPairs(
            R.layout.activity_manage_tags, layoutIdsByName, "layout/activity_manage_tags_0", R.layout.activity_note_detail, "layout/activity_note_detail_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.activity_note_list, layoutIdsByName, "layout/activity_note_list_0", R.layout.activity_profile, "layout/activity_profile_0"
      );
      layoutIdsByName.put("layout/activity_purchase_history_0", R.layout.activity_purchase_history);
      // Same two-key pattern as activity_main: the xlarge and default scanner keys share one id,
      // and removing either line makes that folder's string look up null.
      layoutIdsByName.put("layout-xlarge/activity_scanner_0", R.layout.activity_scanner);
      layoutIdsByName.put("layout/activity_scanner_0", R.layout.activity_scanner);
      layoutIdsByName.put("layout/activity_search_0", R.layout.activity_search);
      LayoutMapUtil.putPairs(
            R.layout.activity_secret_detail, layoutIdsByName, "layout/activity_secret_detail_0", R.layout.activity_secret_list, "layout/activity_secret_list_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.activity_security, layoutIdsByName, "layout/activity_security_0", R.layout.activity_settings, "layout/activity_settings_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.activity_shared_access, layoutIdsByName, "layout/activity_shared_access_0", R.layout.activity_sharing, "layout/activity_sharing_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.activity_support, layoutIdsByName, "layout/activity_support_0", R.layout.activity_tag_documents, "layout/activity_tag_documents_0"
      );
      // Pairing is by position in the alphabetical list, not by kind of layout; this pair joins
      // the last activity layout with the first bottom sheet layout.
      LayoutMapUtil.putPairs(
            R.layout.activity_template_share, layoutIdsByName, "layout/activity_template_share_0", R.layout.bottom_sheet_dialog_auth_progress, "layout/bottom_sheet_dialog_auth_progress_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.bottom_sheet_dialog_cloud_upgrade, layoutIdsByName, "layout/bottom_sheet_dialog_cloud_upgrade_0", R.layout.bottom_sheet_dialog_code_result, "layout/bottom_sheet_dialog_code_result_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.bottom_sheet_dialog_copy_file, layoutIdsByName, "layout/bottom_sheet_dialog_copy_file_0", R.layout.bottom_sheet_dialog_document_info, "layout/bottom_sheet_dialog_document_info_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.bottom_sheet_dialog_import_aerodoc, layoutIdsByName, "layout/bottom_sheet_dialog_import_aerodoc_0", R.layout.bottom_sheet_dialog_import_images, "layout/bottom_sheet_dialog_import_images_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.bottom_sheet_dialog_import_pdf, layoutIdsByName, "layout/bottom_sheet_dialog_import_pdf_0", R.layout.bottom_sheet_dialog_move_file, "layout/bottom_sheet_dialog_move_file_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.bottom_sheet_dialog_ocr, layoutIdsByName, "layout/bottom_sheet_dialog_ocr_0", R.layout.bottom_sheet_dialog_password_generator, "layout/bottom_sheet_dialog_password_generator_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.bottom_sheet_dialog_save_scanned, layoutIdsByName, "layout/bottom_sheet_dialog_save_scanned_0", R.layout.bottom_sheet_dialog_save_to_category, "layout/bottom_sheet_dialog_save_to_category_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.bottom_sheet_dialog_share_document, layoutIdsByName, "layout/bottom_sheet_dialog_share_document_0", R.layout.bottom_sheet_dialog_view_secret, "layout/bottom_sheet_dialog_view_secret_0"
      );
      // In every entry the name part of the key matches the R.layout field name on the same line;
      // a typo in the string still compiles but makes that key miss.
      LayoutMapUtil.putPairs(
            R.layout.dialog_aero_progress, layoutIdsByName, "layout/dialog_aero_progress_0", R.layout.dialog_delete_document, "layout/dialog_delete_document_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.dialog_new_category, layoutIdsByName, "layout/dialog_new_category_0", R.layout.dialog_otp_prompt, "layout/dialog_otp_prompt_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.dialog_pin_prompt, layoutIdsByName, "layout/dialog_pin_prompt_0", R.layout.dialog_stroke_slider, "layout/dialog_stroke_slider_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.dialog_template_layout, layoutIdsByName, "layout/dialog_template_layout_0", R.layout.dialog_template_page_settings, "layout/dialog_template_page_settings_0"
      );
      // bulk_share appears under the fragment_, grid_item_ and list_item_ prefixes; each is its
      // own key with its own layout field, so they do not overwrite one another.
      LayoutMapUtil.putPairs(
            R.layout.fragment_bulk_share, layoutIdsByName, "layout/fragment_bulk_share_0", R.layout.grid_item_bulk_share, "layout/grid_item_bulk_share_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.grid_item_category_user_defined, layoutIdsByName, "layout/grid_item_category_user_defined_0", R.layout.grid_item_document, "layout/grid_item_document_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.grid_item_document_search, layoutIdsByName, "layout/grid_item_document_search_0", R.layout.list_item_account_dropdown, "layout/list_item_account_dropdown_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.list_item_bulk_share, layoutIdsByName, "layout/list_item_bulk_share_0", R.layout.list_item_capture, "layout/list_item_capture_0"
      );
      // Single puts resume here: list_item_captured_pager and list_item_category_user_defined are
      // put alone, and list_item_category_built_in gets both an xlarge and a default key.
      layoutIdsByName.put("layout/list_item_captured_pager_0", R.layout.list_item_captured_pager);
      // Both keys point at the same built-in category id, making this the third layout reachable
      // from two folder strings.
      layoutIdsByName.put("layout-xlarge/list_item_category_built_in_0", R.layout.list_item_category_built_in);
      layoutIdsByName.put("layout/list_item_category_built_in_0", R.layout.list_item_category_built_in);
      layoutIdsByName.put("layout/list_item_category_user_defined_0", R.layout.list_item_category_user_defined);
      LayoutMapUtil.putPairs(
            R.layout.list_item_cloud_doc, layoutIdsByName, "layout/list_item_cloud_doc_0", R.layout.list_item_color, "layout/list_item_color_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.list_item_crop_edit, layoutIdsByName, "layout/list_item_crop_edit_0", R.layout.list_item_crop_ratio, "layout/list_item_crop_ratio_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.list_item_custom_field, layoutIdsByName, "layout/list_item_custom_field_0", R.layout.list_item_day, "layout/list_item_day_0"
      );
      // A repeated key would overwrite the earlier entry without error and drop the entry count
      // below 106, so each string added here must be unique, while ids may repeat.
      LayoutMapUtil.putPairs(
            R.layout.list_item_document, layoutIdsByName, "layout/list_item_document_0", R.layout.list_item_document_search, "layout/list_item_document_search_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.list_item_event, layoutIdsByName, "layout/list_item_event_0", R.layout.list_item_extra_secret_field, "layout/list_item_extra_secret_field_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.list_item_faq, layoutIdsByName, "layout/list_item_faq_0", R.layout.list_item_field, "layout/list_item_field_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.list_item_filter, layoutIdsByName, "layout/list_item_filter_0", R.layout.list_item_import_image, "layout/list_item_import_image_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.list_item_month, layoutIdsByName, "layout/list_item_month_0", R.layout.list_item_note_add, "layout/list_item_note_add_0"
      );
      // Note rows appear under two naming styles, list_item_note_ here and note_list_item further
      // down; both sets are separate keys with separate ids.
      LayoutMapUtil.putPairs(
            R.layout.list_item_note_child, layoutIdsByName, "layout/list_item_note_child_0", R.layout.list_item_note_list, "layout/list_item_note_list_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.list_item_note_parent, layoutIdsByName, "layout/list_item_note_parent_0", R.layout.list_item_note_text, "layout/list_item_note_text_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.list_item_page, layoutIdsByName, "layout/list_item_page_0", R.layout.list_item_product, "layout/list_item_product_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.list_item_progress, layoutIdsByName, "layout/list_item_progress_0", R.layout.list_item_scan_image, "layout/list_item_scan_image_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.list_item_secret, layoutIdsByName, "layout/list_item_secret_0", R.layout.list_item_select_category, "layout/list_item_select_category_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.list_item_selective_share, layoutIdsByName, "layout/list_item_selective_share_0", R.layout.list_item_shared_user, "layout/list_item_shared_user_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.list_item_tag, layoutIdsByName, "layout/list_item_tag_0", R.layout.list_item_tag_manage, "layout/list_item_tag_manage_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.list_item_user_purchase, layoutIdsByName, "layout/list_item_user_purchase_0", R.layout.menu_cloud_storage, "layout/menu_cloud_storage_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.note_list_item, layoutIdsByName, "layout/note_list_item_0", R.layout.note_list_item_child, "layout/note_list_item_child_0"
      );
      // Security stub layouts follow in pairs; the order of these calls does not affect lookups,
      // since HashMap lookups do not depend on insertion order.
      LayoutMapUtil.putPairs(
            R.layout.stub_security_confirm_pattern, layoutIdsByName, "layout/stub_security_confirm_pattern_0", R.layout.stub_security_confirm_pin, "layout/stub_security_confirm_pin_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.stub_security_final, layoutIdsByName, "layout/stub_security_final_0", R.layout.stub_security_home, "layout/stub_security_home_0"
      );
      LayoutMapUtil.putPairs(
            R.layout.stub_security_pattern, layoutIdsByName, "layout/stub_security_pattern_0", R.layout.stub_security_pin, "layout/stub_security_pin_0"
      );
      // Final pair; once this runs the map holds 106 entries, matching the capacity given at
      // construction, and nothing in this class adds to it later.
      LayoutMapUtil.putPairs(
            R.layout.view_drawer_header, layoutIdsByName, "layout/view_drawer_header_0", R.layout.view_user_list_summary, "layout/view_user_list_summary_0"
      );
   }
}
