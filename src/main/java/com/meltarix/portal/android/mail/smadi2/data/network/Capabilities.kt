/*
 * Maps each capability constant to the string in its value, grouped by the comments into consent,
 * ad type, feature blocking and cloud entries.
 */
package com.meltarix.portal.android.mail.smadi2.data.network

/**
 * Every value differs from its constant's name, at least in case, so matching a received string
 * must use value rather than name or valueOf.
 */
enum class Capabilities(val value: String) {
    // Consent
    GOOGLE_PIBA("google_piba"),
    CRITEO_PIBA("criteo_piba"),
    CRITEO_PREBIDDING_PIBA("criteo_piba_prebidding"),
    LEADGEN("upp_iba"),
    PGA("pga_iba"),
    PREMIUM("iapep_iba"),

    // Adtype
    ONE_INBOX("oneinbox"),
    ADITION_BANNER("adition_banners"),
    GOOGLE_BANNER("google_banners"),
    CRITEO_BANNER("criteo_banners"),

    // Feature Blocking
    AUTO_UPLOAD_ACTIVE("photobackup_active"),
    AUTO_UPLOAD_INACTIVE("photobackup_inactive"),
    ONEINBOX_ACTIVE("oneinbox_active"),
    ONEINBOX_INACTIVE("oneinbox_inactive"),
    NOTIFICATION_ACTIVE("notification_active"),
    NOTIFICATION_INACTIVE("notification_inactive"),

    // Cloud Capabilities
    POSTAVISE_UNKNOWN("postavise_unknown"),
    POSTAVISE_REQUESTED("postavise_tan-requested"),
    POSTAVISE_VERIFIED("postavise_tan-verified"),
    POSTAVISE_DEPROVISIONED("postavise_deprovisioned"),
}
