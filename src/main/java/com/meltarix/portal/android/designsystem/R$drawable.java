/*
 * Holds int constants that identify drawable resources for this package, one compile-time constant
 * per drawable. An Android lookup such as Resources.getDrawable takes one of these values and
 * resolves it against the resources packaged with the app, so each value must match the identifier
 * the packaged drawable carries. Because these fields are constant variables, Java copies their
 * values into every class that reads them when that class is compiled, so a changed value reaches
 * callers only once they are compiled again. The names run in character order, the values rise
 * strictly with them, and no two fields share a value.
 */
package com.meltarix.portal.android.designsystem;

/**
 * Only static fields are declared, so callers read values through the class name without creating
 * an instance.
 */
public final class R$drawable {
    /**
     * The abc_ entries run without a gap from 2131230844 to 2131230922, that is 2131230922 −
     * 2131230844 + 1 = 79 fields in a row, so no free value lies inside this run.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230844;
    public static final int abc_action_bar_item_background_material = 2131230845;
    public static final int abc_btn_borderless_material = 2131230846;
    public static final int abc_btn_check_material = 2131230847;
    public static final int abc_btn_check_material_anim = 2131230848;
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
    public static final int abc_vector_test = 2131230922;
    /**
     * The btn_checkbox block covers 2131230982 to 2131230985, 60 above abc_vector_test (2131230982
     * − 2131230922); no field in this class holds the values in between.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230982;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230983;
    public static final int btn_checkbox_unchecked_mtrl = 2131230984;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230985;
    /**
     * The btn_radio block starts at 2131230991, skipping 2131230986 to 2131230990, and repeats the
     * checkbox pattern of state, transition, state, transition that the name sort produces.
     */
    public static final int btn_radio_off_mtrl = 2131230991;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230992;
    public static final int btn_radio_on_mtrl = 2131230993;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230994;
    /**
     * The six ic_call fields sit together at 2131231404 through 2131231409, each base name
     * followed directly by its _low variant because the suffix sorts right after the base.
     */
    public static final int ic_call_answer = 2131231404;
    public static final int ic_call_answer_low = 2131231405;
    public static final int ic_call_answer_video = 2131231406;
    public static final int ic_call_answer_video_low = 2131231407;
    public static final int ic_call_decline = 2131231408;
    public static final int ic_call_decline_low = 2131231409;
    /**
     * ic_trusted_sign stands alone at 2131231774, with no neighbouring value held by another field
     * here.
     */
    public static final int ic_trusted_sign = 2131231774;
    /**
     * The notification_ fields run from 2131231975 to 2131231982 and resume at 2131231985; no
     * field here holds 2131231983 or 2131231984.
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
    /**
     * notify_panel_notification_icon_bg takes the next value after notification_tile_bg,
     * 2131231989, since at the sixth letter y sorts after i.
     */
    public static final int notify_panel_notification_icon_bg = 2131231989;
    /**
     * test_level_drawable at 2131232086 and the tooltip pair at 2131232088 and 2131232089 leave
     * 2131232087 without a field.
     */
    public static final int test_level_drawable = 2131232086;
    public static final int tooltip_frame_dark = 2131232088;
    /**
     * tooltip_frame_light holds the highest value in the class; it follows the dark variant
     * because d sorts before l.
     */
    public static final int tooltip_frame_light = 2131232089;
}
