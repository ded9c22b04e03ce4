/*
 * Receives booleans from a flow and scrolls the mail list back to its first item when the value is
 * true.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.Lifecycle
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import kotlinx.coroutines.flow.FlowCollector

internal class MailListFragmentScrollCollector(
    private val fragment: MailListFragment,
    private val binding: MailListFragmentBinding,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Scrolling happens only while the fragment is at least resumed, so a true arriving while
        // paused or stopped is dropped and not replayed.
        if (value && fragment.lifecycle.currentState >= Lifecycle.State.RESUMED) {
            binding.mailListView.scrollToPosition(0)
        }
    }
}
