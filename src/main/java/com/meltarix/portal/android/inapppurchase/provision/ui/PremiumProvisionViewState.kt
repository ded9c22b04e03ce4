/*
 * Immutable snapshot of what the provision screen renders; the reducer derives each new one with
 * copy.
 */
package com.meltarix.portal.android.inapppurchase.provision.ui

import com.meltarix.portal.android.inapppurchase.provision.domain.BenefitCheckmark

data class PremiumProvisionViewState(
    val progressPercentage: Int = 0,
    val blockingTime: Int = 12,
    val remainingSec: Int = 12,
    val buttonEnabled: Boolean = false,
    val latestCheckedIndex: Int = -1,
    val brandName: String,
    val benefitsCheckedList: List<BenefitCheckmark>
) {
    fun shouldPlayAnimation(): Boolean {
        // True only in the first two seconds of the countdown. With blockingTime 12, remainingSec
        // 11 gives 1 < 2, so true; at 10 it gives 2, so false.
        return (blockingTime - remainingSec) < ANIMATION_DURATION_SECONDS
    }

    companion object {
        const val ANIMATION_DURATION_SECONDS = 2
    }
}
