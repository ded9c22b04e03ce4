/*
 * Maps array resource names to int IDs read through Resources getters such as getStringArray or
 * obtainTypedArray. Values carry the 0x7f03 prefix and rise in declaration order, skipping
 * 0x7f030000 to 0x7f030004, 0x7f030006 and 0x7f03000d to 0x7f03000f.
 */
package com.meltarix.portal.android.onlinestorage.module;

public final class R$array {
    public static final int assume_strong_biometrics_models = 0x7f030005;
    public static final int cast_expanded_controller_default_control_buttons = 0x7f030007;
    public static final int cast_mini_controller_default_control_buttons = 0x7f030008;
    public static final int cloud_autoupload_network_keys = 0x7f030009;
    public static final int cloud_autoupload_network_strings = 0x7f03000a;
    public static final int cloud_theme_setting_keys;
    public static final int cloud_theme_setting_values;
    public static final int crypto_fingerprint_fallback_prefixes = 0x7f030010;
    public static final int crypto_fingerprint_fallback_vendors = 0x7f030011;
    public static final int delay_showing_prompt_models = 0x7f030012;
    public static final int hide_fingerprint_instantly_prefixes = 0x7f030013;

    // Assigned here so they are not compile-time constants.
    static {
        // The pair takes 0x7f03000b and 0x7f03000c, between the autoupload and crypto entries.
        cloud_theme_setting_keys = 0x7f03000b;
        cloud_theme_setting_values = 0x7f03000c;
    }
}
