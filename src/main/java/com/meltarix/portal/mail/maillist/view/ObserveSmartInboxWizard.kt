/*
 * Starts the onboarding activity from mailListModuleAdapter for each smartInboxWizardFlow value.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.collectLatest

internal suspend fun MailListFragment.observeSmartInboxWizard() {
    viewModel.smartInboxWizardFlow.collectLatest {
        startActivity(mailListModuleAdapter.getOnboardingIntent(requireContext(), it))
    }
}
