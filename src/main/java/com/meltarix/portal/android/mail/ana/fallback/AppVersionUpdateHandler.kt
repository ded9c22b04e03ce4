/*
 * Handles an update fallback action by sending the user to this app's store listing, trying a
 * market link first and the web store page second.
 */
package com.meltarix.portal.android.mail.ana.fallback

import android.content.Context
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher
import com.meltarix.portal.android.mail.ana.action.FallbackAction
import timber.log.Timber

internal class AppVersionUpdateHandler(
    private val externalUrlLauncher: ExternalUrlLauncher,
) : FallbackActionHandler<FallbackAction.HandleUpdate> {

    override fun handle(action: FallbackAction.HandleUpdate, context: Context): Boolean {
        // The id is the running app's package name, so the link targets this same app.
        val storeAppUrl = "market://details?id=${context.packageName}"

        // Fall back to the Play Store web page when no store app can handle the market link
        if (externalUrlLauncher.launchExternalUrl(storeAppUrl, context).isFailure) {
            // Gives false, after logging, only when both launches fail.
            return externalUrlLauncher.launchExternalUrl("https://play.google.com/store/apps/details?id=${context.packageName}", context)
                .onFailure { e -> Timber.e(e, "No activity found to handle update intent") }
                .isSuccess
        }
        // Reached only when the market link launched, so the web link is not tried.
        return true
    }
}
