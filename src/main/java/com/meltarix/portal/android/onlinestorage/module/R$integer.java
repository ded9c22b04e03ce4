/*
 * Maps integer resource names to int IDs with the 0x7f0b prefix. Each field is only a handle: the
 * integer a layout or animation uses comes from Resources.getInteger(id). For instance,
 * mtrl_view_gone holds the ID 0x7f0b0052, not the integer stored under it. Values rise in
 * declaration order; 0x7f0b0006 and 0x7f0b000c are skipped, and from 0x7f0b000d to 0x7f0b0058 the
 * IDs are consecutive.
 */
package com.meltarix.portal.android.onlinestorage.module;

public final class R$integer {
    /**
     * abc_config_activityDefaultDur names a duration resource, but the field itself is an ID; pass
     * it to getInteger before using the result as milliseconds.
     */
    public static final int abc_config_activityDefaultDur = 0x7f0b0000;
    public static final int abc_config_activityShortDur = 0x7f0b0001;
    public static final int app_bar_elevation_anim_duration = 0x7f0b0002;
    public static final int bottom_sheet_slide_duration = 0x7f0b0003;
    public static final int cancel_button_image_alpha = 0x7f0b0004;
    public static final int cast_libraries_material_featurehighlight_pulse_base_alpha = 0x7f0b0005;
    /**
     * cloud_grid_span and cloud_grid_span_photos get 0x7f0b0007 and 0x7f0b0008 in the static
     * block; 0x7f0b0006 just before them belongs to no field here.
     */
    public static final int cloud_grid_span;
    public static final int cloud_grid_span_photos;
    /**
     * Unlike its neighbours, cloud_match_parent is a compile-time constant. Its 0x7f0b0009 is
     * copied into any class that reads it when that class is compiled, so changing it here means
     * recompiling those classes.
     */
    public static final int cloud_match_parent = 0x7f0b0009;
    /**
     * Another blank final; the static block assigns it 0x7f0b000a, which falls between
     * cloud_match_parent and config_tooltipAnimTime.
     */
    public static final int cloud_navigation_drawer_logo_text_style;
    public static final int config_tooltipAnimTime = 0x7f0b000b;
    /**
     * 0x7f0b000c is skipped just before this entry; from here to the end each ID follows the
     * previous one by exactly one.
     */
    public static final int design_snackbar_text_max_lines = 0x7f0b000d;
    public static final int design_tab_indicator_anim_duration_ms = 0x7f0b000e;
    public static final int exo_media_button_opacity_percentage_disabled = 0x7f0b000f;
    public static final int exo_media_button_opacity_percentage_enabled = 0x7f0b0010;
    public static final int google_play_services_version = 0x7f0b0011;
    public static final int hide_password_duration = 0x7f0b0012;
    public static final int m3_badge_max_number = 0x7f0b0013;
    public static final int m3_btn_anim_delay_ms = 0x7f0b0014;
    public static final int m3_btn_anim_duration_ms = 0x7f0b0015;
    public static final int m3_card_anim_delay_ms = 0x7f0b0016;
    public static final int m3_card_anim_duration_ms = 0x7f0b0017;
    public static final int m3_chip_anim_duration = 0x7f0b0018;
    /**
     * The m3_sys_motion_duration entries form a run of sixteen consecutive IDs, 0x7f0b0019 to
     * 0x7f0b0028, in the order extra_long, long, medium, short, each numbered 1 to 4.
     */
    public static final int m3_sys_motion_duration_extra_long1 = 0x7f0b0019;
    public static final int m3_sys_motion_duration_extra_long2 = 0x7f0b001a;
    public static final int m3_sys_motion_duration_extra_long3 = 0x7f0b001b;
    public static final int m3_sys_motion_duration_extra_long4 = 0x7f0b001c;
    public static final int m3_sys_motion_duration_long1 = 0x7f0b001d;
    public static final int m3_sys_motion_duration_long2 = 0x7f0b001e;
    public static final int m3_sys_motion_duration_long3 = 0x7f0b001f;
    public static final int m3_sys_motion_duration_long4 = 0x7f0b0020;
    public static final int m3_sys_motion_duration_medium1 = 0x7f0b0021;
    public static final int m3_sys_motion_duration_medium2 = 0x7f0b0022;
    public static final int m3_sys_motion_duration_medium3 = 0x7f0b0023;
    public static final int m3_sys_motion_duration_medium4 = 0x7f0b0024;
    public static final int m3_sys_motion_duration_short1 = 0x7f0b0025;
    public static final int m3_sys_motion_duration_short2 = 0x7f0b0026;
    public static final int m3_sys_motion_duration_short3 = 0x7f0b0027;
    public static final int m3_sys_motion_duration_short4 = 0x7f0b0028;
    public static final int m3_sys_motion_path = 0x7f0b0029;
    public static final int m3_sys_shape_corner_extra_extra_large_corner_family = 0x7f0b002a;
    public static final int m3_sys_shape_corner_extra_large_corner_family = 0x7f0b002b;
    public static final int m3_sys_shape_corner_extra_large_increased_corner_family = 0x7f0b002c;
    public static final int m3_sys_shape_corner_extra_small_corner_family = 0x7f0b002d;
    public static final int m3_sys_shape_corner_full_corner_family = 0x7f0b002e;
    public static final int m3_sys_shape_corner_large_corner_family = 0x7f0b002f;
    public static final int m3_sys_shape_corner_large_increased_corner_family = 0x7f0b0030;
    public static final int m3_sys_shape_corner_medium_corner_family = 0x7f0b0031;
    public static final int m3_sys_shape_corner_small_corner_family = 0x7f0b0032;
    public static final int m3c_window_layout_in_display_cutout_mode = 0x7f0b0033;
    public static final int material_motion_duration_long_1 = 0x7f0b0034;
    public static final int material_motion_duration_long_2 = 0x7f0b0035;
    public static final int material_motion_duration_medium_1 = 0x7f0b0036;
    public static final int material_motion_duration_medium_2 = 0x7f0b0037;
    public static final int material_motion_duration_short_1 = 0x7f0b0038;
    public static final int material_motion_duration_short_2 = 0x7f0b0039;
    public static final int material_motion_path = 0x7f0b003a;
    public static final int mr_cast_volume_slider_layout_animation_duration_ms = 0x7f0b003b;
    public static final int mr_controller_volume_group_list_animation_duration_ms = 0x7f0b003c;
    public static final int mr_controller_volume_group_list_fade_in_duration_ms = 0x7f0b003d;
    public static final int mr_controller_volume_group_list_fade_out_duration_ms = 0x7f0b003e;
    public static final int mr_update_routes_delay_ms = 0x7f0b003f;
    public static final int mtrl_badge_max_character_count = 0x7f0b0040;
    public static final int mtrl_btn_anim_delay_ms = 0x7f0b0041;
    public static final int mtrl_btn_anim_duration_ms = 0x7f0b0042;
    public static final int mtrl_calendar_header_orientation = 0x7f0b0043;
    public static final int mtrl_calendar_selection_text_lines = 0x7f0b0044;
    public static final int mtrl_calendar_year_selector_span = 0x7f0b0045;
    public static final int mtrl_card_anim_delay_ms = 0x7f0b0046;
    public static final int mtrl_card_anim_duration_ms = 0x7f0b0047;
    public static final int mtrl_chip_anim_duration = 0x7f0b0048;
    public static final int mtrl_switch_thumb_motion_duration = 0x7f0b0049;
    public static final int mtrl_switch_thumb_post_morphing_duration = 0x7f0b004a;
    public static final int mtrl_switch_thumb_pre_morphing_duration = 0x7f0b004b;
    public static final int mtrl_switch_thumb_pressed_duration = 0x7f0b004c;
    public static final int mtrl_switch_thumb_viewport_center_coordinate = 0x7f0b004d;
    public static final int mtrl_switch_thumb_viewport_size = 0x7f0b004e;
    public static final int mtrl_switch_track_viewport_height = 0x7f0b004f;
    public static final int mtrl_switch_track_viewport_width = 0x7f0b0050;
    public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0b0051;
    /**
     * These three are IDs like the rest; whatever integer each names is only available through
     * getInteger.
     */
    public static final int mtrl_view_gone = 0x7f0b0052;
    public static final int mtrl_view_invisible = 0x7f0b0053;
    public static final int mtrl_view_visible = 0x7f0b0054;
    public static final int preferences_detail_pane_weight = 0x7f0b0055;
    public static final int preferences_header_pane_weight = 0x7f0b0056;
    public static final int show_password_duration = 0x7f0b0057;
    /**
     * This holds the highest ID here, 0x7f0b0058. The 87 fields cover the 89 possible IDs from
     * 0x7f0b0000, the two skipped IDs accounting for the difference, and no ID repeats.
     */
    public static final int status_bar_notification_info_maxnum = 0x7f0b0058;

    // Assigned here so they are not compile-time constants.
    static {
        // Because these three are assigned here, Java rejects them as switch case labels, and a
        // class reading cloud_grid_span gets the value by loading R$integer at run time.
        cloud_grid_span = 0x7f0b0007;
        cloud_grid_span_photos = 0x7f0b0008;
        cloud_navigation_drawer_logo_text_style = 0x7f0b000a;
    }
}
