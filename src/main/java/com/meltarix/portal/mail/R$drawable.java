/*
 * Defines a flat table of 1259 public static final int identifiers under the Android R$drawable
 * naming shape; there are no methods and no mutable state. Callers read a field by name and get
 * back one int. Most fields get a literal at their declaration, which makes them compile-time
 * constants that javac copies into every class that reads them. The other 82 are declared blank
 * and filled in by the static initializer at the end, so those are read through the field at run
 * time. Together the values run without a gap from 0x7f08007c to 0x7f080566, one higher per field,
 * while the names run in plain ASCII order.
 */
package com.meltarix.portal.mail;

/**
 * Every member is static, so nothing here depends on an instance, and final stops any subclass
 * from adding to or hiding the table. No constructor is declared, so Java supplies a public
 * no-argument one, but an instance would carry no state of its own.
 */
public final class R$drawable {
    /**
     * This is the smallest value in the table, and each later field is one higher. The field k
     * places further on holds 0x7f08007c + k. The next two hold 0x7f08007d and 0x7f08007e, and the
     * last, 1258 places on, holds 0x7f08007c + 0x4ea = 0x7f080566. The rule also covers the blank
     * fields once the static initializer has run.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08007c;
    public static final int abc_action_bar_item_background_material = 0x7f08007d;
    public static final int abc_btn_borderless_material = 0x7f08007e;
    public static final int abc_btn_check_material = 0x7f08007f;
    public static final int abc_btn_check_material_anim = 0x7f080080;
    /**
     * The _000 and _015 suffixes are compared as text along with the rest of the name. Both sort
     * before abc_btn_colored_material because "ch" is below "co" in character code. Their values,
     * 0x7f080081 and 0x7f080082, follow that text order.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080081;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080082;
    public static final int abc_btn_colored_material = 0x7f080083;
    public static final int abc_btn_default_mtrl_shape = 0x7f080084;
    public static final int abc_btn_radio_material = 0x7f080085;
    public static final int abc_btn_radio_material_anim = 0x7f080086;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080087;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080088;
    /**
     * These two suffixes are five-digit strings, and their order is fixed by character codes:
     * "00001" comes before "00012" at the fourth character, '0' before '1'. That gives 0x7f080089
     * and then 0x7f08008a.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080089;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08008a;
    public static final int abc_cab_background_internal_bg = 0x7f08008b;
    public static final int abc_cab_background_top_material = 0x7f08008c;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08008d;
    public static final int abc_control_background_material = 0x7f08008e;
    public static final int abc_dialog_material_background = 0x7f08008f;
    public static final int abc_edit_text_material = 0x7f080090;
    public static final int abc_ic_ab_back_material = 0x7f080091;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080092;
    public static final int abc_ic_clear_material = 0x7f080093;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080094;
    public static final int abc_ic_go_search_api_material = 0x7f080095;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080096;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080097;
    public static final int abc_ic_menu_overflow_material = 0x7f080098;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080099;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08009a;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08009b;
    public static final int abc_ic_search_api_material = 0x7f08009c;
    public static final int abc_ic_voice_search_api_material = 0x7f08009d;
    public static final int abc_item_background_holo_dark = 0x7f08009e;
    public static final int abc_item_background_holo_light = 0x7f08009f;
    public static final int abc_list_divider_material = 0x7f0800a0;
    public static final int abc_list_divider_mtrl_alpha = 0x7f0800a1;
    public static final int abc_list_focused_holo = 0x7f0800a2;
    public static final int abc_list_longpressed_holo = 0x7f0800a3;
    public static final int abc_list_pressed_holo_dark = 0x7f0800a4;
    public static final int abc_list_pressed_holo_light = 0x7f0800a5;
    /**
     * This name and the next differ only in their last word, dark against light. 'd' (0x64) is
     * below 'l' (0x6c), so every dark/light pair in the abc_ entries takes the lower value for
     * dark, here 0x7f0800a6 before 0x7f0800a7.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800a6;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f0800a7;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f0800a8;
    public static final int abc_list_selector_disabled_holo_light = 0x7f0800a9;
    public static final int abc_list_selector_holo_dark = 0x7f0800aa;
    public static final int abc_list_selector_holo_light = 0x7f0800ab;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800ac;
    public static final int abc_popup_background_mtrl_mult = 0x7f0800ad;
    public static final int abc_ratingbar_indicator_material = 0x7f0800ae;
    public static final int abc_ratingbar_material = 0x7f0800af;
    public static final int abc_ratingbar_small_material = 0x7f0800b0;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800b1;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800b2;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800b3;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800b4;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800b5;
    public static final int abc_seekbar_thumb_material = 0x7f0800b6;
    public static final int abc_seekbar_tick_mark_material = 0x7f0800b7;
    public static final int abc_seekbar_track_material = 0x7f0800b8;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800b9;
    public static final int abc_spinner_textfield_background_material = 0x7f0800ba;
    public static final int abc_star_black_48dp = 0x7f0800bb;
    public static final int abc_star_half_black_48dp = 0x7f0800bc;
    public static final int abc_switch_thumb_material = 0x7f0800bd;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0800be;
    public static final int abc_tab_indicator_material = 0x7f0800bf;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800c0;
    public static final int abc_text_cursor_material = 0x7f0800c1;
    public static final int abc_text_select_handle_left_mtrl = 0x7f0800c2;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f0800c3;
    public static final int abc_text_select_handle_right_mtrl = 0x7f0800c4;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800c5;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800c6;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800c7;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800c8;
    public static final int abc_textfield_search_material = 0x7f0800c9;
    public static final int abc_vector_test = 0x7f0800ca;
    /**
     * Order is by character code, not by word. "abc_vector_test" comes before "above_shadow"
     * because the third characters are 'c' (0x63) and 'o' (0x6f). The run of abc_ names,
     * 0x7f08007c through 0x7f0800ca, therefore ends just before this field, which holds
     * 0x7f0800cb.
     */
    public static final int above_shadow = 0x7f0800cb;
    public static final int account_attention = 0x7f0800cc;
    public static final int account_check = 0x7f0800cd;
    public static final int account_error = 0x7f0800ce;
    /**
     * The three admob_close_button_ names share a long prefix and are split by the text after it:
     * "black_circle…" sorts before "white_circle…", which sorts before "white_cross". They hold
     * 0x7f0800cf, 0x7f0800d0 and 0x7f0800d1.
     */
    public static final int admob_close_button_black_circle_white_cross = 0x7f0800cf;
    public static final int admob_close_button_white_circle_black_cross = 0x7f0800d0;
    public static final int admob_close_button_white_cross = 0x7f0800d1;
    public static final int adx_ic_other_sign_in = 0x7f0800d2;
    public static final int adx_ic_passkey = 0x7f0800d3;
    public static final int adx_ic_password = 0x7f0800d4;
    /**
     * This literal, 0x7f0800d5, sits just below the first blank field. The gap between it and
     * animated_check_mark_success (0x7f0800d9) is exactly three values wide, and the three
     * anim_save_to_file_ fields that follow fill it.
     */
    public static final int anim_configure = 0x7f0800d5;
    /**
     * Without a value this field is a blank final, not a constant variable. The static initializer
     * has to assign it exactly once, and it does so with 0x7f0800d6, one above anim_configure.
     * Since it is not a constant expression, it cannot label a case in a switch statement. A class
     * that reads it gets the value this class holds at run time, not a copy fixed when that class
     * was compiled.
     */
    public static final int anim_save_to_file_error;
    /**
     * Also blank. The initializer fills this one and the next with 0x7f0800d7 and 0x7f0800d8,
     * which keeps the three anim_save_to_file_ fields in name order (error, spinner, success).
     */
    public static final int anim_save_to_file_spinner;
    public static final int anim_save_to_file_success;
    /**
     * A literal between two blank groups, which shows that blank and literal fields share one
     * numbering: 0x7f0800d8 comes from the initializer, 0x7f0800d9 is here, and 0x7f0800da is
     * animated_ic_done.
     */
    public static final int animated_check_mark_success = 0x7f0800d9;
    /**
     * This blank pair gets 0x7f0800da and 0x7f0800db in the initializer. A read of either field
     * from another class starts initialization of this class if it has not yet run. A read of a
     * literal-valued field here never does, because javac replaces such a read with the number
     * itself.
     */
    public static final int animated_ic_done;
    public static final int animated_ic_loading;
    public static final int app_widget_compact_preview = 0x7f0800dc;
    public static final int app_widget_preview = 0x7f0800dd;
    public static final int archive = 0x7f0800de;
    public static final int arrow_expander_open = 0x7f0800df;
    /**
     * This blank pair gets 0x7f0800e0 and 0x7f0800e1 in the initializer, filling the two-value gap
     * between arrow_expander_open (0x7f0800df) and attachment_scroll_handle_background
     * (0x7f0800e2).
     */
    public static final int attachment_preview_ic_share;
    public static final int attachment_preview_ic_upload;
    public static final int attachment_scroll_handle_background = 0x7f0800e2;
    /**
     * The ten avatar_ fields are consecutive, so avatar_n holds 0x7f0800e2 + n for n from 1 to 10:
     * avatar_01 is 0x7f0800e3 and avatar_10 is 0x7f0800ec. The leading zero keeps avatar_10 after
     * avatar_09 in text order, since '1' after "avatar_" would otherwise sort before '2'.
     */
    public static final int avatar_01 = 0x7f0800e3;
    public static final int avatar_02 = 0x7f0800e4;
    public static final int avatar_03 = 0x7f0800e5;
    public static final int avatar_04 = 0x7f0800e6;
    public static final int avatar_05 = 0x7f0800e7;
    public static final int avatar_06 = 0x7f0800e8;
    public static final int avatar_07 = 0x7f0800e9;
    public static final int avatar_08 = 0x7f0800ea;
    public static final int avatar_09 = 0x7f0800eb;
    public static final int avatar_10 = 0x7f0800ec;
    /**
     * avd_ comes after avatar_ because the third characters are 'a' (0x61) and 'd' (0x64). The
     * hide/show pair takes 0x7f0800ed and 0x7f0800ee, right after avatar_10.
     */
    public static final int avd_hide_password = 0x7f0800ed;
    public static final int avd_show_password = 0x7f0800ee;
    public static final int background_logo = 0x7f0800ef;
    /**
     * The corner_ suffixes compare as text, not as numbers, so _16 (0x7f0800f0) comes before _4
     * (0x7f0800f1) and _8 (0x7f0800f2): '1' is below '4', which is below '8'.
     */
    public static final int background_outline_corner_16 = 0x7f0800f0;
    public static final int background_outline_corner_4 = 0x7f0800f1;
    public static final int background_outline_corner_8 = 0x7f0800f2;
    public static final int background_selectable_outline_corner_4 = 0x7f0800f3;
    public static final int background_selectable_outline_corner_8 = 0x7f0800f4;
    /**
     * The nine baseline_format_ names run from 0x7f0800f5 to 0x7f0800fd in word order:
     * align_center, align_left, align_right, bold, clear, italic, list_bulleted, list_numbered,
     * underlined.
     */
    public static final int baseline_format_align_center_24 = 0x7f0800f5;
    public static final int baseline_format_align_left_24 = 0x7f0800f6;
    public static final int baseline_format_align_right_24 = 0x7f0800f7;
    public static final int baseline_format_bold_24 = 0x7f0800f8;
    public static final int baseline_format_clear_24 = 0x7f0800f9;
    public static final int baseline_format_italic_24 = 0x7f0800fa;
    public static final int baseline_format_list_bulleted_24 = 0x7f0800fb;
    public static final int baseline_format_list_numbered_24 = 0x7f0800fc;
    public static final int baseline_format_underlined_24 = 0x7f0800fd;
    public static final int baseline_keyboard_arrow_down = 0x7f0800fe;
    public static final int baseline_keyboard_arrow_right_24 = 0x7f0800ff;
    /**
     * This blank field is set to 0x7f080100 in the initializer, where the low byte carries:
     * baseline_keyboard_arrow_right_24 holds 0x7f0800ff and below_shadow holds 0x7f080101. The
     * step is ordinary integer addition, so 0x7f0800ff + 1 = 0x7f080100 and the ascending order is
     * unbroken across the carry.
     */
    public static final int baseline_open_in_new_24;
    public static final int below_shadow = 0x7f080101;
    public static final int bg_cloud_drawer_header = 0x7f080102;
    public static final int bg_iap_purchase = 0x7f080103;
    public static final int border_over_quota = 0x7f080104;
    /**
     * This blank field gets 0x7f080105 in the initializer, the single value between
     * border_over_quota (0x7f080104) and btn_checkbox_checked_mtrl (0x7f080106).
     */
    public static final int brand_drawer_logo;
    /**
     * The four btn_checkbox_ entries run 0x7f080106 to 0x7f080109. "checked_mtrl" sorts before
     * "checked_to_unchecked…" because 'm' (0x6d) is below 't' (0x74) at the first character where
     * they differ.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080106;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080107;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080108;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080109;
    public static final int btn_custom_default_normal = 0x7f08010a;
    public static final int btn_default_normal_disable = 0x7f08010b;
    public static final int btn_default_normal_disable_focused = 0x7f08010c;
    public static final int btn_default_pressed = 0x7f08010d;
    public static final int btn_default_selected = 0x7f08010e;
    public static final int btn_radio_off_mtrl = 0x7f08010f;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080110;
    public static final int btn_radio_on_mtrl = 0x7f080111;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080112;
    /**
     * The cast_ prefix covers 56 literal fields, from 0x7f080113 here to cast_tooltip_background
     * at 0x7f08014a (0x14a − 0x113 = 55 steps). None of them is blank, so all 56 are copied into
     * readers when those readers compile.
     */
    public static final int cast_abc_scrubber_control_off_mtrl_alpha = 0x7f080113;
    public static final int cast_abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080114;
    public static final int cast_abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080115;
    public static final int cast_abc_scrubber_primary_mtrl_alpha = 0x7f080116;
    public static final int cast_album_art_placeholder = 0x7f080117;
    public static final int cast_album_art_placeholder_large = 0x7f080118;
    public static final int cast_expanded_controller_actionbar_bg_gradient_light = 0x7f080119;
    public static final int cast_expanded_controller_bg_gradient_light = 0x7f08011a;
    public static final int cast_expanded_controller_live_indicator_drawable = 0x7f08011b;
    public static final int cast_expanded_controller_seekbar_thumb = 0x7f08011c;
    public static final int cast_expanded_controller_seekbar_track = 0x7f08011d;
    public static final int cast_ic_expanded_controller_closed_caption = 0x7f08011e;
    public static final int cast_ic_expanded_controller_forward30 = 0x7f08011f;
    public static final int cast_ic_expanded_controller_mute = 0x7f080120;
    public static final int cast_ic_expanded_controller_pause = 0x7f080121;
    public static final int cast_ic_expanded_controller_play = 0x7f080122;
    public static final int cast_ic_expanded_controller_rewind30 = 0x7f080123;
    public static final int cast_ic_expanded_controller_skip_next = 0x7f080124;
    public static final int cast_ic_expanded_controller_skip_previous = 0x7f080125;
    public static final int cast_ic_expanded_controller_stop = 0x7f080126;
    public static final int cast_ic_mini_controller_closed_caption = 0x7f080127;
    public static final int cast_ic_mini_controller_forward30 = 0x7f080128;
    public static final int cast_ic_mini_controller_mute = 0x7f080129;
    public static final int cast_ic_mini_controller_pause = 0x7f08012a;
    public static final int cast_ic_mini_controller_pause_large = 0x7f08012b;
    public static final int cast_ic_mini_controller_play = 0x7f08012c;
    public static final int cast_ic_mini_controller_play_large = 0x7f08012d;
    public static final int cast_ic_mini_controller_rewind30 = 0x7f08012e;
    public static final int cast_ic_mini_controller_skip_next = 0x7f08012f;
    public static final int cast_ic_mini_controller_skip_prev = 0x7f080130;
    public static final int cast_ic_mini_controller_stop = 0x7f080131;
    public static final int cast_ic_mini_controller_stop_large = 0x7f080132;
    /**
     * One-digit suffixes sort as text. _0, _1 and _2 take 0x7f080133 to 0x7f080135 and come before
     * _connecting, because the digits 0x30–0x39 are all below the lowercase letters.
     */
    public static final int cast_ic_notification_0 = 0x7f080133;
    public static final int cast_ic_notification_1 = 0x7f080134;
    public static final int cast_ic_notification_2 = 0x7f080135;
    public static final int cast_ic_notification_connecting = 0x7f080136;
    public static final int cast_ic_notification_disconnect = 0x7f080137;
    public static final int cast_ic_notification_forward = 0x7f080138;
    /**
     * forward10 comes before forward30 because '1' is below '3'. The unsuffixed
     * cast_ic_notification_forward comes before both (0x7f080138), since a name that is a prefix
     * of another sorts first.
     */
    public static final int cast_ic_notification_forward10 = 0x7f080139;
    public static final int cast_ic_notification_forward30 = 0x7f08013a;
    public static final int cast_ic_notification_on = 0x7f08013b;
    public static final int cast_ic_notification_pause = 0x7f08013c;
    public static final int cast_ic_notification_play = 0x7f08013d;
    public static final int cast_ic_notification_rewind = 0x7f08013e;
    public static final int cast_ic_notification_rewind10 = 0x7f08013f;
    public static final int cast_ic_notification_rewind30 = 0x7f080140;
    public static final int cast_ic_notification_skip_next = 0x7f080141;
    public static final int cast_ic_notification_skip_prev = 0x7f080142;
    public static final int cast_ic_notification_small_icon = 0x7f080143;
    public static final int cast_ic_notification_stop_live_stream = 0x7f080144;
    public static final int cast_ic_stop_circle_filled_grey600 = 0x7f080145;
    public static final int cast_ic_stop_circle_filled_white = 0x7f080146;
    public static final int cast_mini_controller_gradient_light = 0x7f080147;
    public static final int cast_mini_controller_progress_drawable = 0x7f080148;
    public static final int cast_skip_ad_label_border = 0x7f080149;
    public static final int cast_tooltip_background = 0x7f08014a;
    /**
     * check (0x7f08014b) comes before the two checkable_expandcollapse_ names because it is their
     * prefix. A name always sorts ahead of longer names that start with it.
     */
    public static final int check = 0x7f08014b;
    public static final int checkable_expandcollapse_collapsed_to_expanded = 0x7f08014c;
    public static final int checkable_expandcollapse_expanded_to_collapsed = 0x7f08014d;
    public static final int chips_dropdown_background = 0x7f08014e;
    public static final int close = 0x7f08014f;
    /**
     * The cloud_ prefix spans 189 fields, from 0x7f080150 here to
     * cloud_video_player_controlls_circle at 0x7f08020c (0x20c − 0x150 = 188 steps). All are
     * literals.
     */
    public static final int cloud_account_dropdown_background = 0x7f080150;
    public static final int cloud_avd_backing_up = 0x7f080151;
    public static final int cloud_avd_cross = 0x7f080152;
    public static final int cloud_avd_download_arrow = 0x7f080153;
    public static final int cloud_avd_progress_indeterminate_circular = 0x7f080154;
    public static final int cloud_avd_settings = 0x7f080155;
    public static final int cloud_avd_tick = 0x7f080156;
    public static final int cloud_avd_timeline_loading = 0x7f080157;
    public static final int cloud_avd_upload_arrow = 0x7f080158;
    public static final int cloud_backup_dialog_background = 0x7f080159;
    public static final int cloud_brand_logo = 0x7f08015a;
    public static final int cloud_camera_icon = 0x7f08015b;
    public static final int cloud_coloredsnackbar_background = 0x7f08015c;
    public static final int cloud_default_bg_teaser_big = 0x7f08015d;
    public static final int cloud_dialog_corner_radius_bg = 0x7f08015e;
    public static final int cloud_documents_provider_icon = 0x7f08015f;
    public static final int cloud_drawer_lock_shadow = 0x7f080160;
    public static final int cloud_empty_allfiles = 0x7f080161;
    public static final int cloud_empty_allfiles_rebranding = 0x7f080162;
    public static final int cloud_empty_shares_by_me = 0x7f080163;
    public static final int cloud_empty_timeline = 0x7f080164;
    /**
     * variant_a, _b and _c follow the unsuffixed cloud_empty_timeline (0x7f080164) as 0x7f080165,
     * 0x7f080166 and 0x7f080167. Single letters after the shared prefix keep them in alphabetic
     * order.
     */
    public static final int cloud_empty_timeline_variant_a = 0x7f080165;
    public static final int cloud_empty_timeline_variant_b = 0x7f080166;
    public static final int cloud_empty_timeline_variant_c = 0x7f080167;
    public static final int cloud_folder_trash = 0x7f080168;
    public static final int cloud_foreground_ripple = 0x7f080169;
    public static final int cloud_gradient_bottombar = 0x7f08016a;
    public static final int cloud_gradient_topbar = 0x7f08016b;
    public static final int cloud_iap_banner_icon = 0x7f08016c;
    public static final int cloud_ic_access_time = 0x7f08016d;
    public static final int cloud_ic_account = 0x7f08016e;
    public static final int cloud_ic_account_circle = 0x7f08016f;
    public static final int cloud_ic_action_backup = 0x7f080170;
    public static final int cloud_ic_action_cancel = 0x7f080171;
    public static final int cloud_ic_action_close = 0x7f080172;
    public static final int cloud_ic_action_info = 0x7f080173;
    public static final int cloud_ic_action_new_folder = 0x7f080174;
    public static final int cloud_ic_action_scan_document = 0x7f080175;
    public static final int cloud_ic_action_settings = 0x7f080176;
    public static final int cloud_ic_action_take_photo = 0x7f080177;
    public static final int cloud_ic_action_upload_file = 0x7f080178;
    public static final int cloud_ic_add = 0x7f080179;
    public static final int cloud_ic_android = 0x7f08017a;
    public static final int cloud_ic_appearance = 0x7f08017b;
    public static final int cloud_ic_arrow_back = 0x7f08017c;
    public static final int cloud_ic_arrow_drop_down = 0x7f08017d;
    /**
     * cloud_ic_arrow_drop_down_small (0x7f08017e) follows cloud_ic_arrow_drop_down (0x7f08017d)
     * because the shorter name is a prefix of the longer one.
     */
    public static final int cloud_ic_arrow_drop_down_small = 0x7f08017e;
    public static final int cloud_ic_arrow_right = 0x7f08017f;
    public static final int cloud_ic_attention = 0x7f080180;
    public static final int cloud_ic_autobackup_checkmark = 0x7f080181;
    public static final int cloud_ic_autobackup_cloud_outline = 0x7f080182;
    public static final int cloud_ic_autobackup_disabled = 0x7f080183;
    public static final int cloud_ic_autobackup_failed = 0x7f080184;
    public static final int cloud_ic_autobackup_paused = 0x7f080185;
    public static final int cloud_ic_autobackup_pending = 0x7f080186;
    public static final int cloud_ic_backup_dialog_disabled = 0x7f080187;
    public static final int cloud_ic_backup_dialog_enabled = 0x7f080188;
    public static final int cloud_ic_backup_folder = 0x7f080189;
    public static final int cloud_ic_chat_notes = 0x7f08018a;
    public static final int cloud_ic_check = 0x7f08018b;
    public static final int cloud_ic_check_formular = 0x7f08018c;
    public static final int cloud_ic_chevron = 0x7f08018d;
    public static final int cloud_ic_city = 0x7f08018e;
    public static final int cloud_ic_close = 0x7f08018f;
    public static final int cloud_ic_cloud_download = 0x7f080190;
    public static final int cloud_ic_contact_support = 0x7f080191;
    public static final int cloud_ic_content_copy = 0x7f080192;
    public static final int cloud_ic_country = 0x7f080193;
    public static final int cloud_ic_delete = 0x7f080194;
    public static final int cloud_ic_done = 0x7f080195;
    public static final int cloud_ic_down = 0x7f080196;
    public static final int cloud_ic_download_queue = 0x7f080197;
    public static final int cloud_ic_event = 0x7f080198;
    public static final int cloud_ic_expired_share_indicator = 0x7f080199;
    public static final int cloud_ic_external_app = 0x7f08019a;
    public static final int cloud_ic_eye = 0x7f08019b;
    public static final int cloud_ic_feedback = 0x7f08019c;
    public static final int cloud_ic_file_dialog = 0x7f08019d;
    public static final int cloud_ic_filter = 0x7f08019e;
    public static final int cloud_ic_folder = 0x7f08019f;
    public static final int cloud_ic_folder_icon = 0x7f0801a0;
    public static final int cloud_ic_folder_trash = 0x7f0801a1;
    public static final int cloud_ic_folderup = 0x7f0801a2;
    /**
     * This checked/not_checked pair sorts by the letter after "selection_": 'c' in checked is
     * below 'n' in not_checked, which gives 0x7f0801a3 and then 0x7f0801a4.
     */
    public static final int cloud_ic_grid_selection_checked = 0x7f0801a3;
    public static final int cloud_ic_grid_selection_not_checked = 0x7f0801a4;
    public static final int cloud_ic_help = 0x7f0801a5;
    public static final int cloud_ic_help_chat = 0x7f0801a6;
    public static final int cloud_ic_info = 0x7f0801a7;
    public static final int cloud_ic_insert_photo = 0x7f0801a8;
    public static final int cloud_ic_location = 0x7f0801a9;
    public static final int cloud_ic_lock_locked = 0x7f0801aa;
    public static final int cloud_ic_made_in_germany = 0x7f0801ab;
    public static final int cloud_ic_malware_security = 0x7f0801ac;
    public static final int cloud_ic_menu_delete = 0x7f0801ad;
    public static final int cloud_ic_menu_move = 0x7f0801ae;
    public static final int cloud_ic_moments_folder = 0x7f0801af;
    public static final int cloud_ic_more_vert = 0x7f0801b0;
    public static final int cloud_ic_navigation_refresh = 0x7f0801b1;
    public static final int cloud_ic_notification = 0x7f0801b2;
    public static final int cloud_ic_notification_add_shopping_cart = 0x7f0801b3;
    public static final int cloud_ic_notification_icon = 0x7f0801b4;
    public static final int cloud_ic_notification_pause = 0x7f0801b5;
    public static final int cloud_ic_pause = 0x7f0801b6;
    public static final int cloud_ic_pcl_autobackup = 0x7f0801b7;
    public static final int cloud_ic_person_add = 0x7f0801b8;
    public static final int cloud_ic_person_remove = 0x7f0801b9;
    public static final int cloud_ic_photo = 0x7f0801ba;
    public static final int cloud_ic_photobackup_disabled = 0x7f0801bb;
    public static final int cloud_ic_photobackup_done = 0x7f0801bc;
    public static final int cloud_ic_photobackup_error = 0x7f0801bd;
    public static final int cloud_ic_photobackup_not_activated = 0x7f0801be;
    public static final int cloud_ic_photobackup_paused = 0x7f0801bf;
    public static final int cloud_ic_photobackup_pcl = 0x7f0801c0;
    public static final int cloud_ic_photobackup_uploading = 0x7f0801c1;
    public static final int cloud_ic_play = 0x7f0801c2;
    public static final int cloud_ic_play_circle = 0x7f0801c3;
    public static final int cloud_ic_play_circle_filled = 0x7f0801c4;
    public static final int cloud_ic_plug = 0x7f0801c5;
    public static final int cloud_ic_radio_button_unchecked = 0x7f0801c6;
    public static final int cloud_ic_release_schloss = 0x7f0801c7;
    public static final int cloud_ic_remove_resource = 0x7f0801c8;
    public static final int cloud_ic_resource_share = 0x7f0801c9;
    public static final int cloud_ic_resource_share_expired = 0x7f0801ca;
    public static final int cloud_ic_resource_share_pin = 0x7f0801cb;
    public static final int cloud_ic_restart = 0x7f0801cc;
    public static final int cloud_ic_restore = 0x7f0801cd;
    public static final int cloud_ic_safe = 0x7f0801ce;
    public static final int cloud_ic_settings = 0x7f0801cf;
    public static final int cloud_ic_settings_animated = 0x7f0801d0;
    public static final int cloud_ic_settings_error_animated = 0x7f0801d1;
    public static final int cloud_ic_share = 0x7f0801d2;
    public static final int cloud_ic_share_bg = 0x7f0801d3;
    public static final int cloud_ic_sort_actionbar = 0x7f0801d4;
    public static final int cloud_ic_state = 0x7f0801d5;
    /**
     * The fourteen cloud_ic_thumb_ fields are consecutive from 0x7f0801d6 (android) to 0x7f0801e3
     * (zip). folder_selectable sits right after folder because folder is its prefix.
     */
    public static final int cloud_ic_thumb_android = 0x7f0801d6;
    public static final int cloud_ic_thumb_calc = 0x7f0801d7;
    public static final int cloud_ic_thumb_exe = 0x7f0801d8;
    public static final int cloud_ic_thumb_file = 0x7f0801d9;
    public static final int cloud_ic_thumb_folder = 0x7f0801da;
    public static final int cloud_ic_thumb_folder_selectable = 0x7f0801db;
    public static final int cloud_ic_thumb_html = 0x7f0801dc;
    public static final int cloud_ic_thumb_image = 0x7f0801dd;
    public static final int cloud_ic_thumb_music = 0x7f0801de;
    public static final int cloud_ic_thumb_pdf = 0x7f0801df;
    public static final int cloud_ic_thumb_slide = 0x7f0801e0;
    public static final int cloud_ic_thumb_text = 0x7f0801e1;
    public static final int cloud_ic_thumb_video = 0x7f0801e2;
    public static final int cloud_ic_thumb_zip = 0x7f0801e3;
    public static final int cloud_ic_timeline_photobackup = 0x7f0801e4;
    public static final int cloud_ic_toolbar_search = 0x7f0801e5;
    public static final int cloud_ic_upload = 0x7f0801e6;
    public static final int cloud_ic_upload_queue = 0x7f0801e7;
    public static final int cloud_ic_view_list_actionbar = 0x7f0801e8;
    public static final int cloud_ic_view_module_actionbar = 0x7f0801e9;
    public static final int cloud_ic_vote = 0x7f0801ea;
    public static final int cloud_ic_warning = 0x7f0801eb;
    public static final int cloud_ic_web = 0x7f0801ec;
    public static final int cloud_ic_wifi = 0x7f0801ed;
    public static final int cloud_logo_nav_drawer_toolbar = 0x7f0801ee;
    public static final int cloud_onboarding_selection_indicator = 0x7f0801ef;
    /**
     * The three onboarding step fields are consecutive, so step0n holds 0x7f0801ef + n: step01 is
     * 0x7f0801f0 and step03 is 0x7f0801f2.
     */
    public static final int cloud_onboarding_step01 = 0x7f0801f0;
    public static final int cloud_onboarding_step02 = 0x7f0801f1;
    public static final int cloud_onboarding_step03 = 0x7f0801f2;
    public static final int cloud_outline_rectangle_grid_round_corners = 0x7f0801f3;
    public static final int cloud_overflow_menu_background = 0x7f0801f4;
    public static final int cloud_photoreminders_opt_in = 0x7f0801f5;
    public static final int cloud_shape_icon_background = 0x7f0801f6;
    public static final int cloud_shape_list_gray_background = 0x7f0801f7;
    public static final int cloud_shape_media_description_background = 0x7f0801f8;
    public static final int cloud_shape_oval = 0x7f0801f9;
    public static final int cloud_shape_oval_avatar_background = 0x7f0801fa;
    public static final int cloud_shape_resource_list_scroll_bubble_background = 0x7f0801fb;
    public static final int cloud_shape_rounded_colorsurface = 0x7f0801fc;
    public static final int cloud_shape_rounded_corners_4dp = 0x7f0801fd;
    public static final int cloud_shape_rounded_selected = 0x7f0801fe;
    public static final int cloud_shape_timeline_gray_background = 0x7f0801ff;
    public static final int cloud_shape_timeline_scroll_bubble_background = 0x7f080200;
    public static final int cloud_shape_timeline_search_item_with_arrow_background = 0x7f080201;
    public static final int cloud_shape_timeline_selection_background = 0x7f080202;
    public static final int cloud_shape_timeline_year_bubble_background = 0x7f080203;
    public static final int cloud_sharing_picker_button_background_selected = 0x7f080204;
    public static final int cloud_sharing_picker_button_selectable = 0x7f080205;
    public static final int cloud_storage_progressbar_normal = 0x7f080206;
    public static final int cloud_styledtoast_background = 0x7f080207;
    public static final int cloud_timeline_scroll_thumb_icon = 0x7f080208;
    public static final int cloud_timeline_search_background = 0x7f080209;
    public static final int cloud_timeline_search_dropdown_background = 0x7f08020a;
    public static final int cloud_timeline_status_intermediate_state = 0x7f08020b;
    public static final int cloud_video_player_controlls_circle = 0x7f08020c;
    public static final int common_full_open_on_phone = 0x7f08020d;
    /**
     * The eighteen common_google_signin_btn_ fields run from 0x7f08020e to 0x7f08021f. Within each
     * of icon_ and text_, dark sorts before disabled before light, because "dar" is below "dis" is
     * below "l".
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f08020e;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f08020f;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f080210;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080211;
    public static final int common_google_signin_btn_icon_disabled = 0x7f080212;
    public static final int common_google_signin_btn_icon_light = 0x7f080213;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f080214;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f080215;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080216;
    public static final int common_google_signin_btn_text_dark = 0x7f080217;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f080218;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f080219;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08021a;
    public static final int common_google_signin_btn_text_disabled = 0x7f08021b;
    public static final int common_google_signin_btn_text_light = 0x7f08021c;
    public static final int common_google_signin_btn_text_light_focused = 0x7f08021d;
    public static final int common_google_signin_btn_text_light_normal = 0x7f08021e;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f08021f;
    /**
     * compat_splash_screen (0x7f080220) comes before its _no_icon_background variant (0x7f080221)
     * because it is that variant's prefix.
     */
    public static final int compat_splash_screen = 0x7f080220;
    public static final int compat_splash_screen_no_icon_background = 0x7f080221;
    /**
     * The compose_ prefix covers 31 literal fields, 0x7f080222 to compose_spinner_arrow_selector
     * at 0x7f080240 (0x240 − 0x222 = 30 steps).
     */
    public static final int compose_anim_arrow_down_to_up = 0x7f080222;
    public static final int compose_anim_arrow_up_to_down = 0x7f080223;
    public static final int compose_attachment_divider = 0x7f080224;
    public static final int compose_bottom_sheet_ripple = 0x7f080225;
    public static final int compose_dialog_quota_exceeded_attachment_icon = 0x7f080226;
    public static final int compose_ic_add_cc_bcc_fields = 0x7f080227;
    public static final int compose_ic_arrow_down = 0x7f080228;
    public static final int compose_ic_arrow_up = 0x7f080229;
    public static final int compose_ic_attach_file_toolbar = 0x7f08022a;
    public static final int compose_ic_attachment_file = 0x7f08022b;
    public static final int compose_ic_close_toolbar = 0x7f08022c;
    public static final int compose_ic_delete = 0x7f08022d;
    public static final int compose_ic_file = 0x7f08022e;
    public static final int compose_ic_important_high = 0x7f08022f;
    public static final int compose_ic_important_low = 0x7f080230;
    public static final int compose_ic_pgp_open = 0x7f080231;
    public static final int compose_ic_photo_download = 0x7f080232;
    public static final int compose_ic_photo_download_variant = 0x7f080233;
    public static final int compose_ic_photo_gallery = 0x7f080234;
    public static final int compose_ic_remove_attachment = 0x7f080235;
    public static final int compose_ic_save = 0x7f080236;
    public static final int compose_ic_scan = 0x7f080237;
    /**
     * _disabled (0x7f080238) sorts before _enabled (0x7f080239) because 'd' is below 'e'.
     * compose_selector_send_toolbar then comes three places on, at 0x7f08023c.
     */
    public static final int compose_ic_send_toolbar_disabled = 0x7f080238;
    public static final int compose_ic_send_toolbar_enabled = 0x7f080239;
    public static final int compose_ic_swipe_delete = 0x7f08023a;
    public static final int compose_selector_arrow_expandcollapse = 0x7f08023b;
    public static final int compose_selector_send_toolbar = 0x7f08023c;
    public static final int compose_shape_background_chip_invalid = 0x7f08023d;
    public static final int compose_shape_background_chip_normal = 0x7f08023e;
    public static final int compose_shape_border_over_quota = 0x7f08023f;
    public static final int compose_spinner_arrow_selector = 0x7f080240;
    public static final int contact_badge_checked_background = 0x7f080241;
    /**
     * The six dd_ fields run 0x7f080242 to 0x7f080247 and all end in _black_24dp. Their order is
     * set by the word after "dd_ic_".
     */
    public static final int dd_ic_battery_charging_full_black_24dp = 0x7f080242;
    public static final int dd_ic_delete_black_24dp = 0x7f080243;
    public static final int dd_ic_developer_mode_black_24dp = 0x7f080244;
    public static final int dd_ic_info_outline_black_24dp = 0x7f080245;
    public static final int dd_ic_location_on_black_24dp = 0x7f080246;
    public static final int dd_ic_settings_black_24dp = 0x7f080247;
    public static final int default_bg_teaser_big = 0x7f080248;
    public static final int default_bg_teaser_small = 0x7f080249;
    public static final int default_pager_dot = 0x7f08024a;
    public static final int design_fab_background = 0x7f08024b;
    public static final int design_ic_visibility = 0x7f08024c;
    public static final int design_ic_visibility_off = 0x7f08024d;
    public static final int design_password_eye = 0x7f08024e;
    public static final int design_snackbar_background = 0x7f08024f;
    /**
     * This blank pair gets 0x7f080250 and 0x7f080251, between design_snackbar_background
     * (0x7f08024f) and drawer_lock_shadow (0x7f080252). dot_ sorts before drawer_ because 'o'
     * (0x6f) is below 'r' (0x72).
     */
    public static final int dot_empty;
    public static final int dot_filled;
    public static final int drawer_lock_shadow = 0x7f080252;
    /**
     * This blank field gets 0x7f080253. It sorts ahead of emergency (0x7f080254) because '_'
     * (0x5f) is below 'm' (0x6d), even though both names start with 'e'.
     */
    public static final int e_sim_icon;
    public static final int emergency = 0x7f080254;
    /**
     * The exo_ prefix holds 39 literal fields, from 0x7f080255 here to exo_notification_stop at
     * 0x7f08027b (0x27b − 0x255 = 38 steps). They fall into controls_, edit_mode_logo, icon_ and
     * notification_ in that text order.
     */
    public static final int exo_controls_fastforward = 0x7f080255;
    public static final int exo_controls_fullscreen_enter = 0x7f080256;
    public static final int exo_controls_fullscreen_exit = 0x7f080257;
    public static final int exo_controls_next = 0x7f080258;
    public static final int exo_controls_pause = 0x7f080259;
    public static final int exo_controls_play = 0x7f08025a;
    public static final int exo_controls_previous = 0x7f08025b;
    public static final int exo_controls_repeat_all = 0x7f08025c;
    public static final int exo_controls_repeat_off = 0x7f08025d;
    public static final int exo_controls_repeat_one = 0x7f08025e;
    public static final int exo_controls_rewind = 0x7f08025f;
    public static final int exo_controls_shuffle_off = 0x7f080260;
    public static final int exo_controls_shuffle_on = 0x7f080261;
    public static final int exo_controls_vr = 0x7f080262;
    public static final int exo_edit_mode_logo = 0x7f080263;
    public static final int exo_icon_circular_play = 0x7f080264;
    public static final int exo_icon_fastforward = 0x7f080265;
    public static final int exo_icon_fullscreen_enter = 0x7f080266;
    public static final int exo_icon_fullscreen_exit = 0x7f080267;
    public static final int exo_icon_next = 0x7f080268;
    public static final int exo_icon_pause = 0x7f080269;
    public static final int exo_icon_play = 0x7f08026a;
    public static final int exo_icon_previous = 0x7f08026b;
    public static final int exo_icon_repeat_all = 0x7f08026c;
    public static final int exo_icon_repeat_off = 0x7f08026d;
    public static final int exo_icon_repeat_one = 0x7f08026e;
    public static final int exo_icon_rewind = 0x7f08026f;
    public static final int exo_icon_shuffle_off = 0x7f080270;
    public static final int exo_icon_shuffle_on = 0x7f080271;
    public static final int exo_icon_stop = 0x7f080272;
    public static final int exo_icon_vr = 0x7f080273;
    public static final int exo_notification_fastforward = 0x7f080274;
    public static final int exo_notification_next = 0x7f080275;
    public static final int exo_notification_pause = 0x7f080276;
    public static final int exo_notification_play = 0x7f080277;
    public static final int exo_notification_previous = 0x7f080278;
    public static final int exo_notification_rewind = 0x7f080279;
    public static final int exo_notification_small_icon = 0x7f08027a;
    public static final int exo_notification_stop = 0x7f08027b;
    public static final int expander_close = 0x7f08027c;
    public static final int expander_open = 0x7f08027d;
    /**
     * Two underscores stand after the prefix in the two fastscroll__ names. Both take the next
     * values in order, 0x7f08027e and 0x7f08027f, after expander_open.
     */
    public static final int fastscroll__default_bubble = 0x7f08027e;
    public static final int fastscroll__default_handle = 0x7f08027f;
    public static final int fingerprint_dialog_error = 0x7f080280;
    public static final int fingerprint_dialog_fp_icon = 0x7f080281;
    public static final int folder_management_expire_days_spinner_background = 0x7f080282;
    public static final int googleg_disabled_color_18 = 0x7f080283;
    public static final int googleg_standard_color_18 = 0x7f080284;
    public static final int iap_landing_page_animation = 0x7f080285;
    public static final int iap_purchase_button_background = 0x7f080286;
    /**
     * The ic_ prefix is the largest group. It covers 430 fields, from 0x7f080287 here to
     * ic_widget_open_list at 0x7f080434 (0x434 − 0x287 = 429 steps), and mixes literal and blank
     * fields.
     */
    public static final int ic_account_black_24dp = 0x7f080287;
    public static final int ic_action_add_folder = 0x7f080288;
    /**
     * This blank field gets 0x7f080289 in the initializer, between ic_action_add_folder
     * (0x7f080288) and ic_action_configure (0x7f08028a).
     */
    public static final int ic_action_close;
    public static final int ic_action_configure = 0x7f08028a;
    public static final int ic_action_content_content_paste = 0x7f08028b;
    public static final int ic_action_content_copy = 0x7f08028c;
    public static final int ic_action_content_cut = 0x7f08028d;
    public static final int ic_action_content_select_all = 0x7f08028e;
    /**
     * ic_action_delete (0x7f08028f) is followed by three longer names that start with it:
     * _account, _nma and _vector (0x7f080290–0x7f080292). A prefix always sorts first.
     */
    public static final int ic_action_delete = 0x7f08028f;
    public static final int ic_action_delete_account = 0x7f080290;
    public static final int ic_action_delete_nma = 0x7f080291;
    public static final int ic_action_delete_vector = 0x7f080292;
    public static final int ic_action_forward_vector = 0x7f080293;
    public static final int ic_action_mode_close = 0x7f080294;
    public static final int ic_action_move_vector = 0x7f080295;
    public static final int ic_action_no_spam = 0x7f080296;
    public static final int ic_action_overflow = 0x7f080297;
    /**
     * This blank field gets 0x7f080298, between ic_action_overflow (0x7f080297) and
     * ic_action_reply_all_vector (0x7f080299). reply_all sorts before reply_vector because 'a' is
     * below 'v'.
     */
    public static final int ic_action_read_vector;
    public static final int ic_action_reply_all_vector = 0x7f080299;
    public static final int ic_action_reply_vector = 0x7f08029a;
    public static final int ic_action_search = 0x7f08029b;
    public static final int ic_action_social_share = 0x7f08029c;
    public static final int ic_action_unread_vector = 0x7f08029d;
    public static final int ic_advertising_option_icon = 0x7f08029e;
    public static final int ic_app_logo = 0x7f08029f;
    public static final int ic_archive = 0x7f0802a0;
    public static final int ic_arrow_24dp = 0x7f0802a1;
    /**
     * Blank and literal fields alternate in this stretch. ic_arrow_24dp is literal (0x7f0802a1),
     * ic_arrow_back is blank (0x7f0802a2), ic_arrow_back_black_24 is literal (0x7f0802a3),
     * ic_arrow_down is blank (0x7f0802a4) and ic_arrow_down_24dp is literal (0x7f0802a5). Values
     * ascend no matter which kind a field is.
     */
    public static final int ic_arrow_back;
    public static final int ic_arrow_back_black_24 = 0x7f0802a3;
    public static final int ic_arrow_down;
    public static final int ic_arrow_down_24dp = 0x7f0802a5;
    public static final int ic_attachment_dark_horizontal = 0x7f0802a6;
    /**
     * This blank field gets 0x7f0802a7, between ic_attachment_dark_horizontal (0x7f0802a6) and
     * ic_audiotrack_dark (0x7f0802a8).
     */
    public static final int ic_attachment_gallery_progress;
    public static final int ic_audiotrack_dark = 0x7f0802a8;
    public static final int ic_audiotrack_light = 0x7f0802a9;
    public static final int ic_brand_icon = 0x7f0802aa;
    public static final int ic_button_delete_account = 0x7f0802ab;
    /**
     * Each ic_call_ base name is followed by its _low variant, so answer, answer_low, answer_video
     * and answer_video_low take 0x7f0802ac to 0x7f0802af in that order. decline and decline_low
     * then follow.
     */
    public static final int ic_call_answer = 0x7f0802ac;
    public static final int ic_call_answer_low = 0x7f0802ad;
    public static final int ic_call_answer_video = 0x7f0802ae;
    public static final int ic_call_answer_video_low = 0x7f0802af;
    public static final int ic_call_decline = 0x7f0802b0;
    public static final int ic_call_decline_low = 0x7f0802b1;
    public static final int ic_cancel_wht_24dp = 0x7f0802b2;
    public static final int ic_categories_header_dot = 0x7f0802b3;
    public static final int ic_check_circle = 0x7f0802b4;
    public static final int ic_checked_checkbox = 0x7f0802b5;
    public static final int ic_chip_avatar = 0x7f0802b6;
    public static final int ic_chip_group_avatar = 0x7f0802b7;
    public static final int ic_clear_black_24 = 0x7f0802b8;
    public static final int ic_clock_black_24dp = 0x7f0802b9;
    public static final int ic_close_black_24dp = 0x7f0802ba;
    public static final int ic_close_white_24dp = 0x7f0802bb;
    public static final int ic_compose_quota_exceeded = 0x7f0802bc;
    public static final int ic_contact_badge_checked = 0x7f0802bd;
    public static final int ic_contact_picture = 0x7f0802be;
    public static final int ic_create_new_folder = 0x7f0802bf;
    /**
     * This blank pair gets 0x7f0802c0 and 0x7f0802c1, after ic_create_new_folder (0x7f0802bf) and
     * before ic_dialog_close_dark (0x7f0802c2).
     */
    public static final int ic_crown;
    public static final int ic_delete_white;
    public static final int ic_dialog_close_dark = 0x7f0802c2;
    public static final int ic_dialog_close_light = 0x7f0802c3;
    public static final int ic_done = 0x7f0802c4;
    public static final int ic_drop_down_indicator = 0x7f0802c5;
    public static final int ic_email_made_in_germany = 0x7f0802c6;
    public static final int ic_empty_folder = 0x7f0802c7;
    public static final int ic_empty_spam = 0x7f0802c8;
    public static final int ic_empty_unknown = 0x7f0802c9;
    public static final int ic_expand_less_22px = 0x7f0802ca;
    public static final int ic_expand_more_22px = 0x7f0802cb;
    public static final int ic_fab_icon_search = 0x7f0802cc;
    public static final int ic_filter = 0x7f0802cd;
    public static final int ic_filter_active = 0x7f0802ce;
    public static final int ic_filter_flat = 0x7f0802cf;
    /**
     * This blank field gets 0x7f0802d0. The next two names compare on "management" against
     * "managment" as written, and at the sixth letter 'e' is below 'm'. That puts the drag handle
     * at 0x7f0802d1 and the sort entry at 0x7f0802d2.
     */
    public static final int ic_folder_management_change_expire_days;
    public static final int ic_folder_management_drag_handle = 0x7f0802d1;
    public static final int ic_folder_managment_sort_a_z = 0x7f0802d2;
    /**
     * This blank field gets 0x7f0802d3 and is followed by the literal ic_folder_trash at
     * 0x7f0802d4.
     */
    public static final int ic_folder_settings;
    public static final int ic_folder_trash = 0x7f0802d4;
    public static final int ic_four_categories = 0x7f0802d5;
    public static final int ic_fp_40px = 0x7f0802d6;
    /**
     * The sixteen collapse frames are consecutive, so ic_group_collapse_nn holds 0x7f0802d7 + nn.
     * For example, _10 gives 0x7f0802d7 + 10 = 0x7f0802e1, and _15 gives 0x7f0802e6.
     */
    public static final int ic_group_collapse_00 = 0x7f0802d7;
    public static final int ic_group_collapse_01 = 0x7f0802d8;
    public static final int ic_group_collapse_02 = 0x7f0802d9;
    public static final int ic_group_collapse_03 = 0x7f0802da;
    public static final int ic_group_collapse_04 = 0x7f0802db;
    public static final int ic_group_collapse_05 = 0x7f0802dc;
    public static final int ic_group_collapse_06 = 0x7f0802dd;
    public static final int ic_group_collapse_07 = 0x7f0802de;
    public static final int ic_group_collapse_08 = 0x7f0802df;
    public static final int ic_group_collapse_09 = 0x7f0802e0;
    public static final int ic_group_collapse_10 = 0x7f0802e1;
    public static final int ic_group_collapse_11 = 0x7f0802e2;
    public static final int ic_group_collapse_12 = 0x7f0802e3;
    public static final int ic_group_collapse_13 = 0x7f0802e4;
    public static final int ic_group_collapse_14 = 0x7f0802e5;
    public static final int ic_group_collapse_15 = 0x7f0802e6;
    /**
     * The expand frames start right after, at ic_group_expand_nn = 0x7f0802e7 + nn, so for the
     * same nn the expand value is always 16 above the collapse value: _15 is 0x7f0802f6 against
     * 0x7f0802e6.
     */
    public static final int ic_group_expand_00 = 0x7f0802e7;
    public static final int ic_group_expand_01 = 0x7f0802e8;
    public static final int ic_group_expand_02 = 0x7f0802e9;
    public static final int ic_group_expand_03 = 0x7f0802ea;
    public static final int ic_group_expand_04 = 0x7f0802eb;
    public static final int ic_group_expand_05 = 0x7f0802ec;
    public static final int ic_group_expand_06 = 0x7f0802ed;
    public static final int ic_group_expand_07 = 0x7f0802ee;
    public static final int ic_group_expand_08 = 0x7f0802ef;
    public static final int ic_group_expand_09 = 0x7f0802f0;
    public static final int ic_group_expand_10 = 0x7f0802f1;
    public static final int ic_group_expand_11 = 0x7f0802f2;
    public static final int ic_group_expand_12 = 0x7f0802f3;
    public static final int ic_group_expand_13 = 0x7f0802f4;
    public static final int ic_group_expand_14 = 0x7f0802f5;
    public static final int ic_group_expand_15 = 0x7f0802f6;
    public static final int ic_group_icons = 0x7f0802f7;
    public static final int ic_group_suggestion = 0x7f0802f8;
    public static final int ic_header_info = 0x7f0802f9;
    public static final int ic_help_drawer = 0x7f0802fa;
    public static final int ic_history = 0x7f0802fb;
    /**
     * This blank field gets 0x7f0802fc, between ic_history (0x7f0802fb) and
     * ic_info_track_and_trace (0x7f0802fd).
     */
    public static final int ic_in_app_update_dot;
    public static final int ic_info_track_and_trace = 0x7f0802fd;
    public static final int ic_keyboard_black_24dp = 0x7f0802fe;
    /**
     * This blank pair gets 0x7f0802ff and 0x7f080300 and spans a carry in the third hex digit from
     * the right, 0x...2ff + 1 = 0x...300. ic_launcher_foreground follows at 0x7f080301.
     */
    public static final int ic_keypad_backspace;
    public static final int ic_keypad_biometric;
    public static final int ic_launcher_foreground = 0x7f080301;
    public static final int ic_loading = 0x7f080302;
    /**
     * This blank field gets 0x7f080303, the one value between ic_loading (0x7f080302) and
     * ic_login_wizard_contacts_sync (0x7f080304).
     */
    public static final int ic_lock;
    public static final int ic_login_wizard_contacts_sync = 0x7f080304;
    public static final int ic_login_wizard_success = 0x7f080305;
    public static final int ic_loginhelper_paymail = 0x7f080306;
    public static final int ic_logo_gmx = 0x7f080307;
    public static final int ic_logo_netid = 0x7f080308;
    public static final int ic_logo_outlined_webde = 0x7f080309;
    public static final int ic_logo_webde = 0x7f08030a;
    public static final int ic_m3_chip_check = 0x7f08030b;
    public static final int ic_m3_chip_checked_circle = 0x7f08030c;
    public static final int ic_m3_chip_close = 0x7f08030d;
    public static final int ic_magazin_notification = 0x7f08030e;
    public static final int ic_mail_list_attach_widget = 0x7f08030f;
    public static final int ic_mail_list_attachment = 0x7f080310;
    public static final int ic_mail_list_attachment_widget = 0x7f080311;
    public static final int ic_mail_list_categories = 0x7f080312;
    /**
     * Each ic_mail_list_ base name is followed by its _widget variant. Whether a field is blank
     * does not follow the pairing: ic_mail_list_pgp is a literal (0x7f080317) while
     * ic_mail_list_pgp_widget is blank (0x7f080318).
     */
    public static final int ic_mail_list_forward = 0x7f080313;
    public static final int ic_mail_list_forward_widget = 0x7f080314;
    /**
     * The important and important_widget pair is blank and gets 0x7f080315 and 0x7f080316 in the
     * initializer. The unimportant pair further on is blank too and gets 0x7f08031b and
     * 0x7f08031c.
     */
    public static final int ic_mail_list_important;
    public static final int ic_mail_list_important_widget;
    public static final int ic_mail_list_pgp = 0x7f080317;
    public static final int ic_mail_list_pgp_widget;
    public static final int ic_mail_list_reply = 0x7f080319;
    public static final int ic_mail_list_reply_widget = 0x7f08031a;
    public static final int ic_mail_list_unimportant;
    public static final int ic_mail_list_unimportant_widget;
    /**
     * The fifteen navigationdrawer entries run 0x7f08031d to 0x7f08032b. All category_ names come
     * first, because "c" is below "f" in folder_. The folder names keep their spelling as written,
     * contracs included, for sorting.
     */
    public static final int ic_mail_navigationdrawer_category_general = 0x7f08031d;
    public static final int ic_mail_navigationdrawer_category_newsletter = 0x7f08031e;
    public static final int ic_mail_navigationdrawer_category_orders = 0x7f08031f;
    public static final int ic_mail_navigationdrawer_category_social = 0x7f080320;
    public static final int ic_mail_navigationdrawer_folder_contracs = 0x7f080321;
    public static final int ic_mail_navigationdrawer_folder_drafts = 0x7f080322;
    public static final int ic_mail_navigationdrawer_folder_favorite = 0x7f080323;
    public static final int ic_mail_navigationdrawer_folder_generic = 0x7f080324;
    public static final int ic_mail_navigationdrawer_folder_inbox = 0x7f080325;
    public static final int ic_mail_navigationdrawer_folder_outbox = 0x7f080326;
    public static final int ic_mail_navigationdrawer_folder_sent = 0x7f080327;
    public static final int ic_mail_navigationdrawer_folder_spam = 0x7f080328;
    public static final int ic_mail_navigationdrawer_folder_trash = 0x7f080329;
    public static final int ic_mail_navigationdrawer_folder_unknown = 0x7f08032a;
    public static final int ic_mail_navigationdrawer_folder_unread = 0x7f08032b;
    public static final int ic_mail_newsletter_folder_empty_image = 0x7f08032c;
    /**
     * This blank field gets 0x7f08032d, between ic_mail_newsletter_folder_empty_image (0x7f08032c)
     * and ic_material_info (0x7f08032e). "mail_" sorts before "mate" because 'i' (0x69) is below
     * 't' (0x74).
     */
    public static final int ic_mail_onboarding_features_bullet_point;
    public static final int ic_material_info = 0x7f08032e;
    public static final int ic_media_pause_dark = 0x7f08032f;
    public static final int ic_media_pause_light = 0x7f080330;
    public static final int ic_media_play_dark = 0x7f080331;
    public static final int ic_media_play_light = 0x7f080332;
    public static final int ic_media_stop_dark = 0x7f080333;
    public static final int ic_media_stop_light = 0x7f080334;
    public static final int ic_more_vert_overflow_menu = 0x7f080335;
    /**
     * The connected frames go in dark/light pairs starting here. ic_mr_button_connected_nn_dark
     * holds 0x7f080336 + 2·nn and the light one is one higher. For _10 that gives 0x7f080336 + 20
     * = 0x7f08034a (dark) and 0x7f08034b (light). 31 pairs end at 0x7f080373.
     */
    public static final int ic_mr_button_connected_00_dark = 0x7f080336;
    public static final int ic_mr_button_connected_00_light = 0x7f080337;
    public static final int ic_mr_button_connected_01_dark = 0x7f080338;
    public static final int ic_mr_button_connected_01_light = 0x7f080339;
    public static final int ic_mr_button_connected_02_dark = 0x7f08033a;
    public static final int ic_mr_button_connected_02_light = 0x7f08033b;
    public static final int ic_mr_button_connected_03_dark = 0x7f08033c;
    public static final int ic_mr_button_connected_03_light = 0x7f08033d;
    public static final int ic_mr_button_connected_04_dark = 0x7f08033e;
    public static final int ic_mr_button_connected_04_light = 0x7f08033f;
    public static final int ic_mr_button_connected_05_dark = 0x7f080340;
    public static final int ic_mr_button_connected_05_light = 0x7f080341;
    public static final int ic_mr_button_connected_06_dark = 0x7f080342;
    public static final int ic_mr_button_connected_06_light = 0x7f080343;
    public static final int ic_mr_button_connected_07_dark = 0x7f080344;
    public static final int ic_mr_button_connected_07_light = 0x7f080345;
    public static final int ic_mr_button_connected_08_dark = 0x7f080346;
    public static final int ic_mr_button_connected_08_light = 0x7f080347;
    public static final int ic_mr_button_connected_09_dark = 0x7f080348;
    public static final int ic_mr_button_connected_09_light = 0x7f080349;
    public static final int ic_mr_button_connected_10_dark = 0x7f08034a;
    public static final int ic_mr_button_connected_10_light = 0x7f08034b;
    public static final int ic_mr_button_connected_11_dark = 0x7f08034c;
    public static final int ic_mr_button_connected_11_light = 0x7f08034d;
    public static final int ic_mr_button_connected_12_dark = 0x7f08034e;
    public static final int ic_mr_button_connected_12_light = 0x7f08034f;
    public static final int ic_mr_button_connected_13_dark = 0x7f080350;
    public static final int ic_mr_button_connected_13_light = 0x7f080351;
    public static final int ic_mr_button_connected_14_dark = 0x7f080352;
    public static final int ic_mr_button_connected_14_light = 0x7f080353;
    public static final int ic_mr_button_connected_15_dark = 0x7f080354;
    public static final int ic_mr_button_connected_15_light = 0x7f080355;
    public static final int ic_mr_button_connected_16_dark = 0x7f080356;
    public static final int ic_mr_button_connected_16_light = 0x7f080357;
    public static final int ic_mr_button_connected_17_dark = 0x7f080358;
    public static final int ic_mr_button_connected_17_light = 0x7f080359;
    public static final int ic_mr_button_connected_18_dark = 0x7f08035a;
    public static final int ic_mr_button_connected_18_light = 0x7f08035b;
    public static final int ic_mr_button_connected_19_dark = 0x7f08035c;
    public static final int ic_mr_button_connected_19_light = 0x7f08035d;
    public static final int ic_mr_button_connected_20_dark = 0x7f08035e;
    public static final int ic_mr_button_connected_20_light = 0x7f08035f;
    public static final int ic_mr_button_connected_21_dark = 0x7f080360;
    public static final int ic_mr_button_connected_21_light = 0x7f080361;
    public static final int ic_mr_button_connected_22_dark = 0x7f080362;
    public static final int ic_mr_button_connected_22_light = 0x7f080363;
    public static final int ic_mr_button_connected_23_dark = 0x7f080364;
    public static final int ic_mr_button_connected_23_light = 0x7f080365;
    public static final int ic_mr_button_connected_24_dark = 0x7f080366;
    public static final int ic_mr_button_connected_24_light = 0x7f080367;
    public static final int ic_mr_button_connected_25_dark = 0x7f080368;
    public static final int ic_mr_button_connected_25_light = 0x7f080369;
    public static final int ic_mr_button_connected_26_dark = 0x7f08036a;
    public static final int ic_mr_button_connected_26_light = 0x7f08036b;
    public static final int ic_mr_button_connected_27_dark = 0x7f08036c;
    public static final int ic_mr_button_connected_27_light = 0x7f08036d;
    public static final int ic_mr_button_connected_28_dark = 0x7f08036e;
    public static final int ic_mr_button_connected_28_light = 0x7f08036f;
    public static final int ic_mr_button_connected_29_dark = 0x7f080370;
    public static final int ic_mr_button_connected_29_light = 0x7f080371;
    public static final int ic_mr_button_connected_30_dark = 0x7f080372;
    public static final int ic_mr_button_connected_30_light = 0x7f080373;
    /**
     * The connecting frames continue the same layout from 0x7f080374. The _nn_dark field is
     * 0x7f080374 + 2·nn, so _30_dark is 0x7f080374 + 60 = 0x7f0803b0, and _30_light, 0x7f0803b1,
     * ends the run.
     */
    public static final int ic_mr_button_connecting_00_dark = 0x7f080374;
    public static final int ic_mr_button_connecting_00_light = 0x7f080375;
    public static final int ic_mr_button_connecting_01_dark = 0x7f080376;
    public static final int ic_mr_button_connecting_01_light = 0x7f080377;
    public static final int ic_mr_button_connecting_02_dark = 0x7f080378;
    public static final int ic_mr_button_connecting_02_light = 0x7f080379;
    public static final int ic_mr_button_connecting_03_dark = 0x7f08037a;
    public static final int ic_mr_button_connecting_03_light = 0x7f08037b;
    public static final int ic_mr_button_connecting_04_dark = 0x7f08037c;
    public static final int ic_mr_button_connecting_04_light = 0x7f08037d;
    public static final int ic_mr_button_connecting_05_dark = 0x7f08037e;
    public static final int ic_mr_button_connecting_05_light = 0x7f08037f;
    public static final int ic_mr_button_connecting_06_dark = 0x7f080380;
    public static final int ic_mr_button_connecting_06_light = 0x7f080381;
    public static final int ic_mr_button_connecting_07_dark = 0x7f080382;
    public static final int ic_mr_button_connecting_07_light = 0x7f080383;
    public static final int ic_mr_button_connecting_08_dark = 0x7f080384;
    public static final int ic_mr_button_connecting_08_light = 0x7f080385;
    public static final int ic_mr_button_connecting_09_dark = 0x7f080386;
    public static final int ic_mr_button_connecting_09_light = 0x7f080387;
    public static final int ic_mr_button_connecting_10_dark = 0x7f080388;
    public static final int ic_mr_button_connecting_10_light = 0x7f080389;
    public static final int ic_mr_button_connecting_11_dark = 0x7f08038a;
    public static final int ic_mr_button_connecting_11_light = 0x7f08038b;
    public static final int ic_mr_button_connecting_12_dark = 0x7f08038c;
    public static final int ic_mr_button_connecting_12_light = 0x7f08038d;
    public static final int ic_mr_button_connecting_13_dark = 0x7f08038e;
    public static final int ic_mr_button_connecting_13_light = 0x7f08038f;
    public static final int ic_mr_button_connecting_14_dark = 0x7f080390;
    public static final int ic_mr_button_connecting_14_light = 0x7f080391;
    public static final int ic_mr_button_connecting_15_dark = 0x7f080392;
    public static final int ic_mr_button_connecting_15_light = 0x7f080393;
    public static final int ic_mr_button_connecting_16_dark = 0x7f080394;
    public static final int ic_mr_button_connecting_16_light = 0x7f080395;
    public static final int ic_mr_button_connecting_17_dark = 0x7f080396;
    public static final int ic_mr_button_connecting_17_light = 0x7f080397;
    public static final int ic_mr_button_connecting_18_dark = 0x7f080398;
    public static final int ic_mr_button_connecting_18_light = 0x7f080399;
    public static final int ic_mr_button_connecting_19_dark = 0x7f08039a;
    public static final int ic_mr_button_connecting_19_light = 0x7f08039b;
    public static final int ic_mr_button_connecting_20_dark = 0x7f08039c;
    public static final int ic_mr_button_connecting_20_light = 0x7f08039d;
    public static final int ic_mr_button_connecting_21_dark = 0x7f08039e;
    public static final int ic_mr_button_connecting_21_light = 0x7f08039f;
    public static final int ic_mr_button_connecting_22_dark = 0x7f0803a0;
    public static final int ic_mr_button_connecting_22_light = 0x7f0803a1;
    public static final int ic_mr_button_connecting_23_dark = 0x7f0803a2;
    public static final int ic_mr_button_connecting_23_light = 0x7f0803a3;
    public static final int ic_mr_button_connecting_24_dark = 0x7f0803a4;
    public static final int ic_mr_button_connecting_24_light = 0x7f0803a5;
    public static final int ic_mr_button_connecting_25_dark = 0x7f0803a6;
    public static final int ic_mr_button_connecting_25_light = 0x7f0803a7;
    public static final int ic_mr_button_connecting_26_dark = 0x7f0803a8;
    public static final int ic_mr_button_connecting_26_light = 0x7f0803a9;
    public static final int ic_mr_button_connecting_27_dark = 0x7f0803aa;
    public static final int ic_mr_button_connecting_27_light = 0x7f0803ab;
    public static final int ic_mr_button_connecting_28_dark = 0x7f0803ac;
    public static final int ic_mr_button_connecting_28_light = 0x7f0803ad;
    public static final int ic_mr_button_connecting_29_dark = 0x7f0803ae;
    public static final int ic_mr_button_connecting_29_light = 0x7f0803af;
    public static final int ic_mr_button_connecting_30_dark = 0x7f0803b0;
    public static final int ic_mr_button_connecting_30_light = 0x7f0803b1;
    /**
     * disabled, disconnected and grey follow the numbered frames. "disa" sorts before "disc", and
     * both sort before "grey", which gives 0x7f0803b2 to 0x7f0803b6.
     */
    public static final int ic_mr_button_disabled_dark = 0x7f0803b2;
    public static final int ic_mr_button_disabled_light = 0x7f0803b3;
    public static final int ic_mr_button_disconnected_dark = 0x7f0803b4;
    public static final int ic_mr_button_disconnected_light = 0x7f0803b5;
    public static final int ic_mr_button_grey = 0x7f0803b6;
    public static final int ic_mr_wifi_icon_dark = 0x7f0803b7;
    public static final int ic_mr_wifi_icon_light = 0x7f0803b8;
    public static final int ic_mtrl_arrow_circle = 0x7f0803b9;
    public static final int ic_mtrl_checked_circle = 0x7f0803ba;
    public static final int ic_mtrl_chip_checked_black = 0x7f0803bb;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0803bc;
    public static final int ic_mtrl_chip_close_circle = 0x7f0803bd;
    public static final int ic_navigate = 0x7f0803be;
    public static final int ic_news_refresh = 0x7f0803bf;
    public static final int ic_newsletter_legal_info_close = 0x7f0803c0;
    public static final int ic_notification = 0x7f0803c1;
    public static final int ic_notification_lotto = 0x7f0803c2;
    /**
     * This blank pair gets 0x7f0803c3 and 0x7f0803c4. ic_notification_stacked_mail sorts ahead of
     * ic_notifications_disabled because '_' (0x5f) is below 's' (0x73), even though the plural
     * word looks later.
     */
    public static final int ic_notification_stacked_mail;
    public static final int ic_notifications_disabled;
    /**
     * These ten blank fields alternate between two suffixes for each number. The first suffix of
     * number n gets 0x7f0803c5 + 2(n − 1) and the second gets one more. For n = 5 that gives
     * 0x7f0803cd and 0x7f0803ce, after which ic_open resumes the literals at 0x7f0803cf.
     */
    public static final int ic_onboarding_avatar_01_gmx;
    public static final int ic_onboarding_avatar_01_webde;
    public static final int ic_onboarding_avatar_02_gmx;
    public static final int ic_onboarding_avatar_02_webde;
    public static final int ic_onboarding_avatar_03_gmx;
    public static final int ic_onboarding_avatar_03_webde;
    public static final int ic_onboarding_avatar_04_gmx;
    public static final int ic_onboarding_avatar_04_webde;
    public static final int ic_onboarding_avatar_05_gmx;
    public static final int ic_onboarding_avatar_05_webde;
    public static final int ic_open = 0x7f0803cf;
    public static final int ic_opt_in_icon_round = 0x7f0803d0;
    public static final int ic_outline_auto_awesome_mosaic = 0x7f0803d1;
    public static final int ic_outline_calendar_month = 0x7f0803d2;
    public static final int ic_pcl_circle_check = 0x7f0803d3;
    public static final int ic_play_circle_outline_black = 0x7f0803d4;
    public static final int ic_ppp_close_webview = 0x7f0803d5;
    /**
     * This blank pair gets 0x7f0803d6 and 0x7f0803d7. "ree" sorts before "ref" because 'e' is
     * below 'f', and both sit right after ic_ppp_close_webview (0x7f0803d5).
     */
    public static final int ic_reenter_password_notification_action;
    public static final int ic_refresh_folder_list;
    public static final int ic_registration_close = 0x7f0803d8;
    public static final int ic_save_in_cloud = 0x7f0803d9;
    public static final int ic_save_locally = 0x7f0803da;
    /**
     * This blank field gets 0x7f0803db, between ic_save_locally (0x7f0803da) and ic_search
     * (0x7f0803dc). "save_to" sorts after "save_lo" because 't' is above 'l'.
     */
    public static final int ic_save_to_file;
    public static final int ic_search = 0x7f0803dc;
    public static final int ic_search_black_24 = 0x7f0803dd;
    public static final int ic_search_empty_state = 0x7f0803de;
    public static final int ic_search_header = 0x7f0803df;
    public static final int ic_settings_warning = 0x7f0803e0;
    /**
     * This blank pair gets 0x7f0803e1 and 0x7f0803e2. "problem" sorts before "warning".
     */
    public static final int ic_shipment_delivery_problem;
    public static final int ic_shipment_delivery_warning;
    public static final int ic_show_images = 0x7f0803e3;
    public static final int ic_single_suggestion = 0x7f0803e4;
    public static final int ic_smart_inbox_onboarding_success_check = 0x7f0803e5;
    public static final int ic_spinner_big = 0x7f0803e6;
    public static final int ic_spinner_small = 0x7f0803e7;
    /**
     * This blank pair gets 0x7f0803e8 and 0x7f0803e9. The literal ic_star_unselected_toolbar
     * (0x7f0803ea) follows because ic_star_unselected is its prefix.
     */
    public static final int ic_star_selected;
    public static final int ic_star_unselected;
    public static final int ic_star_unselected_toolbar = 0x7f0803ea;
    public static final int ic_stars = 0x7f0803eb;
    /**
     * These three blank fields get 0x7f0803ec to 0x7f0803ee, and the literal ic_stat_spam follows
     * at 0x7f0803ef. Of the four ic_stat_ names, only that one is a compile-time constant.
     */
    public static final int ic_stat_delete;
    public static final int ic_stat_read;
    public static final int ic_stat_reply;
    public static final int ic_stat_spam = 0x7f0803ef;
    public static final int ic_static_shortcut_new_mail = 0x7f0803f0;
    public static final int ic_static_shortcut_search = 0x7f0803f1;
    /**
     * The percentages sort as text, so _100 (0x7f0803f2) comes before _80. The even values from 80
     * to 98 then run one apart: _p holds 0x7f0803f3 + (p − 80)/2, so _98 gives 0x7f0803f3 + 9 =
     * 0x7f0803fc.
     */
    public static final int ic_storage_100_percent = 0x7f0803f2;
    public static final int ic_storage_80_percent = 0x7f0803f3;
    public static final int ic_storage_82_percent = 0x7f0803f4;
    public static final int ic_storage_84_percent = 0x7f0803f5;
    public static final int ic_storage_86_percent = 0x7f0803f6;
    public static final int ic_storage_88_percent = 0x7f0803f7;
    public static final int ic_storage_90_percent = 0x7f0803f8;
    public static final int ic_storage_92_percent = 0x7f0803f9;
    public static final int ic_storage_94_percent = 0x7f0803fa;
    public static final int ic_storage_96_percent = 0x7f0803fb;
    public static final int ic_storage_98_percent = 0x7f0803fc;
    /**
     * This blank pair gets 0x7f0803fd and 0x7f0803fe. "disabled" sorts before "on", and
     * ic_tab_cloud then continues the literals at 0x7f0803ff.
     */
    public static final int ic_sync_disabled;
    public static final int ic_sync_on;
    public static final int ic_tab_cloud = 0x7f0803ff;
    public static final int ic_tab_cloud_variant = 0x7f080400;
    public static final int ic_tab_mail = 0x7f080401;
    public static final int ic_tab_news = 0x7f080402;
    public static final int ic_teaser_photoupload_white_96dp = 0x7f080403;
    /**
     * In the ic_tnt_ run, blank and literal fields mix. check_accent_color (0x7f080404) is blank,
     * check_primary_color (0x7f080405) is a literal, circle (0x7f080406) is blank, and error
     * (0x7f080409) is blank.
     */
    public static final int ic_tnt_check_accent_color;
    public static final int ic_tnt_check_primary_color = 0x7f080405;
    public static final int ic_tnt_circle;
    public static final int ic_tnt_deliver_full = 0x7f080407;
    public static final int ic_tnt_deliver_outline = 0x7f080408;
    public static final int ic_tnt_error;
    public static final int ic_tnt_on_road = 0x7f08040a;
    public static final int ic_tnt_on_road_full = 0x7f08040b;
    public static final int ic_tnt_on_road_outline = 0x7f08040c;
    public static final int ic_tnt_ordered_full = 0x7f08040d;
    public static final int ic_tnt_ordered_outline = 0x7f08040e;
    public static final int ic_tnt_outline = 0x7f08040f;
    public static final int ic_tnt_outline_small = 0x7f080410;
    public static final int ic_tnt_progress = 0x7f080411;
    public static final int ic_tnt_reload = 0x7f080412;
    public static final int ic_tnt_submitted_full = 0x7f080413;
    public static final int ic_tnt_submitted_outline = 0x7f080414;
    /**
     * The tracking_history pair is blank and gets 0x7f080415 and 0x7f080416. "date" sorts before
     * "time".
     */
    public static final int ic_tnt_tracking_history_date;
    public static final int ic_tnt_tracking_history_time;
    public static final int ic_tnt_unknown = 0x7f080417;
    public static final int ic_tnt_warning;
    /**
     * These four blank stage fields are numbered by their names' text order, not by any sequence
     * the names might suggest. delivered, in_delivery, initial and shipping get 0x7f080419 to
     * 0x7f08041c. in_delivery sorts before initial because '_' is below 'i'.
     */
    public static final int ic_tracking_stage_delivered;
    public static final int ic_tracking_stage_in_delivery;
    public static final int ic_tracking_stage_initial;
    public static final int ic_tracking_stage_shipping;
    public static final int ic_trusted_icon = 0x7f08041d;
    public static final int ic_trusted_sign = 0x7f08041e;
    public static final int ic_unchecked_checkbox = 0x7f08041f;
    public static final int ic_unread_filter_attach = 0x7f080420;
    public static final int ic_unread_filter_favorites = 0x7f080421;
    public static final int ic_upload_to_cloud = 0x7f080422;
    public static final int ic_upsell_close = 0x7f080423;
    public static final int ic_upsell_crown = 0x7f080424;
    public static final int ic_upsell_mute = 0x7f080425;
    public static final int ic_upselling = 0x7f080426;
    public static final int ic_visibility_off_grey_24dp = 0x7f080427;
    public static final int ic_visibility_off_white_24dp = 0x7f080428;
    public static final int ic_visibility_on_grey_24dp = 0x7f080429;
    public static final int ic_visibility_on_white_24dp = 0x7f08042a;
    public static final int ic_vol_mute = 0x7f08042b;
    public static final int ic_vol_type_speaker_dark = 0x7f08042c;
    public static final int ic_vol_type_speaker_group_dark = 0x7f08042d;
    public static final int ic_vol_type_speaker_group_light = 0x7f08042e;
    public static final int ic_vol_type_speaker_light = 0x7f08042f;
    public static final int ic_vol_type_tv_dark = 0x7f080430;
    public static final int ic_vol_type_tv_light = 0x7f080431;
    public static final int ic_vol_unmute = 0x7f080432;
    public static final int ic_widget_compose = 0x7f080433;
    public static final int ic_widget_open_list = 0x7f080434;
    /**
     * The ic_ group ends at 0x7f080434, and this field takes 0x7f080435. "ic_" sorts before "ico"
     * because '_' (0x5f) is below 'o' (0x6f).
     */
    public static final int icon_background = 0x7f080435;
    public static final int img_made_in_germany = 0x7f080436;
    public static final int img_trusted_dialog = 0x7f080437;
    public static final int inbox_ad_item_background = 0x7f080438;
    public static final int info = 0x7f080439;
    public static final int inhouse_ic_ad_indicator = 0x7f08043a;
    public static final int inhouse_ic_trusted_icon = 0x7f08043b;
    public static final int inhouse_smadi_image_placeholder = 0x7f08043c;
    public static final int login_background_image = 0x7f08043d;
    public static final int login_icon_outline = 0x7f08043e;
    public static final int logo = 0x7f08043f;
    public static final int logo_nav_drawer_toolbar = 0x7f080440;
    public static final int logo_play_prism_24dp = 0x7f080441;
    /**
     * This blank field gets 0x7f080442. logo_splash_with_space, the literal after it, holds
     * 0x7f080443 because the shorter name is its prefix.
     */
    public static final int logo_splash;
    public static final int logo_splash_with_space = 0x7f080443;
    /**
     * The twelve m3_ literals run 0x7f080444 to 0x7f08044f. m3_ sorts before mail_ because the
     * digit '3' (0x33) is below every lowercase letter.
     */
    public static final int m3_avd_hide_password = 0x7f080444;
    public static final int m3_avd_show_password = 0x7f080445;
    public static final int m3_bottom_sheet_drag_handle = 0x7f080446;
    public static final int m3_password_eye = 0x7f080447;
    public static final int m3_popupmenu_background_overlay = 0x7f080448;
    public static final int m3_radiobutton_ripple = 0x7f080449;
    public static final int m3_selection_control_ripple = 0x7f08044a;
    public static final int m3_split_button_chevron_avd = 0x7f08044b;
    public static final int m3_tabs_background = 0x7f08044c;
    public static final int m3_tabs_line_indicator = 0x7f08044d;
    public static final int m3_tabs_rounded_line_indicator = 0x7f08044e;
    public static final int m3_tabs_transparent_background = 0x7f08044f;
    public static final int mail_iap_banner_icon = 0x7f080450;
    public static final int mail_ic_check_mark_loading = 0x7f080451;
    /**
     * The mail_ic_file_ entries mostly pair a full name with a _mini one at consecutive values,
     * such as android at 0x7f080452 and android_mini at 0x7f080453. attachment_mini (0x7f080454)
     * has no full partner, and error_big has no mini.
     */
    public static final int mail_ic_file_android = 0x7f080452;
    public static final int mail_ic_file_android_mini = 0x7f080453;
    public static final int mail_ic_file_attachment_mini = 0x7f080454;
    public static final int mail_ic_file_calc = 0x7f080455;
    public static final int mail_ic_file_calc_mini = 0x7f080456;
    public static final int mail_ic_file_default = 0x7f080457;
    public static final int mail_ic_file_default_mini = 0x7f080458;
    /**
     * This blank field gets 0x7f080459, between default_mini (0x7f080458) and exe (0x7f08045a).
     */
    public static final int mail_ic_file_error_big;
    public static final int mail_ic_file_exe = 0x7f08045a;
    public static final int mail_ic_file_exe_mini = 0x7f08045b;
    public static final int mail_ic_file_html = 0x7f08045c;
    public static final int mail_ic_file_html_mini = 0x7f08045d;
    public static final int mail_ic_file_image = 0x7f08045e;
    public static final int mail_ic_file_image_mini = 0x7f08045f;
    public static final int mail_ic_file_music = 0x7f080460;
    public static final int mail_ic_file_music_mini = 0x7f080461;
    public static final int mail_ic_file_pdf = 0x7f080462;
    public static final int mail_ic_file_pdf_mini = 0x7f080463;
    public static final int mail_ic_file_slide = 0x7f080464;
    public static final int mail_ic_file_slide_mini = 0x7f080465;
    public static final int mail_ic_file_text = 0x7f080466;
    public static final int mail_ic_file_text_mini = 0x7f080467;
    public static final int mail_ic_file_video = 0x7f080468;
    public static final int mail_ic_file_video_mini = 0x7f080469;
    public static final int mail_ic_file_zip = 0x7f08046a;
    public static final int mail_ic_file_zip_mini = 0x7f08046b;
    /**
     * These three blank fields get 0x7f08046c to 0x7f08046e. The literal mail_ic_help_question
     * follows at 0x7f08046f.
     */
    public static final int mail_ic_help_chat;
    public static final int mail_ic_help_feedback;
    public static final int mail_ic_help_item;
    public static final int mail_ic_help_question = 0x7f08046f;
    public static final int mail_ic_mail_list_draft_loading = 0x7f080470;
    public static final int mail_list_one_inbox_new_label_background = 0x7f080471;
    /**
     * mailcom_ follows every mail_ name, ending with mail_list_one_inbox_new_label_background at
     * 0x7f080471, because '_' (0x5f) is below 'c' (0x63). It holds 0x7f080472 and keeps its triple
     * underscore as written.
     */
    public static final int mailcom_photos___files = 0x7f080472;
    public static final int material_cursor_drawable = 0x7f080473;
    public static final int material_ic_calendar_black_24dp = 0x7f080474;
    public static final int material_ic_clear_black_24dp = 0x7f080475;
    public static final int material_ic_edit_black_24dp = 0x7f080476;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080477;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080478;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080479;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08047a;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08047b;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08047c;
    /**
     * The 26 media3_ literals run 0x7f08047d to 0x7f080496. media3 sorts after material because
     * 'e' is above 'a'.
     */
    public static final int media3_icon_minus = 0x7f08047d;
    public static final int media3_icon_next = 0x7f08047e;
    public static final int media3_icon_pause = 0x7f08047f;
    public static final int media3_icon_play = 0x7f080480;
    public static final int media3_icon_plus = 0x7f080481;
    public static final int media3_icon_previous = 0x7f080482;
    public static final int media3_icon_repeat_all = 0x7f080483;
    public static final int media3_icon_repeat_all_filled = 0x7f080484;
    public static final int media3_icon_repeat_off = 0x7f080485;
    public static final int media3_icon_repeat_one = 0x7f080486;
    public static final int media3_icon_repeat_one_filled = 0x7f080487;
    public static final int media3_icon_shuffle_off = 0x7f080488;
    public static final int media3_icon_shuffle_on = 0x7f080489;
    public static final int media3_icon_shuffle_on_filled = 0x7f08048a;
    public static final int media3_icon_skip_back = 0x7f08048b;
    /**
     * The numeric suffixes are text, so skip_back_10 (0x7f08048c), _15 and _30 come before _5
     * (0x7f08048f). The skip_forward_ names repeat the same order, from 0x7f080491 to 0x7f080494.
     */
    public static final int media3_icon_skip_back_10 = 0x7f08048c;
    public static final int media3_icon_skip_back_15 = 0x7f08048d;
    public static final int media3_icon_skip_back_30 = 0x7f08048e;
    public static final int media3_icon_skip_back_5 = 0x7f08048f;
    public static final int media3_icon_skip_forward = 0x7f080490;
    public static final int media3_icon_skip_forward_10 = 0x7f080491;
    public static final int media3_icon_skip_forward_15 = 0x7f080492;
    public static final int media3_icon_skip_forward_30 = 0x7f080493;
    public static final int media3_icon_skip_forward_5 = 0x7f080494;
    public static final int media3_icon_volume_off = 0x7f080495;
    public static final int media3_icon_volume_up = 0x7f080496;
    public static final int meta_ad_item_background = 0x7f080497;
    /**
     * The mr_ prefix covers 30 literal fields, 0x7f080498 to 0x7f0804b5 (0x4b5 − 0x498 = 29
     * steps). Dark comes before light in each pair, as elsewhere.
     */
    public static final int mr_button_connected_dark = 0x7f080498;
    public static final int mr_button_connected_light = 0x7f080499;
    public static final int mr_button_connecting_dark = 0x7f08049a;
    public static final int mr_button_connecting_light = 0x7f08049b;
    public static final int mr_button_dark = 0x7f08049c;
    public static final int mr_button_dark_static = 0x7f08049d;
    public static final int mr_button_light = 0x7f08049e;
    public static final int mr_button_light_static = 0x7f08049f;
    public static final int mr_cast_checkbox = 0x7f0804a0;
    public static final int mr_cast_group_seekbar_track = 0x7f0804a1;
    public static final int mr_cast_mute_button = 0x7f0804a2;
    public static final int mr_cast_route_seekbar_track = 0x7f0804a3;
    public static final int mr_cast_stop = 0x7f0804a4;
    public static final int mr_cast_thumb = 0x7f0804a5;
    public static final int mr_dialog_close_dark = 0x7f0804a6;
    public static final int mr_dialog_close_light = 0x7f0804a7;
    public static final int mr_dialog_material_background_dark = 0x7f0804a8;
    public static final int mr_dialog_material_background_light = 0x7f0804a9;
    public static final int mr_group_collapse = 0x7f0804aa;
    public static final int mr_group_expand = 0x7f0804ab;
    public static final int mr_media_pause_dark = 0x7f0804ac;
    public static final int mr_media_pause_light = 0x7f0804ad;
    public static final int mr_media_play_dark = 0x7f0804ae;
    public static final int mr_media_play_light = 0x7f0804af;
    public static final int mr_media_stop_dark = 0x7f0804b0;
    public static final int mr_media_stop_light = 0x7f0804b1;
    public static final int mr_vol_type_audiotrack_dark = 0x7f0804b2;
    public static final int mr_vol_type_audiotrack_light = 0x7f0804b3;
    public static final int mr_wifi_icon_dark = 0x7f0804b4;
    public static final int mr_wifi_icon_light = 0x7f0804b5;
    /**
     * The mtrl_ prefix holds 37 literal fields, from 0x7f0804b6 to mtrl_tabs_default_indicator at
     * 0x7f0804da (0x4da − 0x4b6 = 36 steps).
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f0804b6;
    public static final int mtrl_checkbox_button = 0x7f0804b7;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0804b8;
    public static final int mtrl_checkbox_button_icon = 0x7f0804b9;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0804ba;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0804bb;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0804bc;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0804bd;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0804be;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0804bf;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0804c0;
    public static final int mtrl_dialog_background = 0x7f0804c1;
    public static final int mtrl_dropdown_arrow = 0x7f0804c2;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0804c3;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0804c4;
    public static final int mtrl_ic_cancel = 0x7f0804c5;
    public static final int mtrl_ic_check_mark = 0x7f0804c6;
    public static final int mtrl_ic_checkbox_checked = 0x7f0804c7;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f0804c8;
    public static final int mtrl_ic_error = 0x7f0804c9;
    public static final int mtrl_ic_indeterminate = 0x7f0804ca;
    public static final int mtrl_navigation_bar_item_background = 0x7f0804cb;
    public static final int mtrl_popupmenu_background = 0x7f0804cc;
    public static final int mtrl_popupmenu_background_overlay = 0x7f0804cd;
    /**
     * mtrl_switch_thumb (0x7f0804ce) heads nine longer names that begin with it. Their order is
     * set by the text after "thumb_": checked…, pressed…, then unchecked…
     */
    public static final int mtrl_switch_thumb = 0x7f0804ce;
    public static final int mtrl_switch_thumb_checked = 0x7f0804cf;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f0804d0;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0804d1;
    public static final int mtrl_switch_thumb_pressed = 0x7f0804d2;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f0804d3;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0804d4;
    public static final int mtrl_switch_thumb_unchecked = 0x7f0804d5;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0804d6;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0804d7;
    public static final int mtrl_switch_track = 0x7f0804d8;
    public static final int mtrl_switch_track_decoration = 0x7f0804d9;
    public static final int mtrl_tabs_default_indicator = 0x7f0804da;
    public static final int nav_drawer_unreadcount_multiple_digit_bg = 0x7f0804db;
    public static final int nav_drawer_unreadcount_single_digit_bg = 0x7f0804dc;
    public static final int navigation_drawer_label_test = 0x7f0804dd;
    public static final int navigation_empty_icon = 0x7f0804de;
    public static final int new_shipment_indicator_dot = 0x7f0804df;
    /**
     * The six news_ic_category_ fields are consecutive, from 0x7f0804e0 to 0x7f0804e5. Their order
     * is by the category word, as written.
     */
    public static final int news_ic_category_news = 0x7f0804e0;
    public static final int news_ic_category_ratgeber = 0x7f0804e1;
    public static final int news_ic_category_sport = 0x7f0804e2;
    public static final int news_ic_category_startseite = 0x7f0804e3;
    public static final int news_ic_category_unterhaltung = 0x7f0804e4;
    public static final int news_ic_category_video = 0x7f0804e5;
    /**
     * This blank field gets 0x7f0804e6 and sits between the news_ run and the notification_ run,
     * which starts with the literal notification_action_background at 0x7f0804e7.
     */
    public static final int nine_patch_slide_in_shadow;
    /**
     * The notification_ prefix covers fourteen literal fields, 0x7f0804e7 to 0x7f0804f4.
     * notify_panel_notification_icon_bg follows at 0x7f0804f5 because "notif" is below "notify".
     */
    public static final int notification_action_background = 0x7f0804e7;
    public static final int notification_bg = 0x7f0804e8;
    public static final int notification_bg_low = 0x7f0804e9;
    public static final int notification_bg_low_normal = 0x7f0804ea;
    public static final int notification_bg_low_pressed = 0x7f0804eb;
    public static final int notification_bg_normal = 0x7f0804ec;
    public static final int notification_bg_normal_pressed = 0x7f0804ed;
    public static final int notification_icon_background = 0x7f0804ee;
    public static final int notification_icon_draft_sync = 0x7f0804ef;
    public static final int notification_icon_outbox_sync = 0x7f0804f0;
    public static final int notification_oversize_large_icon_bg = 0x7f0804f1;
    public static final int notification_template_icon_bg = 0x7f0804f2;
    public static final int notification_template_icon_low_bg = 0x7f0804f3;
    public static final int notification_tile_bg = 0x7f0804f4;
    public static final int notify_panel_notification_icon_bg = 0x7f0804f5;
    public static final int onboarding_testimonial_mark = 0x7f0804f6;
    public static final int onboarding_testimonial_mark_active = 0x7f0804f7;
    /**
     * These four blank fields get 0x7f0804f8 to 0x7f0804fb, after
     * onboarding_testimonial_mark_active (0x7f0804f7). "te" sorts before "vi".
     */
    public static final int onboarding_visual_quality_optimizing;
    public static final int onboarding_visual_smart_ad;
    public static final int onboarding_visual_smart_inbox;
    public static final int onboarding_visual_track_and_trace;
    /**
     * The one_inbox_ and oneinbox_ names are kept apart by the character after "one": '_' (0x5f)
     * is below 'i' (0x69). That puts the six one_inbox_ fields at 0x7f0804fc–0x7f080501 and
     * oneinbox_border_selector at 0x7f080502.
     */
    public static final int one_inbox_dropdown_selected_radio = 0x7f0804fc;
    public static final int one_inbox_dropdown_unselected_radio = 0x7f0804fd;
    public static final int one_inbox_illustrations_categories_selected = 0x7f0804fe;
    public static final int one_inbox_illustrations_categories_unselected = 0x7f0804ff;
    public static final int one_inbox_illustrations_classic_selected = 0x7f080500;
    public static final int one_inbox_illustrations_classic_unselected = 0x7f080501;
    public static final int oneinbox_border_selector = 0x7f080502;
    public static final int overflow_menu_background = 0x7f080503;
    public static final int package_2_fill0_wght400_grad0_opsz24_1 = 0x7f080504;
    public static final int popup_hint_background_bubble = 0x7f080505;
    public static final int popup_hint_new_background = 0x7f080506;
    public static final int popup_hint_peak = 0x7f080507;
    public static final int popup_top_dark_1und1 = 0x7f080508;
    public static final int preference_list_divider_material = 0x7f080509;
    /**
     * This blank field gets 0x7f08050a, between preference_list_divider_material (0x7f080509) and
     * provision_icon (0x7f08050b).
     */
    public static final int premium_badge;
    public static final int provision_icon = 0x7f08050b;
    /**
     * The quantum_ prefix holds 41 literal fields, 0x7f08050c to 0x7f080534 (0x534 − 0x50c = 40
     * steps). Size suffixes such as _24, _36 and _48 sort as text inside each icon name.
     */
    public static final int quantum_ic_art_track_grey600_48 = 0x7f08050c;
    public static final int quantum_ic_bigtop_updates_white_24 = 0x7f08050d;
    public static final int quantum_ic_cast_connected_white_24 = 0x7f08050e;
    public static final int quantum_ic_cast_white_36 = 0x7f08050f;
    public static final int quantum_ic_clear_white_24 = 0x7f080510;
    public static final int quantum_ic_closed_caption_grey600_36 = 0x7f080511;
    public static final int quantum_ic_closed_caption_white_36 = 0x7f080512;
    public static final int quantum_ic_forward_10_white_24 = 0x7f080513;
    public static final int quantum_ic_forward_30_grey600_36 = 0x7f080514;
    public static final int quantum_ic_forward_30_white_24 = 0x7f080515;
    public static final int quantum_ic_forward_30_white_36 = 0x7f080516;
    public static final int quantum_ic_keyboard_arrow_down_white_36 = 0x7f080517;
    public static final int quantum_ic_pause_circle_filled_grey600_36 = 0x7f080518;
    public static final int quantum_ic_pause_circle_filled_white_36 = 0x7f080519;
    public static final int quantum_ic_pause_grey600_36 = 0x7f08051a;
    public static final int quantum_ic_pause_grey600_48 = 0x7f08051b;
    public static final int quantum_ic_pause_white_24 = 0x7f08051c;
    public static final int quantum_ic_play_arrow_grey600_36 = 0x7f08051d;
    public static final int quantum_ic_play_arrow_grey600_48 = 0x7f08051e;
    public static final int quantum_ic_play_arrow_white_24 = 0x7f08051f;
    public static final int quantum_ic_play_circle_filled_grey600_36 = 0x7f080520;
    public static final int quantum_ic_play_circle_filled_white_36 = 0x7f080521;
    public static final int quantum_ic_refresh_white_24 = 0x7f080522;
    public static final int quantum_ic_replay_10_white_24 = 0x7f080523;
    public static final int quantum_ic_replay_30_grey600_36 = 0x7f080524;
    public static final int quantum_ic_replay_30_white_24 = 0x7f080525;
    public static final int quantum_ic_replay_30_white_36 = 0x7f080526;
    public static final int quantum_ic_replay_white_24 = 0x7f080527;
    public static final int quantum_ic_skip_next_grey600_36 = 0x7f080528;
    public static final int quantum_ic_skip_next_white_24 = 0x7f080529;
    public static final int quantum_ic_skip_next_white_36 = 0x7f08052a;
    public static final int quantum_ic_skip_previous_grey600_36 = 0x7f08052b;
    public static final int quantum_ic_skip_previous_white_24 = 0x7f08052c;
    public static final int quantum_ic_skip_previous_white_36 = 0x7f08052d;
    public static final int quantum_ic_stop_grey600_36 = 0x7f08052e;
    public static final int quantum_ic_stop_grey600_48 = 0x7f08052f;
    public static final int quantum_ic_stop_white_24 = 0x7f080530;
    public static final int quantum_ic_volume_off_grey600_36 = 0x7f080531;
    public static final int quantum_ic_volume_off_white_36 = 0x7f080532;
    public static final int quantum_ic_volume_up_grey600_36 = 0x7f080533;
    public static final int quantum_ic_volume_up_white_36 = 0x7f080534;
    public static final int rich_text_editor_menu_icon = 0x7f080535;
    public static final int ripple_unbounded_primary = 0x7f080536;
    public static final int rte_panel_item_background_selector = 0x7f080537;
    public static final int rte_panel_item_toggle_tint_selector = 0x7f080538;
    /**
     * This blank field gets 0x7f080539, after rte_panel_item_toggle_tint_selector (0x7f080538) and
     * before search_bg (0x7f08053a).
     */
    public static final int scroll_thumb_icon;
    public static final int search_bg = 0x7f08053a;
    public static final int selectable_item_background_colored = 0x7f08053b;
    public static final int selectable_item_background_opaque = 0x7f08053c;
    public static final int selected_pager_dot = 0x7f08053d;
    public static final int selected_square = 0x7f08053e;
    public static final int selection_band_overlay = 0x7f08053f;
    public static final int selector_onboarding_testimonial_mark = 0x7f080540;
    /**
     * The five sentry_ literals run 0x7f080541 to 0x7f080545. The user_feedback_ pair sorts
     * "button" before "compose" by first letter.
     */
    public static final int sentry_edit_text_border = 0x7f080541;
    public static final int sentry_logo_dark = 0x7f080542;
    public static final int sentry_oval_button_ripple_background = 0x7f080543;
    public static final int sentry_user_feedback_button_logo_24 = 0x7f080544;
    public static final int sentry_user_feedback_compose_button_logo_24 = 0x7f080545;
    /**
     * The settings_ic_ fields mix kinds. about_the_app (0x7f080546), general_settings (0x7f080549)
     * and help_and_feedback (0x7f08054a) are blank, while account_remove, add_account and
     * in_app_update (0x7f08054b) are literals.
     */
    public static final int settings_ic_about_the_app;
    public static final int settings_ic_account_remove = 0x7f080547;
    public static final int settings_ic_add_account = 0x7f080548;
    public static final int settings_ic_general_settings;
    public static final int settings_ic_help_and_feedback;
    public static final int settings_ic_in_app_update = 0x7f08054b;
    public static final int sharelink = 0x7f08054c;
    public static final int shipment_bubble_background_rounded = 0x7f08054d;
    public static final int shopping_recycler_view_divider = 0x7f08054e;
    public static final int slipeuppanel_background = 0x7f08054f;
    public static final int smadi_image_placeholder = 0x7f080550;
    public static final int smart_inbox_header_package_icon = 0x7f080551;
    /**
     * This blank pair gets 0x7f080552 and 0x7f080553. "off" sorts before "on" because 'f' is below
     * 'n', and switch_border_selected follows at 0x7f080554.
     */
    public static final int smart_search_off;
    public static final int smart_search_on;
    public static final int switch_border_selected = 0x7f080554;
    public static final int switch_border_unselected = 0x7f080555;
    public static final int test_level_drawable = 0x7f080556;
    public static final int tnt_oboarding_activate_button_background = 0x7f080557;
    public static final int tooltip_frame_dark = 0x7f080558;
    public static final int tooltip_frame_light = 0x7f080559;
    public static final int unelevated_state_list_anim = 0x7f08055a;
    public static final int unknown_user = 0x7f08055b;
    public static final int unselected_square = 0x7f08055c;
    public static final int upsell_stop_hand = 0x7f08055d;
    public static final int vd_checkable_expandcollapse_collapsed = 0x7f08055e;
    public static final int vd_checkable_expandcollapse_expanded = 0x7f08055f;
    public static final int warning = 0x7f080560;
    public static final int welcome_tour_auto_upload_image = 0x7f080561;
    public static final int welcome_tour_breaking_news_notification_screen_image = 0x7f080562;
    public static final int welcome_tour_gmx_u30_auto_upload_image = 0x7f080563;
    public static final int welcome_tour_gmx_u30_success_screen_image = 0x7f080564;
    public static final int welcome_tour_push_notifications_image = 0x7f080565;
    /**
     * This is the top of the range, 0x7f080566. With the first field at 0x7f08007c the span is
     * 0x4ea = 1258 steps, which matches the 1259 fields declared. A value outside that interval
     * does not belong to this table.
     */
    public static final int welcome_tour_success_screen_image = 0x7f080566;

