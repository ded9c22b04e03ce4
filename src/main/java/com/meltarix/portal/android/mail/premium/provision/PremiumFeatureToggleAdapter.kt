/*
 * Declares a suspending check for whether premium look-and-feel is enabled.
 */
package com.meltarix.portal.android.mail.premium.provision

interface PremiumFeatureToggleAdapter {
    suspend fun isPremiumLookAndFeelEnabled(): Boolean
}
