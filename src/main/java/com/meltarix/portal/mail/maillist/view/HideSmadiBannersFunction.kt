/*
 * Adapts the fragment's banner-hiding call into a no-argument function value.
 */
package com.meltarix.portal.mail.maillist.view

class HideSmadiBannersFunction(
    private val receiver: MailListFragment
) : () -> Unit {

    override fun invoke() {
        receiver.hideAllSmadiBannerAds()
    }
}
