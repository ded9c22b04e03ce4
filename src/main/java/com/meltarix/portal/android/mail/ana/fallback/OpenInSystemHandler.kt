/*
 * Opens the URI of an open-in-system fallback action with the external URL launcher and reports
 * whether the launch succeeded.
 */
package com.meltarix.portal.android.mail.ana.fallback

import android.content.Context
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher
import com.meltarix.portal.android.mail.ana.action.FallbackAction
import timber.log.Timber

internal class OpenInSystemHandler(
    private val externalUrlLauncher: ExternalUrlLauncher,
) : FallbackActionHandler<FallbackAction.OpenInSystem> {

    override fun handle(action: FallbackAction.OpenInSystem, context: Context): Boolean {
        val uri = action.uriToOpen
        // A failed launch is logged with its URI and becomes false rather than being rethrown.
        return externalUrlLauncher.launchExternalUrl(uri, context)
            .onFailure { e ->
                Timber.e(e, "OpenInSystemHandler: no app found for $uri")
            }
            .isSuccess
    }
}
