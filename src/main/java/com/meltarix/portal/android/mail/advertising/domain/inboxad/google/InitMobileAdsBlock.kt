/*
 * Wraps the helper's one-time SDK initialization as a suspending callable block.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

internal class InitMobileAdsBlock(private val helper: GoogleInboxAdLoaderHelper) {
    suspend operator fun invoke() = helper.ensureMobileAdsInitialized()
}
