package com.meltarix.portal.mail.maillist.view

/**
 * Adapts the view model's dismissal handler to a no-argument callback.
 */
class PremiumLookAndFeelDismissFunction(
    private val receiver: MailListFragmentViewModel
) : () -> Unit {

    // Hides the premium dialog and runs the dismissal handling in the background
    override fun invoke() {
        receiver.onPremiumFeatureDialogDismissed()
    }
}
