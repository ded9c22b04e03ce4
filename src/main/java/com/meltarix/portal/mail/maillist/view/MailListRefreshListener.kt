package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlinx.coroutines.launch

/**
 * Receives events from [SwipeRefreshLayout] when the user swipes down thus refreshing the [MailListFragment].
 */
class MailListRefreshListener(
    private val fragment: MailListFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // Runs in the view lifecycle scope, so the refresh is cancelled once the fragment's view
        // is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.refreshAppBar()
        }
    }
}
