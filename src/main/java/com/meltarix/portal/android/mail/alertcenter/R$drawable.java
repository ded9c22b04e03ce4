/*
 * Gives each drawable resource an integer id, one public static final int per drawable, so code
 * can name a drawable and pass its id to Android APIs such as Resources.getDrawable or
 * ImageView.setImageResource. There are no methods and no mutable state, and every value is a
 * compile-time constant. The names run in alphabetical order and the ids rise with them, but the
 * values have gaps, so an id means something only as a whole value reached through its name.
 * Reading a constant does no work at runtime, so no call order is needed.
 */
package com.meltarix.portal.android.mail.alertcenter;

/**
 * The class is final and holds only static constants, so there is nothing to subclass and no
 * instance state to set up. Each field is a static final int set from a literal, so Java copies
 * the value into every class that reads it when that class is compiled. If a value here changes,
 * the classes that use it keep the old number until they are recompiled, and the stale id would
 * load a different drawable or fail to resolve.
 */
public final class R$drawable {
    /**
     * This is the lowest id in the class, and every later field holds a larger value. For example,
     * the next field is exactly this one plus 1. The ordering comes from the names and says
     * nothing about what a drawable looks like, so it must not be used to work out which drawable
     * an id refers to.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230844;
    public static final int abc_action_bar_item_background_material = 2131230845;
    public static final int abc_btn_borderless_material = 2131230846;
    public static final int abc_btn_check_material = 2131230847;
    public static final int abc_btn_check_material_anim = 2131230848;
    /**
     * These two ids, 2131230849 and 2131230850, are adjacent, but they are separate constants and
     * neither is derived from the other. Code that needs the second must name it rather than add 1
     * to the first, because elsewhere in the class neighbouring fields are not one apart.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230849;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230850;
    public static final int abc_btn_colored_material = 2131230851;
    public static final int abc_btn_default_mtrl_shape = 2131230852;
    public static final int abc_btn_radio_material = 2131230853;
    public static final int abc_btn_radio_material_anim = 2131230854;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230855;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230856;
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
    /**
     * This ends the abc_ run at 2131230922. The next field jumps to 2131230927, a step of 5 rather
     * than 1, which shows that the ids here do not form a dense range and cannot be walked by
     * incrementing.
     */
    public static final int abc_vector_test = 2131230922;
    public static final int admob_close_button_black_circle_white_cross = 2131230927;
    public static final int admob_close_button_white_circle_black_cross = 2131230928;
    public static final int admob_close_button_white_cross = 2131230929;
    /**
     * archive and ic_archive, further down, are two different constants, 2131230942 and
     * 2131231392. Passing one where the other was meant still resolves to a valid drawable, so
     * such a mix-up shows up only on screen, never as an error.
     */
    public static final int archive = 2131230942;
    /**
     * avd_hide_password and m3_avd_hide_password are likewise distinct ids, 2131230957 and
     * 2131231812. Both names must be kept apart wherever a password toggle picks its animation.
     */
    public static final int avd_hide_password = 2131230957;
    public static final int avd_show_password = 2131230958;
    public static final int btn_checkbox_checked_mtrl = 2131230982;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230983;
    public static final int btn_checkbox_unchecked_mtrl = 2131230984;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230985;
    public static final int btn_radio_off_mtrl = 2131230991;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230992;
    public static final int btn_radio_on_mtrl = 2131230993;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230994;
    /**
     * The step from the previous field is 2131231051 minus 2131230994, which is 57. This is one of
     * the larger gaps, so any check that an id falls in a range of these constants has to list
     * real values, not assume a span.
     */
    public static final int check = 2131231051;
    /**
     * The 19 fields from here through common_google_signin_btn_text_light_normal_background have
     * no gap between them, running from 2131231245 to 2131231263 (2131231263 minus 2131231245 plus
     * 1 is 19). That contiguity is true only of the values shown here.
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
    public static final int contact_badge_checked_background = 2131231297;
    public static final int design_fab_background = 2131231307;
    public static final int design_ic_visibility = 2131231308;
    public static final int design_ic_visibility_off = 2131231309;
    public static final int design_password_eye = 2131231310;
    public static final int design_snackbar_background = 2131231311;
    /**
     * emergency, info and warning are each a single, unrelated id. A caller that chooses an icon
     * by severity must map its own values onto these constants, since nothing in this class links
     * them together.
     */
    public static final int emergency = 2131231316;
    public static final int googleg_disabled_color_18 = 2131231363;
    public static final int googleg_standard_color_18 = 2131231364;
    public static final int ic_action_mode_close = 2131231380;
    public static final int ic_archive = 2131231392;
    public static final int ic_arrow_back_black_24 = 2131231395;
    public static final int ic_arrow_down_24dp = 2131231397;
    /**
     * Each _low variant sits directly after its base id, for example 2131231404 then 2131231405.
     * Choosing between the base drawable and its low variant is left to the caller, and this class
     * records no link between the two.
     */
    public static final int ic_call_answer = 2131231404;
    public static final int ic_call_answer_low = 2131231405;
    public static final int ic_call_answer_video = 2131231406;
    public static final int ic_call_answer_video_low = 2131231407;
    public static final int ic_call_decline = 2131231408;
    public static final int ic_call_decline_low = 2131231409;
    public static final int ic_check_circle = 2131231412;
    public static final int ic_clear_black_24 = 2131231416;
    public static final int ic_clock_black_24dp = 2131231417;
    public static final int ic_contact_badge_checked = 2131231421;
    public static final int ic_expand_less_22px = 2131231434;
    public static final int ic_expand_more_22px = 2131231435;
    public static final int ic_keyboard_black_24dp = 2131231486;
    public static final int ic_m3_chip_check = 2131231499;
    public static final int ic_m3_chip_checked_circle = 2131231500;
    public static final int ic_m3_chip_close = 2131231501;
    /**
     * The nine folder icons, from 2131231522 to 2131231530, are consecutive. Code that maps folder
     * types to icons should still refer to each constant by name and not by offset from the first,
     * because nothing in this class guarantees the run.
     */
    public static final int ic_mail_navigationdrawer_folder_drafts = 2131231522;
    public static final int ic_mail_navigationdrawer_folder_favorite = 2131231523;
    public static final int ic_mail_navigationdrawer_folder_generic = 2131231524;
    public static final int ic_mail_navigationdrawer_folder_inbox = 2131231525;
    public static final int ic_mail_navigationdrawer_folder_outbox = 2131231526;
    public static final int ic_mail_navigationdrawer_folder_sent = 2131231527;
    public static final int ic_mail_navigationdrawer_folder_spam = 2131231528;
    public static final int ic_mail_navigationdrawer_folder_trash = 2131231529;
    public static final int ic_mail_navigationdrawer_folder_unknown = 2131231530;
    public static final int ic_mtrl_arrow_circle = 2131231673;
    public static final int ic_mtrl_checked_circle = 2131231674;
    public static final int ic_mtrl_chip_checked_black = 2131231675;
    public static final int ic_mtrl_chip_checked_circle = 2131231676;
    public static final int ic_mtrl_chip_close_circle = 2131231677;
    public static final int ic_search_black_24 = 2131231709;
    public static final int ic_trusted_sign = 2131231774;
    public static final int ic_upsell_crown = 2131231780;
    public static final int info = 2131231801;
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
     * The 26 media3_ constants run without a gap from 2131231869 to 2131231894 (2131231894 minus
     * 2131231869 plus 1 is 26). Names that differ only in a trailing number, such as skip_back_10
     * and skip_back_15, are still separate ids.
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
    /**
     * The mtrl_ ids start at 2131231926, which is 32 above the last media3_ id, 2131231894. This
     * is another gap that code comparing ids must not assume away.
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
    public static final int mtrl_switch_thumb = 2131231950;
    public static final int mtrl_switch_thumb_checked = 2131231951;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231952;
    /**
     * Names built from the same words in a different order are different ids. For example,
     * mtrl_switch_thumb_checked_pressed is 2131231952 and mtrl_switch_thumb_pressed_checked is
     * 2131231955, so the word order in the name decides which drawable is loaded.
     */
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
    public static final int navigation_empty_icon = 2131231966;
    /**
     * The notification_ entries rise by 1 up to 2131231982. The next value is 2131231985, a gap of
     * 3, so this group is not one dense block either.
     */
    public static final int notification_action_background = 2131231975;
    public static final int notification_bg = 2131231976;
    public static final int notification_bg_low = 2131231977;
    public static final int notification_bg_low_normal = 2131231978;
    public static final int notification_bg_low_pressed = 2131231979;
    public static final int notification_bg_normal = 2131231980;
    public static final int notification_bg_normal_pressed = 2131231981;
    public static final int notification_icon_background = 2131231982;
    public static final int notification_oversize_large_icon_bg = 2131231985;
    public static final int notification_template_icon_bg = 2131231986;
    public static final int notification_template_icon_low_bg = 2131231987;
    public static final int notification_tile_bg = 2131231988;
    public static final int notify_panel_notification_icon_bg = 2131231989;
    public static final int overflow_menu_background = 2131232003;
    public static final int preference_list_divider_material = 2131232009;
    public static final int provision_icon = 2131232011;
    public static final int selectable_item_background_colored = 2131232059;
    public static final int selectable_item_background_opaque = 2131232060;
    /**
     * The four sentry_ ids, 2131232065 to 2131232068, are consecutive. Like every field here, each
     * is read only through its own name, with no grouping object.
     */
    public static final int sentry_edit_text_border = 2131232065;
    public static final int sentry_logo_dark = 2131232066;
    public static final int sentry_oval_button_ripple_background = 2131232067;
    public static final int sentry_user_feedback_button_logo_24 = 2131232068;
    /**
     * test_level_drawable is an ordinary constant like the others, at 2131232086, and nothing in
     * this class treats it differently.
     */
    public static final int test_level_drawable = 2131232086;
    public static final int tooltip_frame_dark = 2131232088;
    public static final int tooltip_frame_light = 2131232089;
    /**
     * This is the highest value, 2131232096. The span from the first id, 2131230844, is 1252, yet
     * the class holds 273 fields, so most numbers in that range have no field here. All values
     * stay below Integer.MAX_VALUE, 2147483647, so they are positive ints, and sorting or
     * comparing them as ints keeps the name order.
     */
    public static final int warning = 2131232096;
}
