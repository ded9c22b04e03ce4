/*
 * Turns each filtered adapter update into a pair of screen view data and expose data, or into null
 * when no pair can be built. While doing so it publishes the representation and the update to the
 * delegate's replaying screenViewSharedFlow, which feeds the separate screen view stream. The
 * representation is read with a 100 ms limit.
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
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.model.SmartSearch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

class TrackerPairCollector(
    val downstream: FlowCollector<Pair<TrackerData, TrackerData>?>,
    val delegate: MailListEventsTrackerDelegate,
    val mailListModuleAdapter: MailListModuleAdapter,
    val userIdOneInboxStateMapFlow: StateFlow<Map<Long, OneInboxState>>,
    val activeLifecycleAwareTrackerFlow: StateFlow<Tracking2Event>,
    val mailListRepresentationFlow: SharedFlow<MailListRepresentation>
) : FlowCollector<MailListAdapterUpdate> {

    override suspend fun emit(value: MailListAdapterUpdate) {
        val adapterUpdate = value
        val accountId = delegate.accountIdHelper.getAccountId(adapterUpdate.accountId)
        // A null account id makes the whole result null, so nothing is tracked for updates whose
        // account cannot be resolved.
        val trackerPair =
            accountId?.let { trackedAccountId ->
                val isOneInboxFeatureEnabled = userIdOneInboxStateMapFlow.value[trackedAccountId.databaseId]
                    ?.takeIf { it.isOneInboxFeatureEnabled } != null
                val mailListInfo = listOf(adapterUpdate.toMailListInfo(mailListModuleAdapter, isOneInboxFeatureEnabled))
                // If no representation arrives within 100 ms, the let returns null and a null pair
                // is emitted, which the delegate's filterNotNull then drops.
                val mailListRepresentation = withTimeoutOrNull(100) { mailListRepresentationFlow.first() }
                    ?: return@let null
                val screenViewTrackerData = TrackerData(
                    accountId = trackedAccountId,
                    mailListRepresentationId = (mailListRepresentation as? FolderRepresentation)?.id ?: "-1".toLong(),
                    trackerSection = TrackerSection(activeLifecycleAwareTrackerFlow.value),
                    tracking2InfoList = mailListInfo
                )
                // tryEmit does not suspend. It runs before the list type check, so search lists
                // still publish a screen view even though they end up with no tracking pair.
                delegate.screenViewSharedFlow.tryEmit(mailListRepresentation to adapterUpdate)
                // Folder lists map to the mail list expose event and Order lists to the grouped
                // orders expose event. Search lists give null, and any other list type throws.
                val exposeTrackerData = when (adapterUpdate.mailList) {
                    is Folder ->
                        Tracking2Event.Mail.MailList.Expose
                    is Order ->
                        Tracking2Event.Mail.GroupedOrdersMailList.Expose
                    is SearchQuery, is SmartSearch -> {
                        Timber.e("Search list expose tracking not defined yet!")
                        return@let null
                    }
                    else -> throw NoWhenBranchMatchedException()
                }.let { expose ->
                    Timber.d(
                        "mailTrackerDelegate for mailList: ${adapterUpdate.mailList} emits expose: $expose"
                    )
                    // The expose data has no representation id, only the account, the expose
                    // section and the same list info as the screen view.
                    TrackerData(
                        accountId = trackedAccountId,
                        trackerSection = TrackerSection(expose),
                        tracking2InfoList = mailListInfo
                    )
                }
                screenViewTrackerData to exposeTrackerData
            }
        // Null results are emitted as well, so every incoming update produces exactly one
        // downstream value.
        downstream.emit(trackerPair)
    }
}
