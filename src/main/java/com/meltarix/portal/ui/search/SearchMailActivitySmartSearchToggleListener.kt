/*
 * Handles taps on the smart search toggle. It first reports the tap to tracking, using the state
 * before the change. It then flips the Search screen mode between Normal and Smart, stores the new
 * mode in the saved state and shows a snackbar for it. Switching back to Normal resubmits the
 * query the user has entered. Any running smart search job is cancelled after the flip, in either
 * direction.
 */
package com.meltarix.portal.ui.search

import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking.tracking2.UserActionEvent
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.R

import kotlin.Pair

import kotlinx.coroutines.flow.update

class SearchMailActivitySmartSearchToggleListener(private val activity: SearchMailActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val searchTracking2Tracker = activity.searchTracking2Tracker
        val accountId = activity.accountId
        // This is read before the state changes, so the tracked label names the new state: off
        // becomes "activated" and on becomes "deactivated".
        val isAiSearchOn = activity.viewModel.screenMode.value.isSmartSearch
        val accountUuid = searchTracking2Tracker.mailListModuleAdapter.getAccountUuid(accountId)
        // Tracking is skipped when no account UUID is found for the account, but the toggle still
        // happens.
        if (accountUuid != null) {
            val event: UserActionEvent = Tracking2Event.Mail.SearchMailList.AiSearchIconTap
            searchTracking2Tracker.tracker.callTracker(
                AccountId(accountUuid, accountId),
                TrackerSection(event),
                listOf(
                    UserInteractionInfo(
                        "search-toolbar.ai-search-icon",
                        null,
                        null,
                        null,
                        if (!isAiSearchOn) "activated" else "deactivated",
                        "tap",
                    )
                ),
            )
        }

        // change state
        val viewModel = activity.viewModel
        val searchStateDelegate = viewModel.searchStateDelegate
        searchStateDelegate.mutableState.update {
            val newScreenMode = when (val currentScreenMode = searchStateDelegate.state.value) {
                // The toggle throws IllegalStateException for Orders and NormalSearchOnly; it only
                // works while the screen is in Search mode.
                SearchMailScreenMode.Orders, is SearchMailScreenMode.NormalSearchOnly ->
                    error("Search mode can only be toggled while the screen is in SearchMailScreenMode.Search")
                is SearchMailScreenMode.Search -> SearchMailScreenMode.Search(
                    when (currentScreenMode.mode) {
                        is SearchMode.Normal -> SearchMode.Smart()
                        is SearchMode.Smart -> SearchMode.Normal()
                    }
                )
            }
            // The new mode is stored under this key so it can be read back from the
            // SavedStateHandle.
            viewModel.savedStateHandle["SearchMailActivity.searchState"] = newScreenMode

            // update search manually if changing back to normal mode and the user has a search query entered
            if (newScreenMode.mode is SearchMode.Normal) {
                (viewModel.localUpdateLiveData.getValue() as? Pair<Long, String>)?.let { (accountId, search) ->
                    if (search.isNotEmpty()) {
                        // searchedTerm is reset before the query is submitted again.
                        // SearchMailActivityPairListener takes over results only when their query
                        // equals searchedTerm.
                        viewModel.searchedTerm = null
                        viewModel.searchForQuery(accountId, search)
                    }
                }
            }
            newScreenMode
        }
        // The cancel runs after every toggle, so a job left from a Smart session is also stopped
        // when switching to Normal.
        viewModel.smartSearchJob?.cancel()
        // screenMode is read after the update to choose between the enabled and disabled message.
        val messageRes = if (viewModel.screenMode.value.isSmartSearch) R.string.smart_search_enabled else R.string.smart_search_disabled
        activity.getViewForSnackbar()?.let { ColoredSnackbar.make(it, messageRes, Snackbar.LENGTH_SHORT).show() }
    }
}
