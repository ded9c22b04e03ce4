/*
 * Emits a one-off event to open the provision screen after a successful upsell.
 */
package com.meltarix.portal.mail.maillist.view

internal suspend fun MailListFragmentViewModel.onUpsellingSuccess() {
    _event.emit(MailListFragmentViewModel.MailListEvents.NavigateToProvisionScreen)
}
