/*
 * Campaign and variant pair for tracking; Builder collects both in mutable fields and build
 * rejects either if null or empty.
 */
package com.meltarix.portal.android.inapppurchase.persistence.entities

data class TrackingInfo(
    val campaign: String,
    val variant: String
) {

    class Builder {
        var campaign: String? = null
        var variant: String? = null

        fun build(): TrackingInfo {
            // Local copies let the null checks smart-cast the mutable properties to String.
            val campaign = campaign
            if (campaign.isNullOrEmpty()) {
                throw IllegalArgumentException("Campaign can't be null or empty")
            }
            val variant = variant
            if (variant.isNullOrEmpty()) {
                throw IllegalArgumentException("Variant can't be null or empty")
            }
            return TrackingInfo(campaign, variant)
        }
    }
}
