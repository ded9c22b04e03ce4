/*
 * Opens a fallback URI in a custom tab when the context is an Activity. It falls back to an
 * external launch when the context is not an Activity or the tab launch throws.
 */
package com.meltarix.portal.android.mail.ana.fallback

import android.app.Activity
import android.content.Context
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher
import com.meltarix.portal.android.mail.ana.action.FallbackAction
import timber.log.Timber

internal class OpenInCustomTabHandler(
    private val customTabsLauncher: CustomTabsLauncher,
    private val externalUrlLauncher: ExternalUrlLauncher,
) : FallbackActionHandler<FallbackAction.OpenInBrowser> {

    override fun handle(action: FallbackAction.OpenInBrowser, context: Context): Boolean =
        if (context is Activity) {
            try {
                customTabsLauncher.launch(context, action.uriToOpen)
                true
            } catch (e: Exception) {
                // Any exception from the tab launcher is logged, and the same URI is retried
                // externally, so the result reflects that second attempt.
                Timber.e(e)
                launchInBrowser(action, context)
            }
        } else {
            launchInBrowser(action, context)
        }

    /**
     * Not private, so it can be called directly to skip the custom tab; it returns false after
     * logging when the launch fails.
     */
    fun launchInBrowser(action: FallbackAction.OpenInBrowser, context: Context): Boolean {
        val uri = action.uriToOpen
        return externalUrlLauncher.launchExternalUrl(uri, context)
            .onFailure { e -> Timber.e(e, "OpenInBrowserChannel: no browser found for $uri") }
            .isSuccess
    }
}
