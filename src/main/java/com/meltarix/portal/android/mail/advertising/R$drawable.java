/*
 * Maps drawable names to fixed int ids; the class has no methods, and every member is a public
 * static final int that other code only reads. Every value shares the upper sixteen bits 0x7f08,
 * and the values strictly increase from the first field to the last, so no two fields hold the
 * same id. Most fields get their value in the declaration and so are compile-time constants. Two
 * are blank finals that the static block at the end of the class fills in once, when the class is
 * initialized. No field can change after that.
 */
package com.meltarix.portal.android.mail.advertising;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but an instance would carry no state of its own because every field is static.
 */
public final class R$drawable {
    /**
     * The lowest value here is 0x7f08007c, not 0x7f080000, so ids below it belong to no field in
     * this class. A reverse lookup from an int to a name must treat an unlisted value as having no
     * match.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08007c;
    public static final int abc_action_bar_item_background_material = 0x7f08007d;
    public static final int abc_btn_borderless_material = 0x7f08007e;
    public static final int abc_btn_check_material = 0x7f08007f;
    public static final int abc_btn_check_material_anim = 0x7f080080;
    /**
     * The suffixes _000 and _015 compare as text, so these two sit next to each other at
     * 0x7f080081 and 0x7f080082.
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
     * The suffixes 00001 and 00012 again order as text, giving 0x7f080089 and 0x7f08008a, with no
     * value between them.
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
     * Ids are not dense. Between abc_vector_test at 0x7f0800ca and this field at 0x7f0800cf, the
     * four values 0x7f0800cb to 0x7f0800ce belong to no field, so stepping from one id to the next
     * by adding one can land on a value with no name.
     */
    public static final int admob_close_button_black_circle_white_cross = 0x7f0800cf;
    public static final int admob_close_button_white_circle_black_cross = 0x7f0800d0;
    public static final int admob_close_button_white_cross = 0x7f0800d1;
    /**
     * Another gap: 0x7f0800d1 on the line above jumps to 0x7f0800ed here, so the distance between
     * neighbouring fields cannot be assumed to be one.
     */
    public static final int avd_hide_password = 0x7f0800ed;
    public static final int avd_show_password = 0x7f0800ee;
    /**
     * These four ids run without a break from 0x7f080106 to 0x7f080109. The next field then starts
     * at 0x7f08010f, leaving 0x7f08010a to 0x7f08010e unused in this class.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080106;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080107;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080108;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080109;
    public static final int btn_radio_off_mtrl = 0x7f08010f;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080110;
    public static final int btn_radio_on_mtrl = 0x7f080111;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080112;
    /**
     * Has no initializer, so it is a blank final that the static block must assign exactly once,
     * or the class will not compile. Because it is not a compile-time constant, callers read its
     * value 0x7f08014f from this class at run time instead of having it copied in when they are
     * compiled. It also cannot be used as a switch case label or an annotation argument. Its value
     * still fits the ascending order, between 0x7f080112 above and 0x7f08020d below.
     */
    public static final int close;
    /**
     * From here the numbering resumes at 0x7f08020d, well after 0x7f08014f. The run on the
     * following lines is unbroken up to 0x7f08021f, so those names occupy nineteen consecutive
     * ids.
     */
    public static final int common_full_open_on_phone = 0x7f08020d;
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
     * This field jumps from 0x7f08021f to 0x7f080241, and the next one is 0x7f08024b, so
     * related-looking names need not have nearby ids.
     */
    public static final int contact_badge_checked_background = 0x7f080241;
    public static final int design_fab_background = 0x7f08024b;
    public static final int design_ic_visibility = 0x7f08024c;
    public static final int design_ic_visibility_off = 0x7f08024d;
    public static final int design_password_eye = 0x7f08024e;
    public static final int design_snackbar_background = 0x7f08024f;
    public static final int googleg_disabled_color_18 = 0x7f080283;
    public static final int googleg_standard_color_18 = 0x7f080284;
    /**
     * The ids of the ic_ group that starts here are scattered, for example 0x7f0802a3 then
     * 0x7f0802a5, and later 0x7f0802fe then 0x7f08030b. A name's position cannot be computed from
     * its neighbours; it must be read from its own field.
     */
    public static final int ic_action_mode_close = 0x7f080294;
    public static final int ic_arrow_back_black_24 = 0x7f0802a3;
    public static final int ic_arrow_down_24dp = 0x7f0802a5;
    public static final int ic_call_answer = 0x7f0802ac;
    public static final int ic_call_answer_low = 0x7f0802ad;
    public static final int ic_call_answer_video = 0x7f0802ae;
    public static final int ic_call_answer_video_low = 0x7f0802af;
    public static final int ic_call_decline = 0x7f0802b0;
    public static final int ic_call_decline_low = 0x7f0802b1;
    public static final int ic_check_circle = 0x7f0802b4;
    public static final int ic_clear_black_24 = 0x7f0802b8;
    public static final int ic_clock_black_24dp = 0x7f0802b9;
    public static final int ic_close_black_24dp = 0x7f0802ba;
    public static final int ic_close_white_24dp = 0x7f0802bb;
    public static final int ic_contact_badge_checked = 0x7f0802bd;
    public static final int ic_expand_less_22px = 0x7f0802ca;
    public static final int ic_expand_more_22px = 0x7f0802cb;
    public static final int ic_keyboard_black_24dp = 0x7f0802fe;
    public static final int ic_m3_chip_check = 0x7f08030b;
    public static final int ic_m3_chip_checked_circle = 0x7f08030c;
    public static final int ic_m3_chip_close = 0x7f08030d;
    /**
     * These nine folder ids are consecutive, 0x7f080322 to 0x7f08032a, in the text order of their
     * last word: drafts, favorite, generic, inbox, outbox, sent, spam, trash, unknown.
     */
    public static final int ic_mail_navigationdrawer_folder_drafts = 0x7f080322;
    public static final int ic_mail_navigationdrawer_folder_favorite = 0x7f080323;
    public static final int ic_mail_navigationdrawer_folder_generic = 0x7f080324;
    public static final int ic_mail_navigationdrawer_folder_inbox = 0x7f080325;
    public static final int ic_mail_navigationdrawer_folder_outbox = 0x7f080326;
    public static final int ic_mail_navigationdrawer_folder_sent = 0x7f080327;
    public static final int ic_mail_navigationdrawer_folder_spam = 0x7f080328;
    public static final int ic_mail_navigationdrawer_folder_trash = 0x7f080329;
    public static final int ic_mail_navigationdrawer_folder_unknown = 0x7f08032a;
    public static final int ic_mtrl_arrow_circle = 0x7f0803b9;
    public static final int ic_mtrl_checked_circle = 0x7f0803ba;
    public static final int ic_mtrl_chip_checked_black = 0x7f0803bb;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0803bc;
    public static final int ic_mtrl_chip_close_circle = 0x7f0803bd;
    public static final int ic_pcl_circle_check = 0x7f0803d3;
    public static final int ic_search_black_24 = 0x7f0803dd;
    /**
     * The ids follow the text order of the names, not the numeric order of the percentages. So
     * 100_percent gets the lowest id, 0x7f0803f2, and 80_percent comes next at 0x7f0803f3, up to
     * 98_percent at 0x7f0803fc. Any mapping from a percentage number to one of these ids has to go
     * field by field. Offset arithmetic starting from 80 is off by one position for every entry.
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
    public static final int ic_teaser_photoupload_white_96dp = 0x7f080403;
    public static final int ic_trusted_sign = 0x7f08041e;
    public static final int ic_upsell_crown = 0x7f080424;
    /**
     * This value, 0x7f080438, is followed by 0x7f08043a, so 0x7f080439 has no field here.
     */
    public static final int inbox_ad_item_background = 0x7f080438;
    /**
     * Together with the next two fields, these hold the three consecutive ids 0x7f08043a,
     * 0x7f08043b and 0x7f08043c, the last of which is assigned in the static block.
     */
    public static final int inhouse_ic_ad_indicator = 0x7f08043a;
    public static final int inhouse_ic_trusted_icon = 0x7f08043b;
    /**
     * The second blank final, assigned 0x7f08043c in the static block. Like the earlier one, it is
     * read at run time, is not inlined into callers, and is not usable where a constant expression
     * is required. Its value fits between 0x7f08043b above and 0x7f080441 below.
     */
    public static final int inhouse_smadi_image_placeholder;
    public static final int logo_play_prism_24dp = 0x7f080441;
    /**
     * These twelve fields run unbroken from 0x7f080444 to 0x7f08044f. The following group starts
     * at 0x7f080473.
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
     * The media3_icon_ names and the next field together hold the contiguous range 0x7f08047d to
     * 0x7f080497, one id per field.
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
     * Text order again sets the ids within the skip-back set: _10 is 0x7f08048c, _15 is
     * 0x7f08048d, _30 is 0x7f08048e, and _5 comes last at 0x7f08048f because "5" sorts after "3".
     * The skip-forward set below repeats this pattern at 0x7f080491 to 0x7f080494.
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
     * The mtrl_ block runs from 0x7f0804b6 to 0x7f0804da with no gaps, so each of its thirty-seven
     * names holds a distinct consecutive id.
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
     * The thumb names sort as plain text, so shorter names come before their longer extensions.
     * For example, mtrl_switch_thumb_checked is 0x7f0804cf and mtrl_switch_thumb_checked_pressed
     * is 0x7f0804d0.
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
    public static final int navigation_empty_icon = 0x7f0804de;
    /**
     * The notification_ ids skip 0x7f0804ef and 0x7f0804f0 between notification_icon_background
     * and notification_oversize_large_icon_bg, so this run is not fully contiguous.
     */
    public static final int notification_action_background = 0x7f0804e7;
    public static final int notification_bg = 0x7f0804e8;
    public static final int notification_bg_low = 0x7f0804e9;
    public static final int notification_bg_low_normal = 0x7f0804ea;
    public static final int notification_bg_low_pressed = 0x7f0804eb;
    public static final int notification_bg_normal = 0x7f0804ec;
    public static final int notification_bg_normal_pressed = 0x7f0804ed;
    public static final int notification_icon_background = 0x7f0804ee;
    public static final int notification_oversize_large_icon_bg = 0x7f0804f1;
    public static final int notification_template_icon_bg = 0x7f0804f2;
    public static final int notification_template_icon_low_bg = 0x7f0804f3;
    public static final int notification_tile_bg = 0x7f0804f4;
    public static final int notify_panel_notification_icon_bg = 0x7f0804f5;
    /**
     * The remaining fields are spread out, for example 0x7f080503, then 0x7f080505, then
     * 0x7f080509, and ids inside those gaps belong to no field here.
     */
    public static final int overflow_menu_background = 0x7f080503;
    public static final int popup_hint_background_bubble = 0x7f080505;
    public static final int popup_hint_new_background = 0x7f080506;
    public static final int popup_hint_peak = 0x7f080507;
    public static final int preference_list_divider_material = 0x7f080509;
    public static final int provision_icon = 0x7f08050b;
    public static final int selectable_item_background_colored = 0x7f08053b;
    public static final int selectable_item_background_opaque = 0x7f08053c;
    public static final int selection_band_overlay = 0x7f08053f;
    /**
     * Four consecutive ids, 0x7f080541 to 0x7f080544, after a one-value gap at 0x7f080540.
     */
    public static final int sentry_edit_text_border = 0x7f080541;
    public static final int sentry_logo_dark = 0x7f080542;
    public static final int sentry_oval_button_ripple_background = 0x7f080543;
    public static final int sentry_user_feedback_button_logo_24 = 0x7f080544;
    /**
     * The last fields reach 0x7f080559, the highest value in the class, and values above it belong
     * to no field here.
     */
    public static final int test_level_drawable = 0x7f080556;
    public static final int tooltip_frame_dark = 0x7f080558;
    public static final int tooltip_frame_light = 0x7f080559;

    static {
        // Runs once, during class initialization, which is the only place the two blank finals
        // receive values. Reading a compile-time constant field from another class does not
        // trigger this initialization, because that value is copied into the caller. Reading close
        // or inhouse_smadi_image_placeholder does trigger it, and this block completes before the
        // read returns.
        close = 0x7f08014f;
        // The two assignments are independent, so their order does not affect the result. Each
        // blank final is assigned exactly once here, which the compiler requires.
        inhouse_smadi_image_placeholder = 0x7f08043c;
    }
}
