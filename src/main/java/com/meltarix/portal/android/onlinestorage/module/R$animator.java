/*
 * Maps animator resource names to int IDs for loaders such as AnimatorInflater.loadAnimator or
 * AnimatorInflater.loadStateListAnimator, depending on the resource. All values share the 0x7f02
 * prefix and run without a gap from 0x7f020000 to 0x7f02002b in declaration order. The two fields
 * set in the static block take 0x7f020002 and 0x7f020003, between the chevron entries and
 * design_appbar_state_list_animator.
 */
package com.meltarix.portal.android.onlinestorage.module;

public final class R$animator {
    public static final int chevron_checked_unchecked = 0x7f020000;
    public static final int chevron_unchecked_checked = 0x7f020001;
    /**
     * Left unassigned in its declaration. Reading it from another class first runs the static
     * block, so callers see 0x7f020002 and never the default 0.
     */
    public static final int cloud_timeline_scrollbar_animator_custom_grab;
    public static final int cloud_timeline_scrollbar_animator_custom_release;
    public static final int design_appbar_state_list_animator = 0x7f020004;
    public static final int design_fab_hide_motion_spec = 0x7f020005;
    public static final int design_fab_show_motion_spec = 0x7f020006;
    public static final int fastscroll__default_hide = 0x7f020007;
    public static final int fastscroll__default_show = 0x7f020008;
    public static final int fragment_close_enter = 0x7f020009;
    public static final int fragment_close_exit = 0x7f02000a;
    public static final int fragment_fade_enter = 0x7f02000b;
    public static final int fragment_fade_exit = 0x7f02000c;
    public static final int fragment_open_enter = 0x7f02000d;
    public static final int fragment_open_exit = 0x7f02000e;
    public static final int m3_appbar_state_list_animator = 0x7f02000f;
    public static final int m3_btn_elevated_btn_state_list_anim = 0x7f020010;
    public static final int m3_btn_state_list_anim = 0x7f020011;
    public static final int m3_card_elevated_state_list_anim = 0x7f020012;
    public static final int m3_card_state_list_anim = 0x7f020013;
    public static final int m3_chip_state_list_anim = 0x7f020014;
    public static final int m3_elevated_chip_state_list_anim = 0x7f020015;
    public static final int m3_extended_fab_change_size_collapse_motion_spec = 0x7f020016;
    public static final int m3_extended_fab_change_size_expand_motion_spec = 0x7f020017;
    public static final int m3_extended_fab_hide_motion_spec = 0x7f020018;
    public static final int m3_extended_fab_show_motion_spec = 0x7f020019;
    public static final int m3_extended_fab_state_list_animator = 0x7f02001a;
    public static final int m3_fab_state_list_animator = 0x7f02001b;
    public static final int m3_split_button_chevron_overshoot_interpolator = 0x7f02001c;
    public static final int m3_split_button_chevron_reverse_rotation = 0x7f02001d;
    public static final int m3_split_button_chevron_rotation = 0x7f02001e;
    public static final int mtrl_btn_state_list_anim = 0x7f02001f;
    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020020;
    public static final int mtrl_card_state_list_anim = 0x7f020021;
    public static final int mtrl_chip_state_list_anim = 0x7f020022;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020023;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020024;
    public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020025;
    public static final int mtrl_extended_fab_show_motion_spec = 0x7f020026;
    public static final int mtrl_extended_fab_state_list_animator = 0x7f020027;
    public static final int mtrl_fab_hide_motion_spec = 0x7f020028;
    public static final int mtrl_fab_show_motion_spec = 0x7f020029;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f02002a;
    /**
     * This is the highest animator ID here; the 44 fields cover 0x7f020000 through 0x7f02002b with
     * one value each, so no two names share an ID.
     */
    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f02002b;

    // Assigned here so they are not compile-time constants.
    static {
        // Because these are not constants, a case label or an annotation element that needs a
        // constant cannot use cloud_timeline_scrollbar_animator_custom_grab. Callers compiled
        // against this class read the value here at run time, so changing it takes effect without
        // recompiling them.
        cloud_timeline_scrollbar_animator_custom_grab = 0x7f020002;
        cloud_timeline_scrollbar_animator_custom_release = 0x7f020003;
    }
}
