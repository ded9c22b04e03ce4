/*
 * Sends a tracking call for the drawer's upgrade entry point, using the selected account. Nothing
 * is sent when no account is selected.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.PremiumEvents
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

class TrackIapEntryPointBlock(
    private val viewModel: NavigationDrawerViewModelImpl,
    private val trackerSection: TrackerSection,
) {
    operator fun invoke() {
        viewModel.selectedAccount?.let { account ->
            val trackingLabels = runBlocking(EmptyCoroutineContext) {
                viewModel.iapWrapper.getTrackingLabelsForEntryPoint(account.isGMXCom)
            }
            viewModel.tracker.callTracker(
                accountId = account.toAccountId(),
                trackerSection = trackerSection,
                trackingUrl = trackingLabels + "&mc=" + viewModel.mediaCode,
                trackingEvents = buildList {
                    // The tap interaction is added only for user-action sections. The premium
                    // event is always added, so the list holds one or two events.
                    if (trackerSection.tracking2EventData?.businessEventType == BusinessEventType.USER_ACTION) {
                        add(UserInteractionInfo(trackedObject = "navdrawer.upgrade-mail-button", action = "tap"))
                    }
                    add(
                        PremiumEvents(
                            sourceOfUpsell = "mail_navdrawer",
                            mediaCode = viewModel.mediaCode,
                        ),
                    )
                },
            )
        }
    }
}
