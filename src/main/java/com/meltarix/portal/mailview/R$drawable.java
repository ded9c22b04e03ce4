/*
 * Maps drawable resource names to the int ids that Android resource lookups take, so code can pass
 * a field where an API such as Resources.getDrawable, ContextCompat.getDrawable or
 * ImageView.setImageResource expects a drawable id. The class holds no mutable state and has no
 * methods; every member is a public static final int set from a literal, which makes each one a
 * compile-time constant. Callers read the fields directly, never need an instance, and depend on
 * no order of initialization. Values rise strictly down the list as the names rise in character
 * order, so no two fields share a number and a field's place and its value agree.
 */
package com.meltarix.portal.mailview;

/**
 * Declared final so no subclass can add or shadow entries; with no constructor written, Java
 * supplies a public no-argument one, but an instance carries nothing because every field is
 * static. Each field is a constant expression, so javac copies its value into every class that
 * reads it when that class is compiled; editing a number here changes nothing in callers already
 * compiled until they are rebuilt with it, and switch statements may use these fields as case
 * labels.
 */
public final class R$drawable {
    /**
     * Every id has to agree with the entry the packaged resource table holds under the same name;
     * a number that drifts from that table makes a lookup throw Resources.NotFoundException, or
     * load another drawable if it lands on another entry's id. Zero is never a valid resource id
     * on Android (Resources.ID_NULL), and no field here is zero, so a zero reaching a drawable API
     * means no field from this class was chosen. This first entry, 2131230844, is also the lowest
     * value in the class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230844;
    public static final int abc_action_bar_item_background_material = 2131230845;
    public static final int abc_btn_borderless_material = 2131230846;
    public static final int abc_btn_check_material = 2131230847;
    public static final int abc_btn_check_material_anim = 2131230848;
    /**
     * The _000 and _015 suffixes keep the same width, so text order and numeric order agree: _000
     * gets 2131230849 and _015 gets 2131230850, one apart.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230849;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230850;
    public static final int abc_btn_colored_material = 2131230851;
    public static final int abc_btn_default_mtrl_shape = 2131230852;
    public static final int abc_btn_radio_material = 2131230853;
    public static final int abc_btn_radio_material_anim = 2131230854;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230855;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230856;
    /**
     * Same padding rule as above: _00001 at 2131230857 sorts before _00012 at 2131230858 both as
     * text and as numbers because the digit strings have equal length.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230857;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230858;
    public static final int abc_cab_background_internal_bg = 2131230859;
    public static final int abc_cab_background_top_material = 2131230860;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230861;
    public static final int abc_control_background_material = 2131230862;
    public static final int abc_dialog_material_background = 2131230863;
    public static final int abc_edit_text_material = 2131230864;
    public static final int abc_ic_ab_back_material = 2131230865;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230866;
    public static final int abc_ic_clear_material = 2131230867;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230868;
    public static final int abc_ic_go_search_api_material = 2131230869;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230870;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230871;
    public static final int abc_ic_menu_overflow_material = 2131230872;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230873;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230874;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230875;
    public static final int abc_ic_search_api_material = 2131230876;
    public static final int abc_ic_voice_search_api_material = 2131230877;
    public static final int abc_item_background_holo_dark = 2131230878;
    public static final int abc_item_background_holo_light = 2131230879;
    public static final int abc_list_divider_material = 2131230880;
    public static final int abc_list_divider_mtrl_alpha = 2131230881;
    public static final int abc_list_focused_holo = 2131230882;
    public static final int abc_list_longpressed_holo = 2131230883;
    public static final int abc_list_pressed_holo_dark = 2131230884;
    public static final int abc_list_pressed_holo_light = 2131230885;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230886;
    public static final int abc_list_selector_background_transition_holo_light = 2131230887;
    public static final int abc_list_selector_disabled_holo_dark = 2131230888;
    public static final int abc_list_selector_disabled_holo_light = 2131230889;
    public static final int abc_list_selector_holo_dark = 2131230890;
    public static final int abc_list_selector_holo_light = 2131230891;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230892;
    public static final int abc_popup_background_mtrl_mult = 2131230893;
    public static final int abc_ratingbar_indicator_material = 2131230894;
    public static final int abc_ratingbar_material = 2131230895;
    public static final int abc_ratingbar_small_material = 2131230896;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230897;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230898;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230899;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230900;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230901;
    public static final int abc_seekbar_thumb_material = 2131230902;
    public static final int abc_seekbar_tick_mark_material = 2131230903;
    public static final int abc_seekbar_track_material = 2131230904;
    public static final int abc_spinner_mtrl_am_alpha = 2131230905;
    public static final int abc_spinner_textfield_background_material = 2131230906;
    public static final int abc_star_black_48dp = 2131230907;
    public static final int abc_star_half_black_48dp = 2131230908;
    public static final int abc_switch_thumb_material = 2131230909;
    public static final int abc_switch_track_mtrl_alpha = 2131230910;
    public static final int abc_tab_indicator_material = 2131230911;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230912;
    public static final int abc_text_cursor_material = 2131230913;
    public static final int abc_text_select_handle_left_mtrl = 2131230914;
    public static final int abc_text_select_handle_middle_mtrl = 2131230915;
    public static final int abc_text_select_handle_right_mtrl = 2131230916;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230917;
    public static final int abc_textfield_default_mtrl_alpha = 2131230918;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230919;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230920;
    public static final int abc_textfield_search_material = 2131230921;
    public static final int abc_vector_test = 2131230922;
    /**
     * The value jumps here from 2131230922 on the line above to 2131230927, so 2131230923 through
     * 2131230926 belong to no field of this class. Ids are therefore not dense, and stepping from
     * one drawable to the next by adding one can reach a number that names nothing here.
     */
    public static final int admob_close_button_black_circle_white_cross = 2131230927;
    public static final int admob_close_button_white_circle_black_cross = 2131230928;
    public static final int admob_close_button_white_cross = 2131230929;
    public static final int anim_save_to_file_error = 2131230934;
    public static final int anim_save_to_file_spinner = 2131230935;
    public static final int anim_save_to_file_success = 2131230936;
    public static final int archive = 2131230942;
    /**
     * avatar_01 through avatar_10 run without a gap from 2131230947 to 2131230956, so in this
     * listing avatar_k equals 2131230946 plus k; for avatar_07 that is 2131230946 + 7 =
     * 2131230953. The zero padding is what keeps avatar_10 after avatar_09; choosing one by index
     * through an array of these fields keeps working if the numbers shift, while arithmetic
     * depends on that run staying unbroken.
     */
    public static final int avatar_01 = 2131230947;
    public static final int avatar_02 = 2131230948;
    public static final int avatar_03 = 2131230949;
    public static final int avatar_04 = 2131230950;
    public static final int avatar_05 = 2131230951;
    public static final int avatar_06 = 2131230952;
    public static final int avatar_07 = 2131230953;
    public static final int avatar_08 = 2131230954;
    public static final int avatar_09 = 2131230955;
    public static final int avatar_10 = 2131230956;
    public static final int avd_hide_password = 2131230957;
    public static final int avd_show_password = 2131230958;
    public static final int background_outline_corner_4 = 2131230961;
    public static final int background_outline_corner_8 = 2131230962;
    public static final int background_selectable_outline_corner_4 = 2131230963;
    public static final int background_selectable_outline_corner_8 = 2131230964;
    /**
     * The nine baseline_format_ entries are consecutive, 2131230965 to 2131230973; the underlined
     * one comes last only because its text sorts after the others.
     */
    public static final int baseline_format_align_center_24 = 2131230965;
    public static final int baseline_format_align_left_24 = 2131230966;
    public static final int baseline_format_align_right_24 = 2131230967;
    public static final int baseline_format_bold_24 = 2131230968;
    public static final int baseline_format_clear_24 = 2131230969;
    public static final int baseline_format_italic_24 = 2131230970;
    public static final int baseline_format_list_bulleted_24 = 2131230971;
    public static final int baseline_format_list_numbered_24 = 2131230972;
    public static final int baseline_format_underlined_24 = 2131230973;
    public static final int baseline_keyboard_arrow_down = 2131230974;
    /**
     * 2131230975 and 2131230976 sit between the previous field and this one and are claimed by no
     * field here.
     */
    public static final int below_shadow = 2131230977;
    public static final int btn_checkbox_checked_mtrl = 2131230982;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230983;
    public static final int btn_checkbox_unchecked_mtrl = 2131230984;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230985;
    /**
     * From 2131230985 on the line above to 2131230991 here, five values name nothing in this
     * class, which again rules out walking ids by increments of one.
     */
    public static final int btn_radio_off_mtrl = 2131230991;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230992;
    public static final int btn_radio_on_mtrl = 2131230993;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230994;
    /**
     * The widest step so far: from 2131230994 to 2131231051, leaving 56 values with no field of
     * this class between the btn_radio_ entries and this one.
     */
    public static final int check = 2131231051;
    public static final int chips_dropdown_background = 2131231054;
    public static final int close = 2131231055;
    /**
     * An even wider step: 2131231055 to 2131231245, so 189 values fall between close and this
     * entry with no matching field in this class.
     */
    public static final int common_full_open_on_phone = 2131231245;
    public static final int common_google_signin_btn_icon_dark = 2131231246;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231247;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231248;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231249;
    public static final int common_google_signin_btn_icon_disabled = 2131231250;
    public static final int common_google_signin_btn_icon_light = 2131231251;
    public static final int common_google_signin_btn_icon_light_focused = 2131231252;
    public static final int common_google_signin_btn_icon_light_normal = 2131231253;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231254;
    public static final int common_google_signin_btn_text_dark = 2131231255;
    public static final int common_google_signin_btn_text_dark_focused = 2131231256;
    public static final int common_google_signin_btn_text_dark_normal = 2131231257;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231258;
    public static final int common_google_signin_btn_text_disabled = 2131231259;
    public static final int common_google_signin_btn_text_light = 2131231260;
    public static final int common_google_signin_btn_text_light_focused = 2131231261;
    public static final int common_google_signin_btn_text_light_normal = 2131231262;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231263;
    /**
     * The compose_ entries occupy one unbroken run of 31 values, 2131231266 to 2131231296, with
     * contact_badge_checked_background taking 2131231297 right after; nothing else sorts inside
     * the prefix, so the run holds.
     */
    public static final int compose_anim_arrow_down_to_up = 2131231266;
    public static final int compose_anim_arrow_up_to_down = 2131231267;
    public static final int compose_attachment_divider = 2131231268;
    public static final int compose_bottom_sheet_ripple = 2131231269;
    public static final int compose_dialog_quota_exceeded_attachment_icon = 2131231270;
    public static final int compose_ic_add_cc_bcc_fields = 2131231271;
    public static final int compose_ic_arrow_down = 2131231272;
    public static final int compose_ic_arrow_up = 2131231273;
    public static final int compose_ic_attach_file_toolbar = 2131231274;
    public static final int compose_ic_attachment_file = 2131231275;
    public static final int compose_ic_close_toolbar = 2131231276;
    public static final int compose_ic_delete = 2131231277;
    public static final int compose_ic_file = 2131231278;
    public static final int compose_ic_important_high = 2131231279;
    public static final int compose_ic_important_low = 2131231280;
    public static final int compose_ic_pgp_open = 2131231281;
    public static final int compose_ic_photo_download = 2131231282;
    public static final int compose_ic_photo_download_variant = 2131231283;
    public static final int compose_ic_photo_gallery = 2131231284;
    public static final int compose_ic_remove_attachment = 2131231285;
    public static final int compose_ic_save = 2131231286;
    public static final int compose_ic_scan = 2131231287;
    /**
     * The disabled and enabled send-toolbar ids are adjacent, 2131231288 and 2131231289, because
     * the words differ at their first letter and d sorts before e.
     */
    public static final int compose_ic_send_toolbar_disabled = 2131231288;
    public static final int compose_ic_send_toolbar_enabled = 2131231289;
    public static final int compose_ic_swipe_delete = 2131231290;
    public static final int compose_selector_arrow_expandcollapse = 2131231291;
    public static final int compose_selector_send_toolbar = 2131231292;
    public static final int compose_shape_background_chip_invalid = 2131231293;
    public static final int compose_shape_background_chip_normal = 2131231294;
    public static final int compose_shape_border_over_quota = 2131231295;
    public static final int compose_spinner_arrow_selector = 2131231296;
    public static final int contact_badge_checked_background = 2131231297;
    public static final int default_bg_teaser_big = 2131231304;
    public static final int design_fab_background = 2131231307;
    public static final int design_ic_visibility = 2131231308;
    public static final int design_ic_visibility_off = 2131231309;
    public static final int design_password_eye = 2131231310;
    public static final int design_snackbar_background = 2131231311;
    public static final int emergency = 2131231316;
    public static final int googleg_disabled_color_18 = 2131231363;
    public static final int googleg_standard_color_18 = 2131231364;
    /**
     * Within the ic_action_ entries the values skip at two places, 2131231382 to 2131231385 and
     * 2131231386 to 2131231389, so names that sort together still need not have neighbouring ids.
     */
    public static final int ic_action_delete_vector = 2131231378;
    public static final int ic_action_forward_vector = 2131231379;
    public static final int ic_action_mode_close = 2131231380;
    public static final int ic_action_move_vector = 2131231381;
    public static final int ic_action_no_spam = 2131231382;
    public static final int ic_action_reply_all_vector = 2131231385;
    public static final int ic_action_reply_vector = 2131231386;
    public static final int ic_action_unread_vector = 2131231389;
    public static final int ic_archive = 2131231392;
    public static final int ic_arrow_back_black_24 = 2131231395;
    public static final int ic_arrow_down_24dp = 2131231397;
    public static final int ic_attachment_dark_horizontal = 2131231398;
    public static final int ic_call_answer = 2131231404;
    public static final int ic_call_answer_low = 2131231405;
    public static final int ic_call_answer_video = 2131231406;
    public static final int ic_call_answer_video_low = 2131231407;
    public static final int ic_call_decline = 2131231408;
    public static final int ic_call_decline_low = 2131231409;
    public static final int ic_cancel_wht_24dp = 2131231410;
    public static final int ic_categories_header_dot = 2131231411;
    public static final int ic_check_circle = 2131231412;
    public static final int ic_checked_checkbox = 2131231413;
    public static final int ic_chip_avatar = 2131231414;
    public static final int ic_chip_group_avatar = 2131231415;
    public static final int ic_clear_black_24 = 2131231416;
    public static final int ic_clock_black_24dp = 2131231417;
    public static final int ic_close_black_24dp = 2131231418;
    public static final int ic_close_white_24dp = 2131231419;
    public static final int ic_contact_badge_checked = 2131231421;
    public static final int ic_contact_picture = 2131231422;
    public static final int ic_crown = 2131231424;
    public static final int ic_delete_white = 2131231425;
    public static final int ic_email_made_in_germany = 2131231430;
    public static final int ic_empty_folder = 2131231431;
    public static final int ic_empty_spam = 2131231432;
    public static final int ic_empty_unknown = 2131231433;
    public static final int ic_expand_less_22px = 2131231434;
    public static final int ic_expand_more_22px = 2131231435;
    public static final int ic_filter = 2131231437;
    public static final int ic_filter_active = 2131231438;
    public static final int ic_filter_flat = 2131231439;
    public static final int ic_folder_management_change_expire_days = 2131231440;
    public static final int ic_four_categories = 2131231445;
    /**
     * 2131231446 through 2131231478, 33 values, lie between ic_four_categories and this entry with
     * no field here.
     */
    public static final int ic_group_icons = 2131231479;
    public static final int ic_group_suggestion = 2131231480;
    public static final int ic_header_info = 2131231481;
    public static final int ic_history = 2131231483;
    public static final int ic_keyboard_black_24dp = 2131231486;
    public static final int ic_m3_chip_check = 2131231499;
    public static final int ic_m3_chip_checked_circle = 2131231500;
    public static final int ic_m3_chip_close = 2131231501;
    public static final int ic_mail_list_attachment = 2131231504;
    public static final int ic_mail_list_categories = 2131231506;
    public static final int ic_mail_list_forward = 2131231507;
    public static final int ic_mail_list_important = 2131231509;
    public static final int ic_mail_list_pgp = 2131231511;
    public static final int ic_mail_list_reply = 2131231513;
    public static final int ic_mail_list_unimportant = 2131231515;
    public static final int ic_mail_navigationdrawer_category_general = 2131231517;
    public static final int ic_mail_navigationdrawer_category_newsletter = 2131231518;
    public static final int ic_mail_navigationdrawer_category_orders = 2131231519;
    public static final int ic_mail_navigationdrawer_category_social = 2131231520;
    public static final int ic_mail_navigationdrawer_folder_contracs = 2131231521;
    public static final int ic_mail_navigationdrawer_folder_drafts = 2131231522;
    public static final int ic_mail_navigationdrawer_folder_favorite = 2131231523;
    public static final int ic_mail_navigationdrawer_folder_generic = 2131231524;
    public static final int ic_mail_navigationdrawer_folder_inbox = 2131231525;
    public static final int ic_mail_navigationdrawer_folder_outbox = 2131231526;
    public static final int ic_mail_navigationdrawer_folder_sent = 2131231527;
    public static final int ic_mail_navigationdrawer_folder_spam = 2131231528;
    public static final int ic_mail_navigationdrawer_folder_trash = 2131231529;
    public static final int ic_mail_navigationdrawer_folder_unknown = 2131231530;
    public static final int ic_mail_navigationdrawer_folder_unread = 2131231531;
    public static final int ic_material_info = 2131231534;
    public static final int ic_more_vert_overflow_menu = 2131231541;
    /**
     * Another large step: from 2131231541 on ic_more_vert_overflow_menu to 2131231673 here leaves
     * 131 values with no field in this class.
     */
    public static final int ic_mtrl_arrow_circle = 2131231673;
    public static final int ic_mtrl_checked_circle = 2131231674;
    public static final int ic_mtrl_chip_checked_black = 2131231675;
    public static final int ic_mtrl_chip_checked_circle = 2131231676;
    public static final int ic_mtrl_chip_close_circle = 2131231677;
    public static final int ic_notification = 2131231681;
    public static final int ic_outline_auto_awesome_mosaic = 2131231697;
    public static final int ic_outline_calendar_month = 2131231698;
    public static final int ic_pcl_circle_check = 2131231699;
    public static final int ic_save_to_file = 2131231707;
    public static final int ic_search_black_24 = 2131231709;
    public static final int ic_search_header = 2131231711;
    public static final int ic_show_images = 2131231715;
    public static final int ic_single_suggestion = 2131231716;
    public static final int ic_star_selected = 2131231720;
    public static final int ic_star_unselected = 2131231721;
    public static final int ic_star_unselected_toolbar = 2131231722;
    public static final int ic_stars = 2131231723;
    /**
     * Character order puts 100 ahead of 80, because 1 sorts before 8, so this entry takes the
     * lowest value of the ic_storage_ group, 2131231730, even though it is the largest percentage.
     */
    public static final int ic_storage_100_percent = 2131231730;
    /**
     * The even percentages 80 through 98 run consecutively from 2131231731 to 2131231740, so here
     * percentage p maps to 2131231731 + (p - 80) / 2; for 90 that gives 2131231731 + 5 =
     * 2131231736, matching ic_storage_90_percent. Odd percentages and anything under 80 have no
     * field, and the formula at 100 gives 2131231741, which is not the 100 entry, so a caller
     * turning a number into one of these ids has to treat 100 on its own and round the rest to an
     * even value in 80 to 98.
     */
    public static final int ic_storage_80_percent = 2131231731;
    public static final int ic_storage_82_percent = 2131231732;
    public static final int ic_storage_84_percent = 2131231733;
    public static final int ic_storage_86_percent = 2131231734;
    public static final int ic_storage_88_percent = 2131231735;
    public static final int ic_storage_90_percent = 2131231736;
    public static final int ic_storage_92_percent = 2131231737;
    public static final int ic_storage_94_percent = 2131231738;
    public static final int ic_storage_96_percent = 2131231739;
    public static final int ic_storage_98_percent = 2131231740;
    public static final int ic_teaser_photoupload_white_96dp = 2131231747;
    public static final int ic_trusted_icon = 2131231773;
    public static final int ic_trusted_sign = 2131231774;
    public static final int ic_upload_to_cloud = 2131231778;
    public static final int ic_upsell_close = 2131231779;
    public static final int ic_upsell_crown = 2131231780;
    public static final int ic_upsell_mute = 2131231781;
    public static final int inbox_ad_item_background = 2131231800;
    public static final int info = 2131231801;
    public static final int inhouse_ic_ad_indicator = 2131231802;
    public static final int inhouse_ic_trusted_icon = 2131231803;
    public static final int inhouse_smadi_image_placeholder = 2131231804;
    public static final int logo_play_prism_24dp = 2131231809;
    public static final int m3_avd_hide_password = 2131231812;
    public static final int m3_avd_show_password = 2131231813;
    public static final int m3_bottom_sheet_drag_handle = 2131231814;
    public static final int m3_password_eye = 2131231815;
    public static final int m3_popupmenu_background_overlay = 2131231816;
    public static final int m3_radiobutton_ripple = 2131231817;
    public static final int m3_selection_control_ripple = 2131231818;
    public static final int m3_split_button_chevron_avd = 2131231819;
    public static final int m3_tabs_background = 2131231820;
    public static final int m3_tabs_line_indicator = 2131231821;
    public static final int m3_tabs_rounded_line_indicator = 2131231822;
    public static final int m3_tabs_transparent_background = 2131231823;
    public static final int mail_ic_file_attachment_mini = 2131231828;
    public static final int mail_ic_file_default = 2131231831;
    public static final int mail_ic_mail_list_draft_loading = 2131231856;
    public static final int mail_list_one_inbox_new_label_background = 2131231857;
    public static final int material_cursor_drawable = 2131231859;
    public static final int material_ic_calendar_black_24dp = 2131231860;
    public static final int material_ic_clear_black_24dp = 2131231861;
    public static final int material_ic_edit_black_24dp = 2131231862;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231863;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231864;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231865;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231866;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231867;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231868;
    /**
     * Within the media3_icon_ entries the numeric suffixes sort as text, so skip_back_5 lands
     * after skip_back_30 at 2131231887 and skip_forward_5 after skip_forward_30 at 2131231892;
     * unlike the avatar fields these numbers are not padded.
     */
    public static final int media3_icon_minus = 2131231869;
    public static final int media3_icon_next = 2131231870;
    public static final int media3_icon_pause = 2131231871;
    public static final int media3_icon_play = 2131231872;
    public static final int media3_icon_plus = 2131231873;
    public static final int media3_icon_previous = 2131231874;
    public static final int media3_icon_repeat_all = 2131231875;
    public static final int media3_icon_repeat_all_filled = 2131231876;
    public static final int media3_icon_repeat_off = 2131231877;
    public static final int media3_icon_repeat_one = 2131231878;
    public static final int media3_icon_repeat_one_filled = 2131231879;
    public static final int media3_icon_shuffle_off = 2131231880;
    public static final int media3_icon_shuffle_on = 2131231881;
    public static final int media3_icon_shuffle_on_filled = 2131231882;
    public static final int media3_icon_skip_back = 2131231883;
    public static final int media3_icon_skip_back_10 = 2131231884;
    public static final int media3_icon_skip_back_15 = 2131231885;
    public static final int media3_icon_skip_back_30 = 2131231886;
    public static final int media3_icon_skip_back_5 = 2131231887;
    public static final int media3_icon_skip_forward = 2131231888;
    public static final int media3_icon_skip_forward_10 = 2131231889;
    public static final int media3_icon_skip_forward_15 = 2131231890;
    public static final int media3_icon_skip_forward_30 = 2131231891;
    public static final int media3_icon_skip_forward_5 = 2131231892;
    public static final int media3_icon_volume_off = 2131231893;
    public static final int media3_icon_volume_up = 2131231894;
    public static final int meta_ad_item_background = 2131231895;
    /**
     * From meta_ad_item_background at 2131231895 to this entry at 2131231926, 30 values have no
     * field in this class.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231926;
    public static final int mtrl_checkbox_button = 2131231927;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231928;
    public static final int mtrl_checkbox_button_icon = 2131231929;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231930;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231931;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231932;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231933;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231934;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231935;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231936;
    public static final int mtrl_dialog_background = 2131231937;
    public static final int mtrl_dropdown_arrow = 2131231938;
    public static final int mtrl_ic_arrow_drop_down = 2131231939;
    public static final int mtrl_ic_arrow_drop_up = 2131231940;
    public static final int mtrl_ic_cancel = 2131231941;
    public static final int mtrl_ic_check_mark = 2131231942;
    public static final int mtrl_ic_checkbox_checked = 2131231943;
    public static final int mtrl_ic_checkbox_unchecked = 2131231944;
    public static final int mtrl_ic_error = 2131231945;
    public static final int mtrl_ic_indeterminate = 2131231946;
    public static final int mtrl_navigation_bar_item_background = 2131231947;
    public static final int mtrl_popupmenu_background = 2131231948;
    public static final int mtrl_popupmenu_background_overlay = 2131231949;
    /**
     * The mtrl_switch_thumb_ entries, 2131231950 to 2131231959, are ordered by the letters after
     * the shared prefix, so checked comes before pressed and pressed before unchecked, whatever
     * order the states would take at runtime.
     */
    public static final int mtrl_switch_thumb = 2131231950;
    public static final int mtrl_switch_thumb_checked = 2131231951;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231952;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231953;
    public static final int mtrl_switch_thumb_pressed = 2131231954;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231955;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231956;
    public static final int mtrl_switch_thumb_unchecked = 2131231957;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231958;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231959;
    public static final int mtrl_switch_track = 2131231960;
    public static final int mtrl_switch_track_decoration = 2131231961;
    public static final int mtrl_tabs_default_indicator = 2131231962;
    /**
     * 2131231967 through 2131231974 are skipped between this entry and the first notification_
     * field.
     */
    public static final int navigation_empty_icon = 2131231966;
    public static final int notification_action_background = 2131231975;
    public static final int notification_bg = 2131231976;
    public static final int notification_bg_low = 2131231977;
    public static final int notification_bg_low_normal = 2131231978;
    public static final int notification_bg_low_pressed = 2131231979;
    public static final int notification_bg_normal = 2131231980;
    public static final int notification_bg_normal_pressed = 2131231981;
    public static final int notification_icon_background = 2131231982;
    public static final int notification_icon_draft_sync = 2131231983;
    public static final int notification_icon_outbox_sync = 2131231984;
    public static final int notification_oversize_large_icon_bg = 2131231985;
    public static final int notification_template_icon_bg = 2131231986;
    public static final int notification_template_icon_low_bg = 2131231987;
    public static final int notification_tile_bg = 2131231988;
    public static final int notify_panel_notification_icon_bg = 2131231989;
    /**
     * one_inbox_ names sort before oneinbox_ because the fourth character is an underscore in one
     * and the letter i in the other, and the underscore's code (95) is lower than that of i (105);
     * so the six one_inbox_ entries take 2131231996 to 2131232001 and oneinbox_border_selector
     * follows at 2131232002.
     */
    public static final int one_inbox_dropdown_selected_radio = 2131231996;
    public static final int one_inbox_dropdown_unselected_radio = 2131231997;
    public static final int one_inbox_illustrations_categories_selected = 2131231998;
    public static final int one_inbox_illustrations_categories_unselected = 2131231999;
    public static final int one_inbox_illustrations_classic_selected = 2131232000;
    public static final int one_inbox_illustrations_classic_unselected = 2131232001;
    public static final int oneinbox_border_selector = 2131232002;
    public static final int overflow_menu_background = 2131232003;
    public static final int popup_hint_background_bubble = 2131232005;
    public static final int popup_hint_new_background = 2131232006;
    public static final int popup_hint_peak = 2131232007;
    public static final int preference_list_divider_material = 2131232009;
    public static final int provision_icon = 2131232011;
    /**
     * This entry sits 42 above provision_icon at 2131232011, so 41 values between them name no
     * field of this class.
     */
    public static final int rich_text_editor_menu_icon = 2131232053;
    public static final int rte_panel_item_background_selector = 2131232055;
    public static final int rte_panel_item_toggle_tint_selector = 2131232056;
    public static final int selectable_item_background_colored = 2131232059;
    public static final int selectable_item_background_opaque = 2131232060;
    public static final int selected_square = 2131232062;
    public static final int selection_band_overlay = 2131232063;
    public static final int sentry_edit_text_border = 2131232065;
    public static final int sentry_logo_dark = 2131232066;
    public static final int sentry_oval_button_ripple_background = 2131232067;
    public static final int sentry_user_feedback_button_logo_24 = 2131232068;
    /**
     * From the sentry_ block ending at 2131232068 to this entry at 2131232076, seven values are
     * unused by this class.
     */
    public static final int sharelink = 2131232076;
    public static final int smadi_image_placeholder = 2131232080;
    public static final int switch_border_selected = 2131232084;
    public static final int switch_border_unselected = 2131232085;
    public static final int test_level_drawable = 2131232086;
    public static final int tooltip_frame_dark = 2131232088;
    public static final int tooltip_frame_light = 2131232089;
    public static final int unelevated_state_list_anim = 2131232090;
    public static final int unselected_square = 2131232092;
    /**
     * Highest value in the class. The span from the first field, 2131230844, to this one is
     * 2131232096 - 2131230844 = 1252, so 1253 numbers lie in range while only 441 fields exist;
     * any loop or lookup table built over the range has to expect most slots to have no field
     * here.
     */
    public static final int warning = 2131232096;
}
