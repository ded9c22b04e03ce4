package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MailListFragment.observeBottomNavigationHeight(
    binding: MailListFragmentBinding,
) {
    // With no bottom navigation host or no height flow, this returns at once without collecting.
    bottomNavigationHost
        ?.getBottomNavigationHeightPx()
        ?.collect(BottomNavigationHeightCollector(binding))
}

/**
 * Keeps the pull-to-refresh container above the bottom navigation: its bottom padding follows the
 * navigation's height, and a null height (no navigation shown) removes it.
 */
internal class BottomNavigationHeightCollector(
    private val binding: MailListFragmentBinding,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        binding.swipeContainer.run { setPadding(paddingLeft, paddingTop, paddingRight, value ?: 0) }
    }
}
