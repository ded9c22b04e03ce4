/*
 * Passes every intent resolution the view model emits to HostActivityIntentCollector, suspending
 * while collection runs.
 */
package com.meltarix.portal.ui

internal suspend fun HostActivity.collectIntentResolutions() {
    viewModel.intents
        .collect(HostActivityIntentCollector(this))
}
