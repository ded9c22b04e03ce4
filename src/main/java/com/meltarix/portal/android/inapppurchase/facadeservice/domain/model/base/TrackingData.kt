/*
 * Pairs a campaign name with its variant as plain strings.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base

data class TrackingData(
    val campaign: String,
    val variant: String,
)
