/*
 * Turns list requests into states for the Compose mail list screen and publishes them in
 * mailListState. Each non-null value put into listRequests restarts the pipeline. It first emits
 * an empty loading state, then maps the use case's flow for that list kind into screen states. The
 * pipeline runs in viewModelScope on backgroundDispatcher. Click events are exposed read-only
 * through clickEvents, and toMailListContentItem converts a Compose item back into the content
 * item type used by the click events.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.usecase.CollectMailListUseCase
import com.meltarix.portal.mail.maillist.usecase.CreateFlowParameters
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.model.SmartSearch
import com.meltarix.portal.model.SmartSearchState
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MailListComposeViewModel(
    val collectMailListUseCase: CollectMailListUseCase,
    val backgroundDispatcher: CoroutineContext,
) : ViewModel() {
    /**
     * Starting state before any request arrives: an empty list, no current list and not loading.
     */
    val mailListState = MutableStateFlow(MailListScreen.State(MailListScreen.Content.MailList(persistentListOf()), null, false))
    /**
     * The extra buffer slot lets one event be emitted without suspending while collectors are
     * busy; with replay at zero, events emitted while nobody is subscribed are lost.
     */
    val _clickEvents = MutableSharedFlow<ClickEvent>(extraBufferCapacity = 1)
    val clickEvents = _clickEvents.asSharedFlow()
    /**
     * Stays null until the first request, which filterNotNull skips. Because StateFlow conflates
     * equal values, setting a ListRequest equal to the current one does not restart loading.
     */
    val listRequests = MutableStateFlow<ListRequest?>(null)

    init {
        viewModelScope.launch(backgroundDispatcher) {
            // flatMapLatest cancels the flow of the previous request when a new one arrives, so
            // mails of an older list never overwrite the state of a newer one.
            listRequests.filterNotNull().flatMapLatest { listRequest ->
                flow {
                    // An empty list is shown as loading until the mails of the requested list arrive
                    emit(
                        MailListScreen.State(
                            content = MailListScreen.Content.MailList(persistentListOf()),
                            currentList = listRequest.list,
                            isLoading = true,
                        ),
                    )
                    val accountId = listRequest.accountId
                    val list = listRequest.list
                    val mailListRepo = collectMailListUseCase.mailListRepo
                    val parameters = CreateFlowParameters(
                        accountId.databaseId,
                        accountId.uuid,
                        list,
                        null,
                        listRequest.folderType,
                        listRequest.filterFlags,
                    )
                    // Only SearchQuery, Order and SmartSearch are handled. Any other list throws
                    // inside the collecting coroutine, which ends it, so later requests are not
                    // processed.
                    val mailListFlow = when (list) {
                        is SearchQuery -> {
                            // Whether full-text search is used is decided per account, by its
                            // databaseId.
                            val visibleMailsFlow =
                                if (collectMailListUseCase.searchModuleAdapter.isFullTextSearchFeatureEnabled(accountId.databaseId)) {
                                    mailListRepo.getVisibleMailsFlowForFullTextSearch(list.accountId, list.query)
                                } else {
                                    mailListRepo.getVisibleMailsFlowForSearchQuery(list.accountId, list.query)
                                }
                            collectMailListUseCase.createFromFlowForCompose(parameters, visibleMailsFlow)
                        }
                        is Order -> collectMailListUseCase.createFromFlowForCompose(
                            parameters,
                            mailListRepo.getVisibleMailsFlowForSmartSearch(list.remoteMailUids),
                        )
                        is SmartSearch -> {
                            // A smart search that is not in the Success state still gets a flow,
                            // but one built from an empty uid list.
                            val state = list.state
                            collectMailListUseCase.createFromFlowForCompose(
                                parameters,
                                mailListRepo.getVisibleMailsFlowForSmartSearch(
                                    if (state is SmartSearchState.Success) state.remoteMailUids else emptyList(),
                                ),
                            )
                        }
                        else -> throw NotImplementedError("FolderRepresentation not supported yet for Jetpack Compose mail list")
                    }
                    // Only MailListMailItem entries are kept, so other content item kinds never
                    // reach the screen. Every mapped state clears isLoading and keeps the
                    // requested list as currentList.
                    val flow = mailListFlow.cancellable().map { state ->
                        MailListScreen.State(
                            content = MailListScreen.Content.MailList(
                                state.newListItems.filterIsInstance<MailListMailItem>()
                                    .map { collectMailListUseCase.toComposeItem(it) }
                                    .toImmutableList(),
                            ),
                            currentList = listRequest.list,
                            isLoading = false,
                        )
                    }
                    // Emissions continue until flatMapLatest cancels this block for a newer
                    // request.
                    emitAll(flow)
                }
            }.collect { state ->
                mailListState.update { state }
            }
        }
    }

    /**
     * The anonymous object copies the five values once, at creation, so later changes to the
     * Compose item are not reflected.
     */
    fun toMailListContentItem(
        item: MailListScreen.MailListItem.StandardMailListItem,
    ): MailListContentItem = object : MailListContentItem {
        override val id: Long = item.id
        override val uuid: String? = item.uuid
        override val accountId: Long = item.accountId
        override val folderId: Long = item.folderId
        override val mailType: String? = item.mailType
    }

    /**
     * Data class equality across all four fields decides whether a new request counts as a change
     * for listRequests.
     */
    data class ListRequest(
        val accountId: AccountId,
        val list: MailList,
        val folderType: FolderType.Special.Search,
        val filterFlags: Set<MailFilter>,
    )

    /**
     * Events for the screen's clicks. Attachment and Voucher stand alone, and the mail click
     * variants are grouped under Mail.
     */
    sealed interface ClickEvent {
        data class Attachment(
            val attachmentId: Long,
            val mailId: Long,
            val accountId: Long,
        ) : ClickEvent

        data class Voucher(val voucherCode: String) : ClickEvent

        /**
         * Serves only as a namespace for the mail click events; it is not a ClickEvent itself.
         */
        object Mail {
            data class GroupedOrders(
                val mailListMailItem: MailListContentItem,
                val mailUuids: List<String>,
            ) : ClickEvent

            data class Search(
                val accountId: Long,
                val mailListMailItem: MailListContentItem,
                val mailUuids: ArrayList<String>,
                val searchQuery: String,
            ) : ClickEvent

            /**
             * Carries the remote uids of the smart search next to the clicked item.
             */
            data class SmartSearch(
                val mailListMailItem: MailListContentItem,
                val remoteMailUids: ImmutableList<String>,
            ) : ClickEvent
        }
    }
}
