/*
 * Opens each redirect URL from the view model with the external launcher. A launch whose Result
 * fails is reported as NETID_ERROR_INVALID_REDIRECT_URI, and a successful launch needs no further
 * step here.
 */
package com.meltarix.portal.android.mail.netid.ui

import kotlinx.coroutines.flow.FlowCollector

internal class RedirectUriCollector(
    private val activity: NetIdActivity,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (activity.externalUrlLauncher.launchExternalUrl(value, activity).exceptionOrNull() != null) {
            activity.viewModel.onError(NetIdError.NETID_ERROR_INVALID_REDIRECT_URI)
        }
    }
}
