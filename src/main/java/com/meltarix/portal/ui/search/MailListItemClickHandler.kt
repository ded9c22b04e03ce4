/*
 * Turns a tap on a compose mail list item into a click event that matches the kind of list the
 * search screen is showing. Only standard mail items can emit. The current list in mailListState
 * decides whether a Search, SmartSearch or GroupedOrders event is built. A smart search emits only
 * when its state is Success. ClickEventCollector later acts on the emitted event, and smart search
 * answer items are only logged.
 */
package com.meltarix.portal.ui.search

import com.meltarix.portal.mail.maillist.view.MailListComposeViewModel.ClickEvent
import com.meltarix.portal.mail.maillist.view.MailListScreen
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.model.SmartSearch
import com.meltarix.portal.model.SmartSearchState
import timber.log.Timber

internal class MailListItemClickHandler(
    private val activity: SearchMailActivity
) : Function1<MailListScreen.MailListItem, Unit> {
    override fun invoke(mailListItem: MailListScreen.MailListItem) {
        val mailListComposeViewModel = activity.mailListComposeViewModel
        when (mailListItem) {
            is MailListScreen.MailListItem.StandardMailListItem -> {
                Timber.i("compose mail clicked")
                // The converted item is what every event below passes on as mailListMailItem.
                val contentItem = mailListComposeViewModel.toMailListContentItem(mailListItem)
                // State is read once at click time, so the event reflects the list as it is
                // displayed now.
                val state = mailListComposeViewModel.mailListState.value
                when (val currentList = state.currentList) {
                    // With no current list there is nothing to page through, so the click emits
                    // nothing.
                    null -> Unit
                    is SearchQuery -> {
                        // Only standard mail items carry a uuid that can be paged through
                        val mailUuids = state.content.mails.mapNotNull {
                            (it as? MailListScreen.MailListItem.StandardMailListItem)?.uuid
                        }
                        // For content [standard A, answer item, standard B], the uuid list is
                        // [A.uuid, B.uuid], and it is copied into a new ArrayList before it is
                        // emitted.
                        mailListComposeViewModel._clickEvents.tryEmit(
                            ClickEvent.Mail.Search(
                                accountId = contentItem.accountId,
                                mailListMailItem = contentItem,
                                mailUuids = ArrayList(mailUuids),
                                searchQuery = currentList.query
                            )
                        )
                    }
                    is SmartSearch -> {
                        (currentList.state as? SmartSearchState.Success)?.remoteMailUids?.let { remoteMailUids ->
                            mailListComposeViewModel._clickEvents.tryEmit(
                                ClickEvent.Mail.SmartSearch(
                                    mailListMailItem = contentItem,
                                    remoteMailUids =
                                        remoteMailUids
                                )
                            )
                        }
                    }
                    is Order -> {
                        // Order lists use the order's own remote uids rather than the displayed
                        // mails.
                        mailListComposeViewModel._clickEvents.tryEmit(
                            ClickEvent.Mail.GroupedOrders(
                                mailListMailItem = contentItem,
                                mailUuids = currentList.remoteMailUids
                            )
                        )
                    }
                    is Folder -> throw NotImplementedError(
                        "FolderRepresentation not supported yet for compose click handling"
                    )
                }
            }

            is MailListScreen.MailListItem.SmartSearchAnswerListItem -> {
                // Answer items emit no event; the tap is only logged.
                Timber.i("compose search answer clicked")
            }
        }
    }
}
