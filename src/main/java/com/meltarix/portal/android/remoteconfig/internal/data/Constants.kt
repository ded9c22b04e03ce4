/*
 * Holds the string keys that name remote config sections and the fields inside them, such as the
 * ad-free flag and the show-ads switch.
 */
package com.meltarix.portal.android.remoteconfig.internal.data

internal object Constants {

    const val CONTRACT = "contract"
    const val CONTRACT_FIELD_AD_FREE = "adFree"
    const val ADS = "adsConfig"
    const val ADS_FIELD_SHOW_ADS = "showAds"

    const val SAMPLE = "Sample"
    const val SAMPLE_FIELD_FEATURE_A_ENABLED = "Feature-A-Enabled"
    const val SAMPLE_FIELD_KEY_B = "key-b"
    /**
     * SAMPLE and SAMPLE2 differ only by letter case, and each has its own spelling of the
     * feature-A field.
     */
    const val SAMPLE2 = "sample"
    const val SAMPLE2_FIELD_BRAND_NAME = "brandName"
    const val SAMPLE2_FIELD_FEATURE_A_ENABLED = "featureAEnabled"
}
