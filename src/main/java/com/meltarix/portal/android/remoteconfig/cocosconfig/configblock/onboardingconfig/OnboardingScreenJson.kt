/*
 * Holds one onboarding screen, each property bound by Jackson to the JSON key of the same name.
 */
package com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.onboardingconfig

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Omitted arguments take the defaults shown, such as position -1 and skippable false; description,
 * title and type have no default but accept null.
 */
data class OnboardingScreenJson(
    @JsonProperty("description") val description: String?,
    @JsonProperty("title") val title: String?,
    @JsonProperty("showTestimonials") val showTestimonials: Boolean = true,
    @JsonProperty("skippable") val skippable: Boolean = false,
    @JsonProperty("showNewBadge") val showNewBadge: Boolean = true,
    @JsonProperty("permissionName") val permissionName: String? = null,
    @JsonProperty("position") val position: Int = -1,
    @JsonProperty("type") val type: String?
)
