/*
 * Adapts the Orders-filtered adapter update flow into a flow of nullable screen view and expose
 * data pairs. Each collection wraps the caller's collector in a new TrackerPairCollector and
 * collects upstream with it. The conversion, the representation lookup and the screen view
 * publishing therefore all run in the collecting coroutine.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking.tracking2.TrackerData
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.OneInboxState
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class TrackerPairFlow(
    val upstream: FilteredMailListFlow,
    val delegate: MailListEventsTrackerDelegate,
    val mailListModuleAdapter: MailListModuleAdapter,
    val userIdOneInboxStateMapFlow: StateFlow<Map<Long, OneInboxState>>,
    val activeLifecycleAwareTrackerFlow: StateFlow<Tracking2Event>,
    val mailListRepresentationFlow: SharedFlow<MailListRepresentation>
) : Flow<Pair<TrackerData, TrackerData>?> {

    override suspend fun collect(collector: FlowCollector<Pair<TrackerData, TrackerData>?>) {
        // Upstream collection runs the filter first, so one update may wait up to 100 ms for the
        // representation twice: once in the filter and once in this collector.
        upstream.collect(
            TrackerPairCollector(
                collector,
                delegate,
                mailListModuleAdapter,
                userIdOneInboxStateMapFlow,
                activeLifecycleAwareTrackerFlow,
                mailListRepresentationFlow
            )
        )
    }
}
