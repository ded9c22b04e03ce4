/*
 * Pushes a new search state into the view model's LiveData fields, one field at a time, and then
 * stores it as the current state. Only a field that differs from the stored state is posted, so
 * observers are not re-notified with equal values. The error field gets the data inside the new
 * exception wrapper, which is null when the new state has no exception.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.search.SearchState
import timber.log.Timber

class PublishStateHandler(private val model: SearchViewModel) : (SearchState) -> Unit {
    override fun invoke(p1: SearchState) {
        Timber.d("publishState(): %s", p1)

        model.searchState.apply {
            val currentException = exception
            val newException = p1.exception
            val newResources = p1.resources
            val newState = p1.state

            // Inside apply, exception, state and resources still read the old model.searchState,
            // so each comparison is old against new.
            if (currentException != newException) {
                model.error.value = newException?.data
            }

            if (state != newState) {
                model.loadingState.value = newState
            }

            if (resources != newResources) {
                model.resources.value = newResources
            }

            // Replaced last: doing this before the comparisons would make them compare the new
            // state with itself, and nothing would be posted.
            model.searchState = p1
        }
    }
}
