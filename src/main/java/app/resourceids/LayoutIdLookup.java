package app.resourceids;

import app.common.LayoutMapUtil;

import java.util.HashMap;

/**
 * Lookup from layout path to layout id, filled once in the static block below on first use of the
 * class.
 */
public abstract class LayoutIdLookup {
   /**
    * 106 equals the number of names listed below: 47 two-name calls plus 12 single puts.
    */
   public final static HashMap layoutIdsByName = new HashMap<>(106);

   static {
      // Arguments run id, map, name, id, name. Keep each id directly before its name when adding
      // entries.
      LayoutMapUtil.putPairs(
            0x7f0c001c, layoutIdsByName, "layout/activity_add_field_0", 0x7f0c001d, "layout/activity_bulk_share_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c001e, layoutIdsByName, "layout/activity_crop_and_rotate_0", 0x7f0c001f, "layout/activity_document_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0020, layoutIdsByName, "layout/activity_draw_0", 0x7f0c0021, "layout/activity_editing_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0022, layoutIdsByName, "layout/activity_filter_0", 0x7f0c0023, "layout/activity_folder_0"
      );
      // Ids are not contiguous (0x7f0c0029 is followed by 0x7f0c002c), so never derive one id from
      // another by arithmetic.
      layoutIdsByName.put("layout/activity_gallery_scan_0", 0x7f0c0024);
      // The xlarge and default paths share one id, so a lookup by either qualifier gives
      // 0x7f0c0025. A repeated name would overwrite the earlier value.
      layoutIdsByName.put("layout-xlarge/activity_main_0", 0x7f0c0025);
      layoutIdsByName.put("layout/activity_main_0", 0x7f0c0025);
      layoutIdsByName.put("layout/activity_manage_cloud_0", 0x7f0c0026);
      LayoutMapUtil.putPairs(
            0x7f0c0027, layoutIdsByName, "layout/activity_manage_tags_0", 0x7f0c0028, "layout/activity_note_detail_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0029, layoutIdsByName, "layout/activity_note_list_0", 0x7f0c002c, "layout/activity_profile_0"
      );
      layoutIdsByName.put("layout/activity_purchase_history_0", 0x7f0c002d);
      // Same pattern as the main layout: both qualifiers map to 0x7f0c002e.
      layoutIdsByName.put("layout-xlarge/activity_scanner_0", 0x7f0c002e);
      layoutIdsByName.put("layout/activity_scanner_0", 0x7f0c002e);
      layoutIdsByName.put("layout/activity_search_0", 0x7f0c002f);
      LayoutMapUtil.putPairs(
            0x7f0c0030, layoutIdsByName, "layout/activity_secret_detail_0", 0x7f0c0031, "layout/activity_secret_list_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0032, layoutIdsByName, "layout/activity_security_0", 0x7f0c0033, "layout/activity_settings_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0034, layoutIdsByName, "layout/activity_shared_access_0", 0x7f0c0035, "layout/activity_sharing_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0036, layoutIdsByName, "layout/activity_support_0", 0x7f0c0037, "layout/activity_tag_documents_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0038, layoutIdsByName, "layout/activity_template_share_0", 0x7f0c003c, "layout/bottom_sheet_dialog_auth_progress_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c003d, layoutIdsByName, "layout/bottom_sheet_dialog_cloud_upgrade_0", 0x7f0c003e, "layout/bottom_sheet_dialog_code_result_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c003f, layoutIdsByName, "layout/bottom_sheet_dialog_copy_file_0", 0x7f0c0041, "layout/bottom_sheet_dialog_document_info_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0042, layoutIdsByName, "layout/bottom_sheet_dialog_import_aerodoc_0", 0x7f0c0043, "layout/bottom_sheet_dialog_import_images_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0044, layoutIdsByName, "layout/bottom_sheet_dialog_import_pdf_0", 0x7f0c0045, "layout/bottom_sheet_dialog_move_file_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0046, layoutIdsByName, "layout/bottom_sheet_dialog_ocr_0", 0x7f0c0047, "layout/bottom_sheet_dialog_password_generator_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0048, layoutIdsByName, "layout/bottom_sheet_dialog_save_scanned_0", 0x7f0c0049, "layout/bottom_sheet_dialog_save_to_category_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c004a, layoutIdsByName, "layout/bottom_sheet_dialog_share_document_0", 0x7f0c004b, "layout/bottom_sheet_dialog_view_secret_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0064, layoutIdsByName, "layout/dialog_aero_progress_0", 0x7f0c0067, "layout/dialog_delete_document_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c006b, layoutIdsByName, "layout/dialog_new_category_0", 0x7f0c006d, "layout/dialog_otp_prompt_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c006f, layoutIdsByName, "layout/dialog_pin_prompt_0", 0x7f0c0073, "layout/dialog_stroke_slider_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0074, layoutIdsByName, "layout/dialog_template_layout_0", 0x7f0c0075, "layout/dialog_template_page_settings_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c007d, layoutIdsByName, "layout/fragment_bulk_share_0", 0x7f0c007f, "layout/grid_item_bulk_share_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0080, layoutIdsByName, "layout/grid_item_category_user_defined_0", 0x7f0c0081, "layout/grid_item_document_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0082, layoutIdsByName, "layout/grid_item_document_search_0", 0x7f0c008a, "layout/list_item_account_dropdown_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c008b, layoutIdsByName, "layout/list_item_bulk_share_0", 0x7f0c008c, "layout/list_item_capture_0"
      );
      layoutIdsByName.put("layout/list_item_captured_pager_0", 0x7f0c008d);
      // Both qualifiers of this item map to 0x7f0c008e.
      layoutIdsByName.put("layout-xlarge/list_item_category_built_in_0", 0x7f0c008e);
      layoutIdsByName.put("layout/list_item_category_built_in_0", 0x7f0c008e);
      layoutIdsByName.put("layout/list_item_category_user_defined_0", 0x7f0c008f);
      LayoutMapUtil.putPairs(
            0x7f0c0090, layoutIdsByName, "layout/list_item_cloud_doc_0", 0x7f0c0091, "layout/list_item_color_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0092, layoutIdsByName, "layout/list_item_crop_edit_0", 0x7f0c0093, "layout/list_item_crop_ratio_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0094, layoutIdsByName, "layout/list_item_custom_field_0", 0x7f0c0095, "layout/list_item_day_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0096, layoutIdsByName, "layout/list_item_document_0", 0x7f0c0097, "layout/list_item_document_search_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0098, layoutIdsByName, "layout/list_item_event_0", 0x7f0c0099, "layout/list_item_extra_secret_field_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c009a, layoutIdsByName, "layout/list_item_faq_0", 0x7f0c009b, "layout/list_item_field_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c009c, layoutIdsByName, "layout/list_item_filter_0", 0x7f0c009d, "layout/list_item_import_image_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c009e, layoutIdsByName, "layout/list_item_month_0", 0x7f0c009f, "layout/list_item_note_add_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c00a0, layoutIdsByName, "layout/list_item_note_child_0", 0x7f0c00a1, "layout/list_item_note_list_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c00a2, layoutIdsByName, "layout/list_item_note_parent_0", 0x7f0c00a3, "layout/list_item_note_text_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c00a4, layoutIdsByName, "layout/list_item_page_0", 0x7f0c00a5, "layout/list_item_product_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c00a6, layoutIdsByName, "layout/list_item_progress_0", 0x7f0c00a7, "layout/list_item_scan_image_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c00a8, layoutIdsByName, "layout/list_item_secret_0", 0x7f0c00a9, "layout/list_item_select_category_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c00aa, layoutIdsByName, "layout/list_item_selective_share_0", 0x7f0c00ab, "layout/list_item_shared_user_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c00ac, layoutIdsByName, "layout/list_item_tag_0", 0x7f0c00ae, "layout/list_item_tag_manage_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c00af, layoutIdsByName, "layout/list_item_user_purchase_0", 0x7f0c00c4, "layout/menu_cloud_storage_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c00e6, layoutIdsByName, "layout/note_list_item_0", 0x7f0c00e7, "layout/note_list_item_child_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0106, layoutIdsByName, "layout/stub_security_confirm_pattern_0", 0x7f0c0107, "layout/stub_security_confirm_pin_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c0108, layoutIdsByName, "layout/stub_security_final_0", 0x7f0c0109, "layout/stub_security_home_0"
      );
      LayoutMapUtil.putPairs(
            0x7f0c010a, layoutIdsByName, "layout/stub_security_pattern_0", 0x7f0c010b, "layout/stub_security_pin_0"
      );
      // The last pair closes the 106 names. Keep the capacity above in step if names are added.
      LayoutMapUtil.putPairs(
            0x7f0c010d, layoutIdsByName, "layout/view_drawer_header_0", 0x7f0c010f, "layout/view_user_list_summary_0"
      );
   }
}
