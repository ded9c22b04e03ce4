/*
 * Re-applies insets on every banner ad height emission, ignoring the emitted height value itself.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding

internal suspend fun MailListFragment.observeBannerAdHeight(
    binding: MailListFragmentBinding,
) {
    bannerAdViewHeightObserver.viewHeightPx.collect { _ ->
        adjustInsets(binding)
    }
}
