/*
 * Holds int IDs for XML resources that Android code passes to APIs such as Resources.getXml.
 * Because the fields are static final constants, readers receive them as compile-time values.
 */
package com.meltarix.portal.android.onlinestorage.module;

public final class R$xml {
    public static final int cloud_about_screen_preferences = 0x7f170007;
    public static final int cloud_fileprovider_paths = 0x7f170008;
    public static final int com_android_billingclient_phenotype = 0x7f170009;
    /**
     * These IDs share the 0x7f17 prefix but leave gaps, for example between 0x7f170009 and
     * 0x7f17000f.
     */
    public static final int image_share_filepaths = 0x7f17000f;
    public static final int m3_button_group_child_size_change = 0x7f170012;
    public static final int m3_split_button_inner_corner_size_state_list = 0x7f170013;
    public static final int m3expressive_button_shape_state_list = 0x7f170014;
    public static final int m3expressive_connected_buttons_inner_corner_size_state_list = 0x7f170015;
}
