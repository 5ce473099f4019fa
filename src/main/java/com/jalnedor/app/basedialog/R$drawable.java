/*
 * Gives each drawable resource a named integer ID, so calling code can pass a field such as
 * R$drawable.mtrl_ic_error wherever an Android API expects a drawable resource ID, instead of
 * writing the bare number. Every member is a static final int set from a literal. Apart from a
 * private constructor, the class has no state and no methods. Callers read the fields directly,
 * and nothing needs to be called or set up first.
 */
package com.jalnedor.app.basedialog;

/**
 * Marked final and holding only static members, so it cannot be subclassed and acts only as a
 * namespace for the constants below.
 */
public final class R$drawable {
  /**
   * Each value follows the Android resource ID layout: the top byte 0x7f names the app package,
   * the next byte 0x07 names the resource type, and the low 16 bits are the entry. For example,
   * 0x7f070006 is entry 0x0006. Every constant in this class shares the 0x7f07 prefix.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  /**
   * These fields are compile-time constants, so javac copies their values into any class that
   * reads them. A changed value here only reaches callers once they are recompiled too. Until
   * then, they keep looking up the old ID.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  public static final int abc_btn_borderless_material = 0x7f070008;
  public static final int abc_btn_check_material = 0x7f070009;
  public static final int abc_btn_check_material_anim = 0x7f07000a;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
  public static final int abc_btn_colored_material = 0x7f07000d;
  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
  public static final int abc_btn_radio_material = 0x7f07000f;
  public static final int abc_btn_radio_material_anim = 0x7f070010;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
  public static final int abc_cab_background_internal_bg = 0x7f070015;
  public static final int abc_cab_background_top_material = 0x7f070016;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
  public static final int abc_control_background_material = 0x7f070018;
  public static final int abc_dialog_material_background = 0x7f070019;
  public static final int abc_edit_text_material = 0x7f07001a;
  public static final int abc_ic_ab_back_material = 0x7f07001b;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
  public static final int abc_ic_clear_material = 0x7f07001d;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
  public static final int abc_ic_go_search_api_material = 0x7f07001f;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
  public static final int abc_ic_menu_overflow_material = 0x7f070022;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
  public static final int abc_ic_search_api_material = 0x7f070026;
  public static final int abc_ic_voice_search_api_material = 0x7f070027;
  public static final int abc_item_background_holo_dark = 0x7f070028;
  public static final int abc_item_background_holo_light = 0x7f070029;
  public static final int abc_list_divider_material = 0x7f07002a;
  public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
  public static final int abc_list_focused_holo = 0x7f07002c;
  public static final int abc_list_longpressed_holo = 0x7f07002d;
  public static final int abc_list_pressed_holo_dark = 0x7f07002e;
  public static final int abc_list_pressed_holo_light = 0x7f07002f;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
  public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
  public static final int abc_list_selector_holo_dark = 0x7f070034;
  public static final int abc_list_selector_holo_light = 0x7f070035;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
  public static final int abc_popup_background_mtrl_mult = 0x7f070037;
  public static final int abc_ratingbar_indicator_material = 0x7f070038;
  public static final int abc_ratingbar_material = 0x7f070039;
  public static final int abc_ratingbar_small_material = 0x7f07003a;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
  public static final int abc_seekbar_thumb_material = 0x7f070040;
  public static final int abc_seekbar_tick_mark_material = 0x7f070041;
  public static final int abc_seekbar_track_material = 0x7f070042;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
  public static final int abc_spinner_textfield_background_material = 0x7f070044;
  /**
   * The IDs are not contiguous. The previous constant is 0x7f070044 and this one is 0x7f070047, so
   * adding one to a neighbour does not give a valid field here. Always take an ID from its named
   * field and never compute it from another.
   */
  public static final int abc_switch_thumb_material = 0x7f070047;
  public static final int abc_switch_track_mtrl_alpha = 0x7f070048;
  public static final int abc_tab_indicator_material = 0x7f070049;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
  public static final int abc_text_cursor_material = 0x7f07004b;
  /**
   * The same gap rule holds within a single name prefix. This value jumps from 0x7f07004b to
   * 0x7f07004f, skipping three entries between two fields that both start with abc_.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
  public static final int abc_textfield_search_material = 0x7f070053;
  public static final int abc_vector_test = 0x7f070054;
  /**
   * From the first field to the last, the IDs rise strictly as the names rise alphabetically.
   * Scanning this listing in name order therefore also scans it in ID order, which helps when
   * matching a logged ID back to its field.
   */
  public static final int avd_hide_password = 0x7f070055;
  public static final int avd_show_password = 0x7f070056;
  public static final int btn_checkbox_checked_mtrl = 0x7f07007d;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07007e;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f07007f;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070080;
  public static final int btn_radio_off_mtrl = 0x7f070081;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070082;
  public static final int btn_radio_on_mtrl = 0x7f070083;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070084;
  public static final int design_bottom_navigation_item_background = 0x7f070088;
  public static final int design_fab_background = 0x7f070089;
  public static final int design_ic_visibility = 0x7f07008a;
  public static final int design_ic_visibility_off = 0x7f07008b;
  public static final int design_password_eye = 0x7f07008c;
  public static final int design_snackbar_background = 0x7f07008d;
  public static final int ic_clock_black_24dp = 0x7f07008f;
  /**
   * This entry is 0x91 while the field above is 0x8f, another one-entry gap. A value that falls in
   * such a gap, like 0x7f070090, matches no field in this class.
   */
  public static final int ic_keyboard_black_24dp = 0x7f070091;
  public static final int ic_mtrl_checked_circle = 0x7f070092;
  public static final int ic_mtrl_chip_checked_black = 0x7f070093;
  public static final int ic_mtrl_chip_checked_circle = 0x7f070094;
  public static final int ic_mtrl_chip_close_circle = 0x7f070095;
  /**
   * Because the IDs rise strictly, no two fields share a value. A reverse lookup from an ID to a
   * name here therefore finds at most one field, and never an ambiguous pair.
   */
  public static final int material_cursor_drawable = 0x7f07009a;
  public static final int material_ic_calendar_black_24dp = 0x7f07009b;
  public static final int material_ic_clear_black_24dp = 0x7f07009c;
  public static final int material_ic_edit_black_24dp = 0x7f07009d;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07009e;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f07009f;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0700a0;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700a1;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0700a2;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0700a3;
  public static final int mtrl_dialog_background = 0x7f0700a4;
  public static final int mtrl_dropdown_arrow = 0x7f0700a5;
  public static final int mtrl_ic_arrow_drop_down = 0x7f0700a6;
  public static final int mtrl_ic_arrow_drop_up = 0x7f0700a7;
  public static final int mtrl_ic_cancel = 0x7f0700a8;
  public static final int mtrl_ic_error = 0x7f0700a9;
  public static final int mtrl_popupmenu_background = 0x7f0700aa;
  public static final int mtrl_popupmenu_background_dark = 0x7f0700ab;
  public static final int mtrl_tabs_default_indicator = 0x7f0700ac;
  public static final int navigation_empty_icon = 0x7f0700ad;
  public static final int notification_action_background = 0x7f0700ae;
  public static final int notification_bg = 0x7f0700af;
  public static final int notification_bg_low = 0x7f0700b0;
  public static final int notification_bg_low_normal = 0x7f0700b1;
  public static final int notification_bg_low_pressed = 0x7f0700b2;
  public static final int notification_bg_normal = 0x7f0700b3;
  public static final int notification_bg_normal_pressed = 0x7f0700b4;
  public static final int notification_icon_background = 0x7f0700b5;
  public static final int notification_template_icon_bg = 0x7f0700b6;
  public static final int notification_template_icon_low_bg = 0x7f0700b7;
  public static final int notification_tile_bg = 0x7f0700b8;
  public static final int notify_panel_notification_icon_bg = 0x7f0700b9;
  /**
   * The step from 0x7f0700b9 up to 0x7f070122 is the widest in the class, at 0x69 or 105 entries.
   * The size of an ID carries no meaning about the drawable it points to. It serves only as a key.
   */
  public static final int test_custom_background = 0x7f070122;
  /**
   * This ID, 0x7f070124, again sits two entries above the previous one, not one. The rule of using
   * named fields instead of arithmetic holds all the way to the last constant.
   */
  public static final int tooltip_frame_dark = 0x7f070124;
  public static final int tooltip_frame_light = 0x7f070125;

  /**
   * Private so that no instance can be created; an instance would hold nothing, since every field
   * is static.
   */
  private R$drawable() {}
}
