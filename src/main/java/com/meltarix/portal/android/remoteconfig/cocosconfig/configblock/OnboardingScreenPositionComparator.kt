/*
 * Compares two items by the position field of OnboardingScreenJson.
 */
package com.meltarix.portal.android.remoteconfig.cocosconfig.configblock

import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.onboardingconfig.OnboardingScreenJson

/** Orders onboarding screens by their position. */
class OnboardingScreenPositionComparator<T> : Comparator<T> {
    /**
     * Both arguments are cast, so any T that is not an OnboardingScreenJson throws
     * ClassCastException.
     */
    override fun compare(first: T, second: T): Int {
        return (first as OnboardingScreenJson).position.compareTo((second as OnboardingScreenJson).position)
    }
}
