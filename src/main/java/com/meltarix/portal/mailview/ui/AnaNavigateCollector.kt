package com.meltarix.portal.mailview.ui

import kotlinx.coroutines.flow.collectLatest

private class AnaNavigateCollector(
    private val fragment: MailViewFragment,
    private val model: MailViewFragmentViewModel,
) {
    suspend fun collect() {
        // A newer resolution cancels handling of the previous one if still running.
        model.launchAnaNavigate.collectLatest {
            ResolutionHandler(fragment).handle(it)
        }
    }
}
