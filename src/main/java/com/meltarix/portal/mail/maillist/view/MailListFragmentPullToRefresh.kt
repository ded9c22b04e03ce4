/*
 * Forwards pull-to-refresh to the fragment's view model and suspends until it returns.
 */
package com.meltarix.portal.mail.maillist.view

internal class MailListFragmentPullToRefresh(
    private val fragment: MailListFragment,
) {
    suspend fun refresh() {
        fragment.viewModel.onPullToRefresh()
    }
}
