/*
 * Carries brand, platform, template version, campaign, language and targeting details as plain
 * values with no behavior.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base

data class DebugInfo(
    val brand: String,
    val platform: String,
    val templateVersion: String,
    val campaignId: Long,
    val campaignUrl: String,
    val language: String,
    val targetingId: Int,
)
