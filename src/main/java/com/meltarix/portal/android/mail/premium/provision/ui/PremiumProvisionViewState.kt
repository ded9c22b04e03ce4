/*
 * Immutable screen state holding a seconds countdown, a button flag, a brand name and benefit
 * checkmarks.
 */
package com.meltarix.portal.android.mail.premium.provision.ui

data class PremiumProvisionViewState(
    val remainingSec: Int = 12,
    val buttonEnabled: Boolean = false,
    val latestCheckedIndex: Int = -1,
    val brandName: String,
    val benefitsCheckedList: List<BenefitCheckmark>,
) {
    fun shouldPlayAnimation(blockingTime: Int): Boolean {
        // Elapsed seconds must stay under two: blockingTime 12 with remainingSec 11 gives 1, so
        // true; with remainingSec 10 it gives 2, so false.
        return blockingTime - remainingSec < ANIMATION_DURATION_SECONDS
    }

    companion object {
        const val ANIMATION_DURATION_SECONDS = 2
    }
}
