package com.meltarix.portal.mail.maillist.view

/**
 * Collects the selected account id of the fragment's view model.
 */
class SelectedAccountIdCollection(
    private val fragment: MailListFragment,
) {
    /**
     * @see [SelectedAccountIdCollector]
     */
    suspend fun collect() {
        // Suspends until the flow completes or the coroutine is cancelled.
        fragment.viewModel.selectedAccountId
            .collect(SelectedAccountIdCollector(fragment))
    }
}
