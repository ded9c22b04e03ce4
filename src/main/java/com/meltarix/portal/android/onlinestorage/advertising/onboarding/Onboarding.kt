/*
 * Decides whether to show onboarding from a stored displayed flag and the onboarding dot's
 * attention indicator, and records the display so later checks fail.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessages

class Onboarding(
    private val onboardingStore: OnboardingStore,
    private val attentionMessageStore: AttentionMessageStore
) {

    fun shouldShowOnboarding(): Boolean {
        return !onboardingStore.isOnboardingDisplayed &&
            attentionMessageStore.isAttentionIndicatorDisplayed(AttentionMessages.ONBOARDING_DOT.attentionMessage.id)
    }

    /**
     * Call once onboarding is shown; the stored flag then blocks the first condition of
     * shouldShowOnboarding.
     */
    fun onOnboardingDisplayed() {
        onboardingStore.setOnboardingDisplayed(true)
    }
}
