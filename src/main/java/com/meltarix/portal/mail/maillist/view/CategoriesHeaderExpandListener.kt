/*
 * Responds to the categories header being expanded, collapsed or having its stars tapped, on
 * behalf of the mail list fragment. Each expand or collapse records a tracking event under the
 * view model's account id, then stores the new state in the view model. Tapping the stars may show
 * a bubble tip.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.maillist.oneinbox.CategoriesHeaderLayout

internal class CategoriesHeaderExpandListener(
    private val binding: MailListFragmentBinding,
    private val fragment: MailListFragment
) :
    CategoriesHeaderLayout.ExpandClickListener {

    override fun onExpandClicked(isExpanded: Boolean) {
        // On expand, the list smoothly scrolls to position 0 before the event is tracked.
        if (isExpanded) {
            binding.mailListView.smoothScrollToPosition(0)

            // Track whether the header showed new mails when it was opened.
            if (fragment.binding?.categoriesHeaderLayout?.hasNewMails() == true) {
                fragment.trackerHelper.callTracker(
                    fragment.viewModel.accountId,
                    MailListTrackerSections.SMART_INBOX_CATEGORY_NAVIGATION_OPENED,
                    "uivariant=newbadge"
                )
            } else {
                fragment.trackerHelper.callTracker(
                    fragment.viewModel.accountId,
                    MailListTrackerSections.SMART_INBOX_CATEGORY_NAVIGATION_OPENED
                )
            }
        } else {
            fragment.trackerHelper.callTracker(
                fragment.viewModel.accountId,
                MailListTrackerSections.SMART_INBOX_CATEGORY_NAVIGATION_CLOSED
            )
        }

        // This runs after tracking in both branches.
        fragment.viewModel.setCategoriesHeaderLayoutIsExpanded(isExpanded)
    }

    override fun onStarsClicked() {
        val adapter = fragment.mailListModuleAdapter
        // The tip shows only while the onboarding dialog has not been shown for this account and
        // the fragment still has an activity.
        if (!adapter.isOneInboxOnBoardingDialogShown(fragment.viewModel.accountId)) {
            fragment.activity?.let {
                adapter.showBubbleTip(fragment.viewModel.accountId, it)
            }
        }
    }
}
