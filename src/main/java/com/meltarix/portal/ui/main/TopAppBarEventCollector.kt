/*
 * Handles top app bar events, acting only on profile avatar clicks and only when this exact
 * fragment instance is the host's current main fragment. A click is first tracked for a valid,
 * non-unified account, with its badge state attached. It then opens settings: general settings
 * when the selection is unified, or that account's settings when a single account is selected.
 */
package com.meltarix.portal.ui.main

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent.Mail.ProfileAvatarClicked
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class TopAppBarEventCollector(private val fragment: MainFragment) : FlowCollector<TopAppBarEvent> {

    override suspend fun emit(value: TopAppBarEvent) {
        val currentMainFragment = fragment.hostActivityApi?.getCurrentMainFragment()
        if (currentMainFragment === fragment && value is ProfileAvatarClicked) {
            // The tracked account comes from the fragment's current account id, while the settings
            // target below comes from the selected-state repository, so the two may differ.
            val accountId = fragment.accountIdHelper.getAccountId(fragment.currentAccountId)
            if (accountId != null && accountId.isValid) {

                val trackingSection = TrackerSection(Tracking2Event.Mail.MailList.ProfileAvatarTapUserAction)
                val badge = if (value.hasBadge) "red" else null
                val trackingInfo = listOf(
                    UserInteractionInfo(
                        "maillist.alert-icon", null, null, null, null, "tap", null, null, null, badge,
                    ),
                )

                // Unified accounts pass the outer check but are not tracked here.
                if (accountId.isValid && !accountId.isUnified) {
                    fragment.tracker.callTracker(accountId, trackingSection, trackingInfo)
                }
            }

            val viewModel = fragment.viewModel
            val activity = fragment.requireActivity()
            val selectedAccountId = viewModel.selectedStateRepository.selectedAccountId.value
            // Settings open whether or not the click was tracked, and an invalid selected id only
            // logs an error and opens nothing.
            if (!selectedAccountId.isValid) {
                Timber.e("Cannot open profile settings: selected account id is invalid")
            } else if (selectedAccountId.isUnified) {
                viewModel.mailListModuleAdapter.startGeneralSettings(activity)
            } else {
                viewModel.mailListModuleAdapter.startAccountSettings(activity, selectedAccountId.uuid)
            }
        }
    }
}
