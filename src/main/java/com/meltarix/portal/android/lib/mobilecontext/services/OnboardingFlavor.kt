package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator

/**
 * The onboarding variant that the mobile context assigns to an account. A value this app does
 * not know reads as [UNKNOWN].
 */
enum class OnboardingFlavor {
    UNKNOWN,
    GMXDETOPMAX30L;

    companion object {
        @JsonCreator
        @JvmStatic
        fun fromValue(value: String?): OnboardingFlavor = entries.firstOrNull { it.name == value } ?: UNKNOWN
    }
}
