/*
 * Opens an ad image URL in a Custom Tab or through the external URL launcher, depending on which
 * type the message type string parses to.
 */
package com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad

import androidx.fragment.app.FragmentActivity
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher
import com.meltarix.portal.model.MessageType

internal class IbaImageUrlLauncher(
    private val customTabsLauncher: CustomTabsLauncher,
    private val externalUrlLauncher: ExternalUrlLauncher
) {

    fun launchUrl(messageTypeString: String, url: String, activity: FragmentActivity) {
        when (MessageType.fromString(messageTypeString)) {
            MessageType.CHROMETAB -> {
                customTabsLauncher.launch(activity, url)
            }

            else -> {
                externalUrlLauncher.launchExternalUrl(url, activity)
            }
        }
    }
}
