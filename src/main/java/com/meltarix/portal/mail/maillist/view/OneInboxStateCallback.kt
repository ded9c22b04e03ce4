/*
 * Forwards each sync state to the model's switch flow through tryEmit, which doesn't suspend and
 * whose result is ignored.
 */
package com.meltarix.portal.mail.maillist.view

internal class OneInboxStateCallback(private val model: MailListFragmentViewModel): (OneInboxSyncState) -> Unit {

    override fun invoke(state: OneInboxSyncState) {
        model._oneInboxSwitchFlow.tryEmit(state)
    }
}
