package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding

internal suspend fun MailListFragment.observeBottomNavigationHeight(
    binding: MailListFragmentBinding,
) {
    // With no bottom navigation host or no height flow, this returns at once without collecting.
    bottomNavigationHost
        ?.bottomNavigationHeightPx
        ?.collect(BottomNavigationHeightCollector(binding))
}
