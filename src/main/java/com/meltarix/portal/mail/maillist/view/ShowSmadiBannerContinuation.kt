/*
 * Shows the fragment's Smadi banner, passing null as its argument.
 */
package com.meltarix.portal.mail.maillist.view

class ShowSmadiBannerContinuation(
    private val fragment: MailListFragment
) {

    suspend fun invokeSuspend() {
        fragment.showSmadiBanner(null)
    }
}
