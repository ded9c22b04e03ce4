/*
 * Converts each replayed representation and update pair into screen view tracking data and sends
 * it downstream. The account comes from the delegate's AccountIdHelper, the section from the
 * current lifecycle tracker event, and the list info from the adapter update plus the One Inbox
 * flag.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.TrackerData
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.OneInboxState
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.view.toMailListInfo
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ScreenViewCollector(
    val downstream: FlowCollector<TrackerData>,
    val delegate: MailListEventsTrackerDelegate,
    val activeLifecycleAwareTrackerFlow: StateFlow<Tracking2Event>,
    val mailListModuleAdapter: MailListModuleAdapter,
    val userIdOneInboxStateMapFlow: StateFlow<Map<Long, OneInboxState>>
) : FlowCollector<Pair<MailListRepresentation, MailListAdapterUpdate>> {

    override suspend fun emit(value: Pair<MailListRepresentation, MailListAdapterUpdate>) {
        val mailListRepresentation = value.first
        val adapterUpdate = value.second
        val accountId = delegate.accountIdHelper.getAccountId(adapterUpdate.accountId)
        // The flag is true only when the map has an entry for the account's database id and that
        // entry has the feature enabled. A missing entry or a null account gives false.
        val isOneInboxFeatureEnabled = userIdOneInboxStateMapFlow.value[accountId?.databaseId]
            ?.takeIf { it.isOneInboxFeatureEnabled } != null
        // Representations that are not folders are reported with the id -1.
        val screen = TrackerData(
            accountId,
            mailListRepresentationId = (mailListRepresentation as? FolderRepresentation)?.id ?: "-1".toLong(),
            TrackerSection(activeLifecycleAwareTrackerFlow.value),
            listOf(adapterUpdate.toMailListInfo(mailListModuleAdapter, isOneInboxFeatureEnabled))
        )
        downstream.emit(screen)
    }
}
