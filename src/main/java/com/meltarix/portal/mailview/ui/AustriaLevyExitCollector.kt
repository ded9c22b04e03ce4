package com.meltarix.portal.mailview.ui

import kotlinx.coroutines.flow.collectLatest

private class AustriaLevyExitCollector(
    private val fragment: MailViewFragment,
    private val model: MailViewFragmentViewModel,
) {
    suspend fun collect() {
        // The launcher is read once, and every emitted intent launches through it.
        val launcher = fragment.austriaLevyExitUpsellLauncher
        model.launchAustriaLevyExitUpsell.collectLatest { intent ->
            LaunchIntent(launcher)(intent)
        }
    }
}
