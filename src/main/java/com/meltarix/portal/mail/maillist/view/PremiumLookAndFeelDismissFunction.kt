package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Adapts the view model's dismissal handler to a no-argument callback.
 */
class PremiumLookAndFeelDismissFunction(
    private val receiver: MailListFragmentViewModel
) : () -> Unit {

    // Hides the premium dialog and runs the dismissal handling in the background
    override fun invoke() {
        receiver._showPremiumLookAndFeelDialog.value = false
        receiver.viewModelScope.launch(receiver.backgroundDispatcher) {
            receiver.onPremiumFeatureDialogDismissed()
        }
    }
}
