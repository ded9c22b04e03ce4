/*
 * Builds the two mail list tracking streams: pairs of screen view and expose data, and standalone
 * screen views. Adapter updates pass the Orders filter into TrackerPairFlow, whose collector also
 * pushes each representation and update into screenViewSharedFlow. ScreenViewFlow turns those
 * replayed pairs into screen view data. The pair stream is debounced and merged with the user
 * action stream from the base delegate. The flows are built during construction with this, but
 * screenViewSharedFlow is only touched once something collects them.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking.tracking2.EventsTrackerDelegate
import com.meltarix.portal.android.mail.tracking.tracking2.TrackerData
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.OneInboxState
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge

/**
 * Emits tracking events on mail list view events.
 * These are [Tracking2Event.Mail.GroupedOrdersMailList.Expose],
 * [Tracking2Event.Mail.MailList.Expose] events and all the user actions.
 *
 * @param mailListRepresentationFlow flow of current mail list representation
 * @param adapterUpdateFlow flow of mail list adapter updates.
 */
class MailListEventsTrackerDelegate(
    mailListRepresentationFlow: SharedFlow<MailListRepresentation>,
    adapterUpdateFlow: Flow<MailListAdapterUpdate>,
    mailListModuleAdapter: MailListModuleAdapter,
    userIdOneInboxStateMapFlow: StateFlow<Map<Long, OneInboxState>>,
    activeLifecycleAwareTrackerFlow: StateFlow<Tracking2Event>,
    val accountIdHelper: AccountIdHelper
) : EventsTrackerDelegate() {
    /**
     * Null pairs are dropped here: an unknown account, a representation timeout or a search list
     * each produce one. Equal consecutive pairs are emitted only once.
     */
    val mailListEvents: Flow<Pair<TrackerData, TrackerData>> =
        TrackerPairFlow(
            FilteredMailListFlow(adapterUpdateFlow, mailListRepresentationFlow),
            this, mailListModuleAdapter,
            userIdOneInboxStateMapFlow,
            activeLifecycleAwareTrackerFlow,
            mailListRepresentationFlow
        ).filterNotNull().distinctUntilChanged()

    /**
     * After a burst of adapter updates, only the pair still current 400 ms after the last one is
     * emitted. User actions are merged in without that delay.
     */
    override val eventsFlow: Flow<Pair<TrackerData, TrackerData>?> =
        merge(mailListEvents.debounce(400), userActionFlow)

    // Replays the latest screen view so that getScreenViewForExposeActionTracking() can read it.
    val screenViewSharedFlow = MutableSharedFlow<Pair<MailListRepresentation, MailListAdapterUpdate>>(replay = 1)

    // avoid emitting screen view events in case of returning to previously displayed screen without any change
    override val screenViewFlow: Flow<TrackerData> =
        ScreenViewFlow(
            screenViewSharedFlow.distinctUntilChanged { old, new ->
                val oldMailListRepresentation = old.first
                val newMailListRepresentation = new.first
                // Two folders count as the same screen when their ids match, even if other fields
                // differ. Any other combination is compared with equals.
                if (oldMailListRepresentation is FolderRepresentation && newMailListRepresentation is FolderRepresentation) {
                    oldMailListRepresentation.id == newMailListRepresentation.id
                } else {
                    oldMailListRepresentation == newMailListRepresentation
                }
            },
            this,
            activeLifecycleAwareTrackerFlow,
            mailListModuleAdapter,
            userIdOneInboxStateMapFlow
        )

    /**
     * first() reads the replayed latest pair, so it returns data for the last screen. Before any
     * pair has been emitted it suspends until one arrives.
     */
    override suspend fun getScreenViewForExposeActionTracking(): TrackerData? = screenViewFlow.first()
}
