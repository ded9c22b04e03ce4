/*
 * Each object fixes its list of pages, and [] indexes into that list, so positions 0 to size − 1
 * are valid.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType

/**
 * The permission pages of the onboarding wizard, in the order they are shown.
 */
sealed class OnboardingScreens(val list: List<PermissionType>) {

    /**
     * An index out of range throws IndexOutOfBoundsException, and None has no valid position.
     */
    operator fun get(position: Int): PermissionType = list[position]

    data object All : OnboardingScreens(
        listOf(
            PermissionType.SI_SMART_INBOX,
            PermissionType.SI_TRACK_AND_TRACE,
            PermissionType.SI_MANUAL,
            PermissionType.SI_INTEREST_BASED_ADS,
        ),
    )

    /**
     * This list has three pages: track and trace, manual, and interest-based ads, in the same
     * order as in All.
     */
    data object WithoutSmartInbox : OnboardingScreens(All.list - PermissionType.SI_SMART_INBOX)

    data object None : OnboardingScreens(emptyList())
}
