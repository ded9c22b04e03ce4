/*
 * Turns web view network loads and automatic image loading on or off together, based on a Boolean
 * event.
 */
package com.meltarix.portal.mailview.ui

internal class WebViewNetworkToggle(
    private val fragment: MailViewFragment
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val enabled = it as Boolean

        fragment.webView.settings.apply {
            blockNetworkLoads = !enabled
            loadsImagesAutomatically = enabled
        }
    }
}
