/*
 * Holds the integer ids of string resources as static int fields, one per string. These ids are
 * what Android APIs such as Context.getString and Resources.getString take to look up the text for
 * the current configuration. The values rise in the same order as the alphabetically sorted field
 * names, with gaps between groups. All fields but two are compile-time constants; the two set in
 * the static block are read at run time instead.
 */
package com.meltarix.portal.android.unifiedpreview;

/**
 * Only static fields, no methods. The class is initialized on first access to one of the two
 * non-constant fields, since reading a compile-time constant does not trigger class
 * initialization.
 */
public final class R$string {
    /**
     * The first 27 fields form an unbroken run from 2131951630 to 2131951656, each one above the
     * last: 2131951656 − 2131951630 gives 26 steps for 27 fields.
     */
    public static final int abc_action_bar_home_description = 2131951630;
    /**
     * Every constant with an initializer here is inlined into the classes that use it. A changed
     * value does not reach code already compiled against the old one until that code is
     * recompiled.
     */
    public static final int abc_action_bar_up_description = 2131951631;
    public static final int abc_action_menu_overflow_description = 2131951632;
    public static final int abc_action_mode_done = 2131951633;
    public static final int abc_activity_chooser_view_see_all = 2131951634;
    public static final int abc_activitychooserview_choose_application = 2131951635;
    public static final int abc_capital_off = 2131951636;
    public static final int abc_capital_on = 2131951637;
    public static final int abc_menu_alt_shortcut_label = 2131951638;
    public static final int abc_menu_ctrl_shortcut_label = 2131951639;
    public static final int abc_menu_delete_shortcut_label = 2131951640;
    public static final int abc_menu_enter_shortcut_label = 2131951641;
    public static final int abc_menu_function_shortcut_label = 2131951642;
    public static final int abc_menu_meta_shortcut_label = 2131951643;
    public static final int abc_menu_shift_shortcut_label = 2131951644;
    public static final int abc_menu_space_shortcut_label = 2131951645;
    public static final int abc_menu_sym_shortcut_label = 2131951646;
    public static final int abc_prepend_shortcut_label = 2131951647;
    public static final int abc_search_hint = 2131951648;
    public static final int abc_searchview_description_clear = 2131951649;
    public static final int abc_searchview_description_query = 2131951650;
    public static final int abc_searchview_description_search = 2131951651;
    public static final int abc_searchview_description_submit = 2131951652;
    public static final int abc_searchview_description_voice = 2131951653;
    public static final int abc_shareactionprovider_share_with = 2131951654;
    public static final int abc_shareactionprovider_share_with_application = 2131951655;
    public static final int abc_toolbar_collapse_description = 2131951656;
    /**
     * After 2131951656 the sequence jumps to 2131951789. An id therefore cannot be derived by
     * adding an offset to an earlier one across such a gap.
     */
    public static final int androidx_compose_foundation_autofill = 2131951789;
    public static final int androidx_compose_ui_autofill = 2131951790;
    /**
     * Seven consecutive ids, 2131951888 to 2131951894, belong to the call_notification_ fields.
     */
    public static final int call_notification_answer_action = 2131951888;
    public static final int call_notification_answer_video_action = 2131951889;
    public static final int call_notification_decline_action = 2131951890;
    public static final int call_notification_hang_up_action = 2131951891;
    public static final int call_notification_incoming_text = 2131951892;
    public static final int call_notification_ongoing_text = 2131951893;
    public static final int call_notification_screening_text = 2131951894;
    public static final int close_drawer = 2131951963;
    public static final int close_sheet = 2131951964;
    /**
     * default_error_message and default_popup_window_title differ by 4 (2131952810 − 2131952806),
     * so even names sorted next to each other need not have adjacent ids.
     */
    public static final int default_error_message = 2131952806;
    public static final int default_popup_window_title = 2131952810;
    public static final int dropdown_menu = 2131952859;
    public static final int in_progress = 2131953118;
    public static final int indeterminate = 2131953119;
    /**
     * The m3c_ fields take one unbroken block of 71 ids, 2131953188 to 2131953258, the longest run
     * in the class.
     */
    public static final int m3c_bottom_sheet_collapse_description = 2131953188;
    public static final int m3c_bottom_sheet_dismiss_description = 2131953189;
    public static final int m3c_bottom_sheet_drag_handle_description = 2131953190;
    public static final int m3c_bottom_sheet_expand_description = 2131953191;
    public static final int m3c_bottom_sheet_pane_title = 2131953192;
    public static final int m3c_button_group_more_options = 2131953193;
    public static final int m3c_date_input_headline = 2131953194;
    public static final int m3c_date_input_headline_description = 2131953195;
    public static final int m3c_date_input_invalid_for_pattern = 2131953196;
    public static final int m3c_date_input_invalid_not_allowed = 2131953197;
    public static final int m3c_date_input_invalid_year_range = 2131953198;
    public static final int m3c_date_input_label = 2131953199;
    public static final int m3c_date_input_no_input_description = 2131953200;
    public static final int m3c_date_input_title = 2131953201;
    public static final int m3c_date_picker_headline = 2131953202;
    public static final int m3c_date_picker_headline_description = 2131953203;
    public static final int m3c_date_picker_navigate_to_year_description = 2131953204;
    public static final int m3c_date_picker_no_selection_description = 2131953205;
    public static final int m3c_date_picker_scroll_to_earlier_years = 2131953206;
    public static final int m3c_date_picker_scroll_to_later_years = 2131953207;
    public static final int m3c_date_picker_switch_to_calendar_mode = 2131953208;
    public static final int m3c_date_picker_switch_to_day_selection = 2131953209;
    public static final int m3c_date_picker_switch_to_input_mode = 2131953210;
    public static final int m3c_date_picker_switch_to_next_month = 2131953211;
    public static final int m3c_date_picker_switch_to_previous_month = 2131953212;
    public static final int m3c_date_picker_switch_to_year_selection = 2131953213;
    public static final int m3c_date_picker_title = 2131953214;
    public static final int m3c_date_picker_today_description = 2131953215;
    public static final int m3c_date_picker_year_picker_pane_title = 2131953216;
    public static final int m3c_date_range_input_invalid_range_input = 2131953217;
    public static final int m3c_date_range_input_title = 2131953218;
    public static final int m3c_date_range_picker_day_in_range = 2131953219;
    public static final int m3c_date_range_picker_end_headline = 2131953220;
    public static final int m3c_date_range_picker_scroll_to_next_month = 2131953221;
    public static final int m3c_date_range_picker_scroll_to_previous_month = 2131953222;
    public static final int m3c_date_range_picker_start_headline = 2131953223;
    public static final int m3c_date_range_picker_title = 2131953224;
    public static final int m3c_dialog = 2131953225;
    public static final int m3c_dropdown_menu_collapsed = 2131953226;
    public static final int m3c_dropdown_menu_expanded = 2131953227;
    public static final int m3c_dropdown_menu_toggle = 2131953228;
    public static final int m3c_floating_toolbar_collapse = 2131953229;
    public static final int m3c_floating_toolbar_expand = 2131953230;
    public static final int m3c_floating_toolbar_more_options = 2131953231;
    public static final int m3c_search_bar_search = 2131953232;
    public static final int m3c_snackbar_dismiss = 2131953233;
    public static final int m3c_snackbar_pane_title = 2131953234;
    public static final int m3c_suggestions_available = 2131953235;
    public static final int m3c_time_input_dialog_title = 2131953236;
    public static final int m3c_time_picker_am = 2131953237;
    public static final int m3c_time_picker_dialog_title = 2131953238;
    public static final int m3c_time_picker_hour = 2131953239;
    public static final int m3c_time_picker_hour_24h_suffix = 2131953240;
    public static final int m3c_time_picker_hour_error = 2131953241;
    public static final int m3c_time_picker_hour_error_24h = 2131953242;
    public static final int m3c_time_picker_hour_selection = 2131953243;
    public static final int m3c_time_picker_hour_suffix = 2131953244;
    public static final int m3c_time_picker_hour_text_field = 2131953245;
    public static final int m3c_time_picker_minute = 2131953246;
    public static final int m3c_time_picker_minute_error = 2131953247;
    public static final int m3c_time_picker_minute_selection = 2131953248;
    public static final int m3c_time_picker_minute_suffix = 2131953249;
    public static final int m3c_time_picker_minute_text_field = 2131953250;
    public static final int m3c_time_picker_period_toggle_description = 2131953251;
    public static final int m3c_time_picker_pm = 2131953252;
    public static final int m3c_time_picker_toggle_keyboard = 2131953253;
    public static final int m3c_time_picker_toggle_touch = 2131953254;
    public static final int m3c_tooltip_long_press_label = 2131953255;
    public static final int m3c_tooltip_pane_description = 2131953256;
    public static final int m3c_wide_navigation_rail_close_rail = 2131953257;
    public static final int m3c_wide_navigation_rail_pane_title = 2131953258;
    /**
     * After the m3c_ block the ids resume at 2131953543 and keep rising in step with the sorted
     * field names.
     */
    public static final int navigation_menu = 2131953543;
    public static final int not_selected = 2131953560;
    public static final int nova_appbar_ic_overflow_description = 2131953568;
    public static final int range_end = 2131953667;
    public static final int range_start = 2131953668;
    public static final int search_menu_title = 2131953694;
    public static final int selected = 2131953710;
    public static final int snackbar_pane_title = 2131953886;
    /**
     * state_empty, state_off and state_on sit on three adjacent ids, 2131953910 to 2131953912.
     */
    public static final int state_empty = 2131953910;
    public static final int state_off = 2131953911;
    public static final int state_on = 2131953912;
    public static final int status_bar_notification_info_overflow = 2131953914;
    public static final int switch_role = 2131953921;
    public static final int tab = 2131953928;
    public static final int template_percent = 2131953930;
    public static final int today = 2131953950;
    public static final int tooltip_description = 2131953952;
    public static final int tooltip_label = 2131953953;
    /**
     * Declared without a value, this blank final gets 2131953981 in the static block, so it is not
     * a constant variable. Readers load it at run time instead of inlining it, and it cannot be
     * used as a switch case label or an annotation value.
     */
    public static final int unified_preview_no_app_found;
    /**
     * This constant, 2131953982, lies between the two block-assigned ids, so the three
     * unified_preview_ fields form the run 2131953981 to 2131953983. Of the three, only this one
     * is inlined into calling code.
     */
    public static final int unified_preview_password_required = 2131953982;
    /**
     * Like unified_preview_no_app_found, this is a blank final that the static block must assign
     * exactly once; compilation fails if it is left unassigned there.
     */
    public static final int unified_preview_unsupported_file_type;

    static {
        // Runs once, when the class is initialized. Both assignments must stay in this block
        // because a blank static final can be set only in a static initializer.
        unified_preview_no_app_found = 2131953981;
        unified_preview_unsupported_file_type = 2131953983;
    }
}
