/*
 * Holds optional tracking fields, all null by default, with hand-written hashCode and toString
 * that include a content position slot that is always null.
 */
package com.meltarix.portal.android.inapppurchase.tracking

/**
 * Extended tracking data.
 */
data class ExtendedTrackingInfo(
    val mediaCode: String? = null,
    val campaign: String? = null,
    val variant: String? = null,
    val totalPages: Int? = null,
    val selectedPage: Int? = null,
    val uiVariant: String? = null,
    val errorType: String? = null,
) {
    /**
     * Uses the usual multiply-by-31 scheme with null counting as 0, and 961 (31 squared) steps
     * over the null slot; all fields null gives 0.
     */
    override fun hashCode(): Int {
        var result = mediaCode?.hashCode() ?: 0
        result = result * 31 + (campaign?.hashCode() ?: 0)
        result = result * 31 + (variant?.hashCode() ?: 0)
        result = result * 31 + (totalPages?.hashCode() ?: 0)
        result = result * 31 + (selectedPage?.hashCode() ?: 0)
        // the always-null content position contributes 0 here
        result = result * 961 + (uiVariant?.hashCode() ?: 0)
        result = result * 31 + (errorType?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints contentPosition=null between selectedPage and uiVariant, the same place the hash
     * skips.
     */
    override fun toString(): String =
        "ExtendedTrackingInfo(mediaCode=$mediaCode, campaign=$campaign, variant=$variant, " +
            "totalPages=$totalPages, selectedPage=$selectedPage, contentPosition=null, " +
            "uiVariant=$uiVariant, errorType=$errorType)"
}
