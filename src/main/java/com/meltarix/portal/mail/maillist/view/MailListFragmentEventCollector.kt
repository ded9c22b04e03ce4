/*
 * Collects the view model's event flow and, for each provisioning-navigation event, asks the
 * fragment to open the provision screen.
 */
package com.meltarix.portal.mail.maillist.view

internal class MailListFragmentEventCollector(
    private val fragment: MailListFragment,
) {
    suspend fun collectEvents() {
        fragment.viewModel.event.collect {
            when (it) {
                is MailListFragmentViewModel.MailListEvents.NavigateToProvisionScreen -> {
                    fragment.navigateToProvisionScreen()
                }
            }
        }
    }
}
