/*
 * Marks the premium look-and-feel dialog as shown once it is dismissed.
 */
package com.meltarix.portal.mail.maillist.view

internal suspend fun MailListFragmentViewModel.onPremiumFeatureDialogDismissed() {
    premiumLookAndFeelDialogRepository.setPremiumLookAndFeelDialogShown()
}
