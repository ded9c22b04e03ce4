/*
 * Swipe-to-refresh handler that asks the view model to reload the current folder.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class ExternalShareFragmentRefreshListener(
    private val fragment: ExternalShareFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.requestFolderContent()
    }
}
