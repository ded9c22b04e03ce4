/*
 * Runs the view model's observeUclFlowSuspend while the fragment is started, cancelling it on stop
 * and restarting it on the next start.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class MailListFragmentUclFlow(
    private val fragment: MailListFragment,
) {
    suspend fun observe() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.observeUclFlowSuspend()
        }
    }
}
