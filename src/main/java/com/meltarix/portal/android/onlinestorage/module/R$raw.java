/*
 * Maps each raw resource name to an int resource ID that Android APIs such as
 * Resources.openRawResource take to open that file's bytes. Every member is a static final int
 * constant, so the Java compiler inlines the values into any code that reads them. Nothing in the
 * class runs or keeps state.
 */
package com.meltarix.portal.android.onlinestorage.module;

/**
 * The class is final and declares no instance fields or methods, so it serves only as a namespace
 * for the constants.
 */
public final class R$raw {
    /**
     * Every ID in this class shares the upper bits 0x7f12 and differs in the low 16 bits, so no
     * two names map to the same value.
     */
    public static final int asl_20_full = 0x7f120002;
    public static final int asl_20_summary = 0x7f120003;
    /**
     * IDs rise in order but are not contiguous: asl_20_summary is 0x7f120003 while bsd2_full is
     * 0x7f120005. Code must not step from one ID to the next by adding one.
     */
    public static final int bsd2_full = 0x7f120005;
    public static final int bsd2_summary = 0x7f120006;
    public static final int bsd3_full = 0x7f120007;
    public static final int bsd3_summary = 0x7f120008;
    public static final int ccand_30_full = 0x7f12000e;
    public static final int ccand_30_summary = 0x7f12000f;
    public static final int ccby_30_full = 0x7f120010;
    public static final int ccby_30_summary = 0x7f120011;
    public static final int ccbysa_30_full = 0x7f120012;
    public static final int ccbysa_30_summary = 0x7f120013;
    /**
     * The cloud_empty_state entries run without a gap from 0x7f120014 to 0x7f120020, giving 13
     * values for the 13 names in this block.
     */
    public static final int cloud_empty_state_cloudcore_folder_resource = 0x7f120014;
    public static final int cloud_empty_state_expired_share = 0x7f120015;
    public static final int cloud_empty_state_folder = 0x7f120016;
    public static final int cloud_empty_state_folder_loading = 0x7f120017;
    public static final int cloud_empty_state_folder_rebranding = 0x7f120018;
    public static final int cloud_empty_state_no_search_result = 0x7f120019;
    public static final int cloud_empty_state_no_search_result_rebranding = 0x7f12001a;
    public static final int cloud_empty_state_search = 0x7f12001b;
    public static final int cloud_empty_state_shares = 0x7f12001c;
    public static final int cloud_empty_state_shares_with_me = 0x7f12001d;
    public static final int cloud_empty_state_trash = 0x7f12001e;
    public static final int cloud_empty_state_trash_rebranding = 0x7f12001f;
    public static final int cloud_empty_state_warning = 0x7f120020;
    public static final int cloud_iap_success_dialog_animation = 0x7f120021;
    public static final int cloud_missing_account = 0x7f120022;
    public static final int cloud_moments_explanation = 0x7f120023;
    public static final int cloud_moments_polaroid = 0x7f120024;
    public static final int cloud_odbl_v10_full = 0x7f120025;
    public static final int cloud_odbl_v10_summary = 0x7f120026;
    public static final int cloud_used_libs = 0x7f120027;
    public static final int com_android_billingclient_heterodyne_info = 0x7f120028;
    public static final int com_android_billingclient_registration_info = 0x7f120029;
    /**
     * There is a larger jump here, from 0x7f120029 to 0x7f12003c, so no name in this class holds
     * the values in between.
     */
    public static final int epl_v10_full = 0x7f12003c;
    public static final int epl_v10_summary = 0x7f12003d;
    public static final int fallback_template = 0x7f12003e;
    public static final int firebase_common_keep = 0x7f12003f;
    public static final int gpl_20_full = 0x7f120040;
    public static final int gpl_20_summary = 0x7f120041;
    public static final int gpl_30_full = 0x7f120042;
    public static final int gpl_30_summary = 0x7f120043;
    public static final int isc_full = 0x7f120045;
    public static final int isc_summary = 0x7f120046;
    public static final int lgpl_21_full = 0x7f120048;
    public static final int lgpl_21_summary = 0x7f120049;
    public static final int lgpl_3_full = 0x7f12004a;
    public static final int lgpl_3_summary = 0x7f12004b;
    /**
     * lottie_preview at 0x7f120055 follows lgpl_3_summary at 0x7f12004b, which skips nine values.
     */
    public static final int lottie_preview = 0x7f120055;
    public static final int mit_full = 0x7f120056;
    public static final int mit_summary = 0x7f120057;
    public static final int mpl_11_full = 0x7f120058;
    public static final int mpl_11_summary = 0x7f120059;
    public static final int mpl_20_full = 0x7f12005a;
    public static final int mpl_20_summary = 0x7f12005b;
    public static final int notices = 0x7f12005d;
    public static final int nova_sample_lottie_animation = 0x7f12005e;
    public static final int nova_sample_lottie_legacy_names_animation = 0x7f12005f;
    /**
     * Values keep skipping to the end: 0x7f120060, 0x7f120061 and 0x7f120063 are unused. As a
     * result the highest ID, 0x7f120065, is larger than a count of the names would suggest.
     */
    public static final int premium_confetti_160160 = 0x7f120062;
    public static final int sil_ofl_11_full = 0x7f120064;
    public static final int sil_ofl_11_summary = 0x7f120065;
}