    // Assigned here so these ids are not compile-time constants
    static {
        // The block runs once, when the class is initialized. That happens on the first read of
        // any blank field here; reads of literal-valued fields are inlined and do not trigger it.
        // The compiler rejects the class if any blank final is left unassigned or assigned twice.
        // A new blank field needs a matching line in this block, and a removed one needs its line
        // deleted.
        anim_save_to_file_error = 0x7f0800d6;
        anim_save_to_file_spinner = 0x7f0800d7;
        anim_save_to_file_success = 0x7f0800d8;
        // The assignments follow the same order as the declarations above, so each value can be
        // checked against its neighbours. This one gets 0x7f0800da, one above the literal
        // animated_check_mark_success.
        animated_ic_done = 0x7f0800da;
        animated_ic_loading = 0x7f0800db;
        attachment_preview_ic_share = 0x7f0800e0;
        attachment_preview_ic_upload = 0x7f0800e1;
        // This is the assignment that crosses the low-byte boundary: 0x7f080100 sits between the
        // literals 0x7f0800ff and 0x7f080101 above.
        baseline_open_in_new_24 = 0x7f080100;
        brand_drawer_logo = 0x7f080105;
        dot_empty = 0x7f080250;
        dot_filled = 0x7f080251;
        e_sim_icon = 0x7f080253;
        // Each value here is written once and never changed afterwards, because the field is
        // final. A class reading ic_action_close therefore always sees 0x7f080289 once this block
        // has finished.
        ic_action_close = 0x7f080289;
        ic_action_read_vector = 0x7f080298;
        ic_arrow_back = 0x7f0802a2;
        ic_arrow_down = 0x7f0802a4;
        ic_attachment_gallery_progress = 0x7f0802a7;
        ic_crown = 0x7f0802c0;
        ic_delete_white = 0x7f0802c1;
        ic_folder_management_change_expire_days = 0x7f0802d0;
        ic_folder_settings = 0x7f0802d3;
        ic_in_app_update_dot = 0x7f0802fc;
        // This consecutive pair, 0x7f0802ff and 0x7f080300, crosses from 0x...2ff to 0x...300, the
        // same carry shown in the declarations.
        ic_keypad_backspace = 0x7f0802ff;
        ic_keypad_biometric = 0x7f080300;
        ic_lock = 0x7f080303;
        ic_mail_list_important = 0x7f080315;
        ic_mail_list_important_widget = 0x7f080316;
        ic_mail_list_pgp_widget = 0x7f080318;
        ic_mail_list_unimportant = 0x7f08031b;
        ic_mail_list_unimportant_widget = 0x7f08031c;
        ic_mail_onboarding_features_bullet_point = 0x7f08032d;
        ic_notification_stacked_mail = 0x7f0803c3;
        ic_notifications_disabled = 0x7f0803c4;
        // The ten onboarding avatar assignments alternate suffixes and rise by one each,
        // 0x7f0803c5 to 0x7f0803ce. They match the 0x7f0803c5 + 2(n − 1) layout given at the
        // declarations.
        ic_onboarding_avatar_01_gmx = 0x7f0803c5;
        ic_onboarding_avatar_01_webde = 0x7f0803c6;
        ic_onboarding_avatar_02_gmx = 0x7f0803c7;
        ic_onboarding_avatar_02_webde = 0x7f0803c8;
        ic_onboarding_avatar_03_gmx = 0x7f0803c9;
        ic_onboarding_avatar_03_webde = 0x7f0803ca;
        ic_onboarding_avatar_04_gmx = 0x7f0803cb;
        ic_onboarding_avatar_04_webde = 0x7f0803cc;
        ic_onboarding_avatar_05_gmx = 0x7f0803cd;
        ic_onboarding_avatar_05_webde = 0x7f0803ce;
        ic_reenter_password_notification_action = 0x7f0803d6;
        ic_refresh_folder_list = 0x7f0803d7;
        ic_save_to_file = 0x7f0803db;
        ic_shipment_delivery_problem = 0x7f0803e1;
        ic_shipment_delivery_warning = 0x7f0803e2;
        ic_star_selected = 0x7f0803e8;
        ic_star_unselected = 0x7f0803e9;
        ic_stat_delete = 0x7f0803ec;
        ic_stat_read = 0x7f0803ed;
        ic_stat_reply = 0x7f0803ee;
        ic_sync_disabled = 0x7f0803fd;
        ic_sync_on = 0x7f0803fe;
        // The three ic_tnt_ values are not consecutive, 0x7f080404, 0x7f080406 and 0x7f080409. The
        // values between them belong to literal fields declared above.
        ic_tnt_check_accent_color = 0x7f080404;
        ic_tnt_circle = 0x7f080406;
        ic_tnt_error = 0x7f080409;
        ic_tnt_tracking_history_date = 0x7f080415;
        ic_tnt_tracking_history_time = 0x7f080416;
        ic_tnt_warning = 0x7f080418;
        // The four stage values run 0x7f080419 to 0x7f08041c in name text order. Any code that
        // used them as a sequence would follow delivered, in_delivery, initial, shipping.
        ic_tracking_stage_delivered = 0x7f080419;
        ic_tracking_stage_in_delivery = 0x7f08041a;
        ic_tracking_stage_initial = 0x7f08041b;
        ic_tracking_stage_shipping = 0x7f08041c;
        logo_splash = 0x7f080442;
        mail_ic_file_error_big = 0x7f080459;
        mail_ic_help_chat = 0x7f08046c;
        mail_ic_help_feedback = 0x7f08046d;
        mail_ic_help_item = 0x7f08046e;
        nine_patch_slide_in_shadow = 0x7f0804e6;
        // These four consecutive values, 0x7f0804f8 to 0x7f0804fb, close the gap between the
        // literals at 0x7f0804f7 and 0x7f0804fc.
        onboarding_visual_quality_optimizing = 0x7f0804f8;
        onboarding_visual_smart_ad = 0x7f0804f9;
        onboarding_visual_smart_inbox = 0x7f0804fa;
        onboarding_visual_track_and_trace = 0x7f0804fb;
        premium_badge = 0x7f08050a;
        scroll_thumb_icon = 0x7f080539;
        // The three settings_ values skip two places, 0x7f080546 and then 0x7f080549, because the
        // literal-valued account_remove and add_account hold 0x7f080547 and 0x7f080548.
        settings_ic_about_the_app = 0x7f080546;
        settings_ic_general_settings = 0x7f080549;
        settings_ic_help_and_feedback = 0x7f08054a;
        smart_search_off = 0x7f080552;
        // This is the last and largest blank value, 0x7f080553. Every one of the 82 assignments in
        // this block lies inside the 0x7f08007c–0x7f080566 range, and no two of them repeat a
        // value held by any other field.
        smart_search_on = 0x7f080553;
    }
}
