/*
 * Adapts a flow of representation and update pairs into a flow of screen view tracking data. Each
 * collection creates a fresh ScreenViewCollector around the caller's collector, so the conversion
 * runs in the collecting coroutine and keeps no state between collections.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking.tracking2.TrackerData
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.OneInboxState
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ScreenViewFlow(
    val upstream: Flow<Pair<MailListRepresentation, MailListAdapterUpdate>>,
    val delegate: MailListEventsTrackerDelegate,
    val activeLifecycleAwareTrackerFlow: StateFlow<Tracking2Event>,
    val mailListModuleAdapter: MailListModuleAdapter,
    val userIdOneInboxStateMapFlow: StateFlow<Map<Long, OneInboxState>>
) : Flow<TrackerData> {
    override suspend fun collect(collector: FlowCollector<TrackerData>) {
        // Each upstream pair yields exactly one TrackerData. Repeated screens are removed earlier,
        // by the delegate's distinctUntilChanged.
        upstream.collect(
            ScreenViewCollector(
                collector,
                delegate,
                activeLifecycleAwareTrackerFlow,
                mailListModuleAdapter,
                userIdOneInboxStateMapFlow
            )
        )
    }
}
