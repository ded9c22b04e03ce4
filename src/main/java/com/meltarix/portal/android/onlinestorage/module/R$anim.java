/*
 * Maps animation resource names to int IDs that code passes to Android loaders such as
 * AnimationUtils.loadAnimation. Every value here starts with 0x7f01 and values rise in declaration
 * order. The three fields set in the static block fill a hole in that sequence: 0x7f010019 to
 * 0x7f01001b lie between btn_radio_to_on_mtrl_ring_outer_path_animation at 0x7f010018 and
 * design_bottom_sheet_slide_in at 0x7f01001d. Callers name the top-level class as R$anim, not as a
 * nested R.anim.
 */
package com.meltarix.portal.android.onlinestorage.module;

public final class R$anim {
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    /**
     * The sequence skips 0x7f01000c here, and later skips 0x7f01001c, 0x7f010021, 0x7f010022,
     * 0x7f010024 and 0x7f010025, so an ID cannot be worked out from a field's position; look it up
     * by name.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000d;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000e;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01000f;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010010;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010011;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010012;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010013;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010014;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010015;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010016;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010017;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010018;
    /**
     * Blank final: Java requires each of these three to be assigned exactly once in the static
     * block below, or the class fails to compile.
     */
    public static final int cloud_shake;
    public static final int cloud_slide_in_bottom;
    public static final int cloud_slide_out_bottom;
    public static final int design_bottom_sheet_slide_in = 0x7f01001d;
    public static final int design_bottom_sheet_slide_out = 0x7f01001e;
    public static final int design_snackbar_in = 0x7f01001f;
    public static final int design_snackbar_out = 0x7f010020;
    public static final int fragment_fast_out_extra_slow_in = 0x7f010023;
    public static final int linear_indeterminate_line1_head_interpolator = 0x7f010026;
    public static final int linear_indeterminate_line1_tail_interpolator = 0x7f010027;
    public static final int linear_indeterminate_line2_head_interpolator = 0x7f010028;
    public static final int linear_indeterminate_line2_tail_interpolator = 0x7f010029;
    public static final int m3_bottom_sheet_slide_in = 0x7f01002a;
    public static final int m3_bottom_sheet_slide_out = 0x7f01002b;
    public static final int m3_motion_fade_enter = 0x7f01002c;
    public static final int m3_motion_fade_exit = 0x7f01002d;
    public static final int m3_side_sheet_enter_from_left = 0x7f01002e;
    public static final int m3_side_sheet_enter_from_right = 0x7f01002f;
    public static final int m3_side_sheet_exit_to_left = 0x7f010030;
    public static final int m3_side_sheet_exit_to_right = 0x7f010031;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010032;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010033;
    public static final int mtrl_card_lowers_interpolator = 0x7f010034;

    // Assigned here so they are not compile-time constants.
    static {
        // These are not constant expressions, so a class that reads cloud_shake loads R$anim and
        // reads the field at run time instead of copying 0x7f010019 into its own bytecode; such a
        // field also cannot serve as a switch case label.
        cloud_shake = 0x7f010019;
        cloud_slide_in_bottom = 0x7f01001a;
        cloud_slide_out_bottom = 0x7f01001b;
    }
}
