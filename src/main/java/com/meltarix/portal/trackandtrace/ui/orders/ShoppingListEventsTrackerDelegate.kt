/*
 * Turns updates of the orders list into tracking events. One fixed screen-view record is built at
 * construction and serves as the screen view and as the record for expose-action tracking. Each
 * new list of shippable items is paired with that screen view and an expose record. The expose
 * record counts rendered and ad items and reads unread and total mail counts from the virtual
 * folder repository. The pairs are deduplicated, debounced and merged with the inherited user
 * action flow to form the events stream.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.EventsTrackerDelegate
import com.meltarix.portal.android.mail.tracking.tracking2.TrackerData
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.mail.maillist.data.MailListAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlin.Pair

internal class ShoppingListEventsTrackerDelegate(
    shippableItems: Flow<List<Shippable>>,
    accountId: AccountId,
    private val folder: Folder,
    private val folderManager: FolderManager,
    private val virtualFolderRepository: VirtualFolderRepository
) : EventsTrackerDelegate() {

    /**
     * Built once per delegate. Its folder type is always the Orders smart-folder name, while the
     * expose record takes its name from folderManager.
     */
    private val screenView = TrackerData(
        accountId = accountId,
        trackerSection = TrackerSection(Tracking2Event.Mail.OrdersList),
        tracking2InfoList = listOf(
            MailListInfo("virtualfolder", folderType = FolderType.SmartFolder.Orders.name)
        )
    )

    // Pairs the list screen view with an expose event describing the current list content
    private val shoppingItemsFlowTracking: Flow<Pair<TrackerData, TrackerData>> = shippableItems
        .map {
            val trackerData1 = screenView
            // Example: a list of 10 items, 2 of them MailListAdItem, gives renderedCount 10 and
            // inboxAdCount 2. The repository is queried again on every list emission.
            val trackerData2 = TrackerData(
                accountId = accountId,
                trackerSection = TrackerSection(Tracking2Event.Mail.OrdersList.Expose),
                tracking2InfoList = listOf(getMailListInfo(it))
            )
            Pair(trackerData1, trackerData2)
        }
        .filterNotNull()
        .distinctUntilChanged()

    override val screenViewFlow: Flow<TrackerData> = flowOf(screenView)

    /**
     * debounce(400L) passes a pair only after 400 ms with no newer list, so a burst of list
     * updates reports just the last one; user actions pass without that delay.
     */
    override val eventsFlow = merge(
        shoppingItemsFlowTracking.debounce(400L),
        userActionFlow
    )

    /**
     * Returns the same instance that screenViewFlow emits.
     */
    override suspend fun getScreenViewForExposeActionTracking(): TrackerData = screenView

    /**
     * folder must be a Folder.VirtualFolder, otherwise the cast throws. The unread and mail
     * counts are null when the repository finds no folder; the ad count counts only ad items.
     */
    internal suspend fun getMailListInfo(list: List<Shippable>) = MailListInfo(
        "virtualfolder",
        folderType = folderManager.getFolderName(folder),
        unreadCount = ((folder as Folder.VirtualFolder)
            .let { virtualFolderRepository.getVirtualFolder(it)?.unreadCount }
            ),
        inboxAdCount = list.count { shippable -> (shippable as? MailListItem) is MailListAdItem },
        renderedCount = list.size,
        mailItemCount = virtualFolderRepository.getVirtualFolder(folder)?.totalMailCount,
    )
}
