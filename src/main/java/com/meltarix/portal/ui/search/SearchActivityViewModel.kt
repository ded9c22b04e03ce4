/*
 * Runs the mail search screen's state. Normal queries are debounced in a coroutine that first
 * posts a local database refresh and then runs the remote search. Smart searches and saved queries
 * go to separate action objects. Loading and error signals go out as events. The exposed screen
 * mode is combined from smart-search availability, a mode set through SearchStateDelegate, and
 * mail UUIDs in saved state. init gives that delegate both flows and forwards suggestion picks as
 * query events. Each new normal or smart search cancels the previous one of its kind.
 */
package com.meltarix.portal.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.exception.NoNetworkCommandException
import com.meltarix.portal.repository.SearchSuggestionsRepository
import com.meltarix.portal.search.domain.model.SmartSearchError
import com.meltarix.portal.search.domain.usecase.IsSmartSearchAvailableUseCase
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

class SearchActivityViewModel(
    internal val savedStateHandle: SavedStateHandle,
    internal val searchRepo: SearchRepo,
    internal val searchSuggestionsRepository: SearchSuggestionsRepository,
    internal val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    internal val searchStateDelegate: SearchStateDelegate,
    internal val searchMailResources: SearchMailResourcesManager,
    private val isSmartSearchAvailableUseCase: IsSmartSearchAvailableUseCase
) : ViewModel() {
    val searchQueryLiveData = MutableLiveData<Event<String>>()

    val showLoadingLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * With an extra buffer of one, tryEmit still succeeds while a collector is busy. With no
     * collector, the error is dropped.
     */
    val searchErrorFlow = MutableSharedFlow<SmartSearchError>(extraBufferCapacity = 1)

    /**
     * Pending debounced normal search. It is cancelled by a newer query or by clearing the query.
     */
    private var delayedSearchJob: Job? = null

    /**
     * Smart search job
     */
    internal var smartSearchJob: Job? = null

    /**
     * Posted shortly after a search was started, so the list of search results, filtered by the
     * search query, can be updated from what is already persisted in the DB.
     */
    val localUpdateLiveData = MutableLiveData<Pair<Long, String>>()
    /**
     * Mode requested through the delegate. screenMode may override it when UUIDs are present or
     * smart search is available.
     */
    private val screenModeState =
        MutableStateFlow<SearchMailScreenMode>(SearchMailScreenMode.NormalSearchOnly())
    /**
     * The upstream stays alive for 5000 ms after the last collector leaves. For example, smart
     * search available, NormalSearchOnly and no UUIDs give Search().
     */
    val screenMode: StateFlow<SearchMailScreenMode> =
        combine(
            flow = isSmartSearchAvailableUseCase(),
            flow2 = screenModeState.asStateFlow(),
            flow3 = savedStateHandle.getStateFlow(
                key = "SearchMailActivity.MAIL_UUIDS_KEY",
                initialValue = emptyList<String>()
            ),
            transform = ::screenModeCombiner
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 5.seconds.inWholeMilliseconds),
            initialValue = SearchMailScreenMode.NormalSearchOnly()
        )


    private fun screenModeCombiner(
        isSmartSearchAvailable: Boolean,
        screenMode: SearchMailScreenMode,
        mailUuids: List<String>
    ): SearchMailScreenMode = when {
        // Given mail uuids (grouped orders) win, even over smart search.
        mailUuids.isNotEmpty() -> SearchMailScreenMode.Orders
        // Smart search changes only NormalSearchOnly; other modes pass through unchanged.
        isSmartSearchAvailable && screenMode is SearchMailScreenMode.NormalSearchOnly -> SearchMailScreenMode.Search()
        else -> screenMode
    }

    /**
     * Null before any search and "" after clearing. A non-empty query therefore never matches it
     * at those times.
     */
    internal var searchedTerm: String? = null
    /**
     * The -1 start value keeps the first search for any other account from being skipped as a
     * duplicate.
     */
    private var lastAccountId: Long = -1L

    private val disposables = CompositeDisposable()

    init {
        viewModelScope.launch {
            searchSuggestionsRepository.selectedSuggestionFlow.collect {
                searchQueryLiveData.postValue(Event(it))
            }
        }
        // The delegate writes through mutableState and reads the combined screenMode, so mode
        // changes made there reach this ViewModel's output.
        searchStateDelegate.mutableState = screenModeState
        searchStateDelegate.state = screenMode
    }

    /**
     * Every command failure hides the spinner, but only a missing network is reported as
     * SmartSearchError.Network.
     */
    private fun handleSearchCommandException(e: CommandException) {
        Timber.e(e, "handleSearchCommandException")
        showLoadingLiveData.postValue(Event(false))
        if (e is NoNetworkCommandException) {
            searchErrorFlow.tryEmit(SmartSearchError.Network)
        }
    }

    /**
     * Rx subscriptions are not tied to viewModelScope, so they must be disposed here.
     */
    override fun onCleared() {
        smartSearchJob?.cancel()
        disposables.dispose()
    }

    fun performNormalSearch(
        accountId: Long,
        query: String,
        clearQuery: (Boolean) -> Unit
    ) {
        if (query.isNotEmpty()) {
            searchForQuery(accountId, query)
        } else {
            // Resetting searchedTerm to "" lets retyping the previous query run it again.
            clearQuery(false)
            delayedSearchJob?.cancel()
            searchedTerm = ""
        }
        searchStateDelegate.updateNormalSearch(query)
    }

    fun searchForQuery(accountId: Long, query: String) {
        Timber.d("searchForQuery($query, $accountId)")
        // Skip the search if the same query was already started for this account
        if (query.isNotEmpty() && (accountId != lastAccountId || searchedTerm != query)) {
            // Set synchronously, so the spinner shows before the delayed job starts.
            showLoadingLiveData.value = Event(true)
            lastAccountId = accountId
            searchedTerm = query

            delayedSearchJob?.cancel()
            // After 300 ms the list filters persisted rows. After 200 ms more (500 ms total) the
            // remote search runs. A newer query inside that window cancels both steps.
            delayedSearchJob = viewModelScope.launch {
                delay(300L)
                if (!isActive) return@launch
                localUpdateLiveData.postValue(Pair(accountId, query))

                delay(200L)
                if (!isActive) return@launch
                try {
                    // The repository can hide the spinner early through this callback. The post
                    // below hides it again once the search returns or a CommandException is
                    // handled.
                    searchRepo.search(accountId, query) {
                        showLoadingLiveData.postValue(Event(false))
                    }
                } catch (e: CommandException) {
                    handleSearchCommandException(e)
                }
                showLoadingLiveData.postValue(Event(false))
            }
        }
    }

    fun saveQuery(query: String) {
        // The action receives this ViewModel. This job is not tracked, so a second save does not
        // cancel the first.
        viewModelScope.launch { SaveQueryAction(this@SearchActivityViewModel, query)() }
    }

    /** A new smart search replaces the one still running. */
    fun performSmartSearch(accountId: Long, query: String) {
        smartSearchJob?.cancel()
        // The launched coroutine's scope is handed to the action, so coroutines it starts in that
        // scope end with smartSearchJob.
        smartSearchJob = viewModelScope.launch { PerformSmartSearchAction(accountId, this@SearchActivityViewModel, query)(this) }
    }

    fun doSearchMailIdsOnRemote(
        searchMailIds: List<String>,
        accountId: Long
    ) {
        // Unlike searchForQuery, this path has no debounce or duplicate check and does not show
        // loading itself.
        viewModelScope.launch {
            try {
                searchRepo.search(searchMailIds, accountId)
            } catch (e: CommandException) {
                handleSearchCommandException(e)
            }
            showLoadingLiveData.postValue(Event(false))
        }
    }
}
