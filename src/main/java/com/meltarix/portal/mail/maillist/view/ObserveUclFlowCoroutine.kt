/*
 * Hands every ucl flow message to onUclMessage; collectLatest cancels a handler still running.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.collectLatest

internal suspend fun MailListFragmentViewModel.observeUclFlowSuspend() {
    uclFLow.collectLatest { onUclMessage(it) }
}
