/*
 * Opens the String event value as a link in the hosting activity through the module's custom tabs
 * launcher.
 */
package com.meltarix.portal.mailview.ui

internal class CustomTabsLinkHandler(
    private val fragment: MailViewFragment
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        fragment.moduleAdapter
            .provideCustomTabsLauncher()
            .launch(fragment.requireActivity(), it as String)
    }
}
